/*
 * Closes the clicked dialog when built with kind 0. The behaviour is fixed when the listener is
 * constructed.
 */
package com.app.guniguru.Activity;

import android.content.DialogInterface;


/**
 * Dialog listener chosen by kind. Any kind other than 0 does nothing.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickHandler(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index passed to onClick is never read, so every button of a dialog behaves
        // the same.
        switch (this.kind) {
            case 0: {
                int purchaseId = CurriculumActivity.purchaseId;
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
