/*
 * Dialog button listener that dismisses the dialog, whichever button was pressed, without running
 * cancel handling.
 */
package com.app.guniguru.Activity;

import android.content.DialogInterface;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
