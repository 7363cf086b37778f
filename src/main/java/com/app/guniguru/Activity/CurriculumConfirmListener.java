/*
 * Handles a button in a CurriculumActivity dialog. It closes the dialog and marks the activity as
 * restoring, and when built with showResume true it then opens the activity's resume dialog.
 */
package com.app.guniguru.Activity;

import android.content.DialogInterface;

public final class CurriculumConfirmListener implements DialogInterface.OnClickListener {
    public final CurriculumActivity activity;
    public final boolean showResume;
    public CurriculumConfirmListener(CurriculumActivity activity, boolean showResume) {
        this.activity = activity;
        this.showResume = showResume;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int purchaseId = CurriculumActivity.purchaseId;
        CurriculumActivity curriculumActivity = this.activity;
        curriculumActivity.getClass();
        dialogInterface.dismiss();
        // This is set before showResumeDialog runs. LectureResumeCallback reads restoring and
        // shows no locked note or resume prompt while it is true.
        curriculumActivity.restoring = true;
        if (this.showResume) {
            curriculumActivity.showResumeDialog();
        }
    }
}
