package com.app.guniguru.Activity;

import android.content.DialogInterface;

import us.zoom.proguard.ea;
import us.zoom.proguard.nl0;
import us.zoom.proguard.ol0;

/** Shared dialog button listener; the id selects which action runs. */
public final class MultiDialogClickListener implements DialogInterface.OnClickListener {
    public final int id;

    public MultiDialogClickListener(int id) {
       this.id = id;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Ids 0 and 1 both just dismiss. Any id outside 0 to 3 falls to the default branch.
        switch (this.id) {
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            case 2: {
                ea.i(dialog, which);
                break;
            }
            case 3: {
                nl0.e(dialog, which);
                break;
            }
            default: {
                ol0.g(dialog, which);
                break;
            }
        }
    }
}
