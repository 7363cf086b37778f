/*
 * Starts a lecture over from an action sheet. It dismisses the sheet, marks the activity's state
 * as restored, resets resumePosition to 0 and calls autoPlayLecture with the fields onResponse
 * stored.
 */
package com.app.guniguru.Activity;

import dialog.ActionSheetDialog;
import dialog.PlayerEventListener;

public final class VideoRestartCallback implements PlayerEventListener {
    public final SubsciptioonCurriculumActivity activity;

    public VideoRestartCallback(SubsciptioonCurriculumActivity subsciptioonCurriculumActivity) {
        this.activity = subsciptioonCurriculumActivity;
    }

    @Override // dialog.PlayerEventListener
    public final void onClick(ActionSheetDialog actionSheetDialog) {
        actionSheetDialog.dismiss();
        SubsciptioonCurriculumActivity subsciptioonCurriculumActivity = this.activity;
        subsciptioonCurriculumActivity.restoredState = true;
        // Zero is the only difference from the resume choice, which keeps the millisecond position
        // that onResponse computed.
        subsciptioonCurriculumActivity.resumePosition = 0L;
        subsciptioonCurriculumActivity.autoPlayLecture(subsciptioonCurriculumActivity.tokenType, subsciptioonCurriculumActivity.token, subsciptioonCurriculumActivity.emptyText + "(format=m3u8-aapl,encryption=cbc)", subsciptioonCurriculumActivity.nextLectureId, subsciptioonCurriculumActivity.subscriptionCourseId, subsciptioonCurriculumActivity.extraValue, true);
    }
}
