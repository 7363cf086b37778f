/*
 * Closes whichever dialog it is attached to. One class serves several screens, told apart only by
 * kind.
 */
package com.app.guniguru.Activity;

import android.content.DialogInterface;


public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissDialogClickListener(int i) {
        this.kind = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        // Kinds 0 to 3 dismiss the dialog whichever button was pressed. Any other value does
        // nothing.
        switch (i2) {
            case 0:
                // Cases 0 to 2 differ only in which screen's static field they read. The dismiss
                // call is the same in all four cases, and the button index is ignored.
                int i3 = LoginScreen.NO_FLAGS;
                dialogInterface.dismiss();
                return;
            case 1:
                int i4 = OrderHistoryActivity.MODE_CODE;
                dialogInterface.dismiss();
                return;
            case 2:
                int i5 = SubsciptioonCurriculumActivity.progressId;
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
        }
    }
}
