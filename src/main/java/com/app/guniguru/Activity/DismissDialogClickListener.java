package com.app.guniguru.Activity;

import android.content.DialogInterface;

import com.app.guniguru.exoplayer.ExoPlayerActivity;
import com.belrozo.videobox.view.mm.MMSessionFilesFragment;

import us.zoom.proguard.ea;
import us.zoom.proguard.i10;
import us.zoom.proguard.nl0;
import us.zoom.proguard.ol0;

/**
 * The only state is kind, so one instance per kind can be reused across dialogs.
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissDialogClickListener(int i) {
        this.kind = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        // Kinds 0 to 3 dismiss the dialog whichever button was pressed. Kinds 4 to 9 forward the
        // dialog and button index. Any value above 9 goes to ol0.
        switch (i2) {
            case 0:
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
                int i6 = ExoPlayerActivity.DEFAULT_INDEX;
                dialogInterface.dismiss();
                return;
            case 4:
                com.belrozo.videobox.fragment.m_2.j0(dialogInterface, i);
                return;
            case 5:
                com.belrozo.videobox.fragment.r_2.E(dialogInterface, i);
                return;
            case 6:
                MMSessionFilesFragment.b.e(dialogInterface, i);
                return;
            case 7:
                ea.f(dialogInterface, i);
                return;
            case 8:
                i10.e(dialogInterface, i);
                return;
            case 9:
                nl0.f(dialogInterface, i);
                return;
            default:
                ol0.e(dialogInterface, i);
                return;
        }
    }
}
