package com.app.guniguru.Activity;

import android.content.DialogInterface;


/** Shared dialog button listener; the id selects which action runs. */
public final class MultiDialogClickListener implements DialogInterface.OnClickListener {
    public final int id;

    public MultiDialogClickListener(int id) {
       this.id = id;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Ids 0 and 1 both just dismiss. Any other id does nothing.
        switch (this.id) {
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
        }
    }
}
