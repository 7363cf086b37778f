/*
 * Dialog button listener that cancels the dialog, regardless of which button was pressed.
 */
package com.app.guniguru.Activity;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
