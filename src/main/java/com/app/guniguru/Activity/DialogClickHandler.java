package com.app.guniguru.Activity;

import android.content.DialogInterface;

import com.belrozo.videobox.fragment.r_2;
import us.zoom.proguard.ea;

/**
 * One listener class serves three dialogs, chosen by kind. Any kind other than 0 or 1 goes to the
 * default branch.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickHandler(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            // Kind 0 only dismisses the dialog.
            case 0: {
                int purchaseId = CurriculumActivity.purchaseId;
                dialogInterface.dismiss();
                return;
            }
            case 1:
                r_2.C(dialogInterface, i);
                return;
            default:
                ea.e(dialogInterface, i);
                return;
        }
    }
}
