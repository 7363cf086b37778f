/*
 * Closes a dialog, sets the activity's restoredState flag, and when advance is true opens the
 * resume dialog.
 */
package com.app.guniguru.Activity;

import android.content.DialogInterface;

public final class DismissAndAdvanceListener implements DialogInterface.OnClickListener {
    public final SubsciptioonCurriculumActivity activity;
    public final boolean advance;

    public DismissAndAdvanceListener(SubsciptioonCurriculumActivity subsciptioonCurriculumActivity, boolean z) {
        this.activity = subsciptioonCurriculumActivity;
        this.advance = z;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        SubsciptioonCurriculumActivity subsciptioonCurriculumActivity = this.activity;
        // The flag is set before showResumeDialog runs, so the resume flow already sees the state
        // as restored. The response checks in LectureResumeCallback2 then skip their compulsory
        // note and resume prompts.
        subsciptioonCurriculumActivity.restoredState = true;
        if (this.advance) {
            subsciptioonCurriculumActivity.showResumeDialog();
        }
    }
}
