/*
 * Closes whatever dialog it is attached to, whichever button was pressed.
 */
package com.app.guniguru.Fragment;

import android.content.DialogInterface;

public final class CouponDialogDismissListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
