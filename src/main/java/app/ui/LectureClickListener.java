/*
 * Decides what opening a lecture row does, based on the lecture's type and its first media item.
 * Quizzes open QuizActivity, or QuizFinishActivity when progress is completed and stored answers
 * exist; in that case the answers are first copied onto the quiz objects. Assignments open
 * AssignmentActivity or AssignmentFinishActivity depending on completion. Video and audio go to
 * LectureAdapter.requestAccessToken, and PDF documents open PDFViewActivity. Activities start on
 * the adapter's activity with request code 200, and quiz and assignment launches then call
 * apiCallback.selectLecture(null, null).
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.app.guniguru.Activity.AssignmentActivity;
import com.app.guniguru.Activity.AssignmentFinishActivity;
import com.app.guniguru.Activity.PDFViewActivity;
import com.app.guniguru.Activity.QuizActivity;
import com.app.guniguru.Activity.QuizFinishActivity;
import com.app.guniguru.Models.MediumData;
import com.google.gson.Gson;

import ui.AppConstants;

public final class LectureClickListener implements View.OnClickListener {
    public final LectureAdapter owner;
    public final int position;

    public LectureClickListener(LectureAdapter adapter, int idx) {
        this.owner = adapter;
        this.position = idx;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        LectureAdapter adapter = owner;
        int idx = position;

        // The type test ignores case, so "Quiz" or "QUIZ" also match. getType() must be non-null
        // here.
        if (adapter.lectures.get(idx).getType().equalsIgnoreCase("quiz")) {
            if (adapter.lectures.get(idx).isProgressCompleted()) {
                int i;
                // A completed quiz with no stored answers (a null or empty list) is reopened as a
                // fresh attempt, with the same extras as an incomplete quiz.
                if (adapter.lectures.get(idx).getQuiz_answers() == null ||
                        adapter.lectures.get(idx).getQuiz_answers().size() <= 0) {
                    intent = new Intent(adapter.activity, QuizActivity.class);
                    intent.putExtra(AppConstants.ApiKeys.PARENT_ID, adapter.sourceType);
                    intent.putExtra(AppConstants.ApiKeys.LECTURE_ID, "" + adapter.lectures.get(idx).getId());
                    intent.putExtra("Time", adapter.lectures.get(idx).getQuiz_time());
                    intent.putExtra(AppConstants.ApiKeys.DATA, new Gson().toJson(adapter.lectures.get(idx).getQuizzes()));
                    // Here COUNT is the lecture's quiz count, while the finished branch sends the
                    // total answers count from the stored statistics.
                    intent.putExtra(AppConstants.ApiKeys.COUNT, adapter.lectures.get(idx).getQuizzesCount());
                    intent.putExtra(AppConstants.ApiKeys.COMPLETED, adapter.lectures.get(idx).isProgressCompleted());
                } else {
                    // Copies each stored answer onto the quiz at the same index. Brackets are
                    // stripped from the options' string form, so "[2, 3]" becomes "2, 3".
                    // Stored answers beyond the end of getQuizzes() are skipped.
                    for (i = 0; i < adapter.lectures.get(idx).getQuiz_answers().get(0).getAnswers().getCourseQuizId().size(); i++) {
                        if (adapter.lectures.get(idx).getQuizzes().size() > i) {
                            adapter.lectures.get(idx).getQuizzes().get(i).setUserSelectedOption(
                                    adapter.lectures.get(idx).
                                            getQuiz_answers().get(0).getAnswers().getCourseQuizId().get(i).
                                            getOptions().toString().replace("[", "").replace("]", ""));
                        }
                    }
                    // The first entry of getQuiz_answers() supplies both the answers and the
                    // statistics in this branch.
                    intent = new Intent(adapter.activity, QuizFinishActivity.class);
                    intent.putExtra(AppConstants.ApiKeys.PARENT_ID, adapter.sourceType);
                    intent.putExtra("completed", "completed");
                    intent.putExtra(AppConstants.ApiKeys.LECTURE_ID, "" + adapter.lectures.get(idx).getId());
                    intent.putExtra("Time", adapter.lectures.get(idx).getQuiz_time());
                    intent.putExtra(AppConstants.ApiKeys.COMPLETED, adapter.lectures.get(idx).isProgressCompleted());
                    // COUNT carries the total number of answers and gotMark the number of correct
                    // ones, for example 10 and 7 from the stored statistics.
                    intent.putExtra(AppConstants.ApiKeys.COUNT, adapter.lectures.get(idx).getQuiz_answers().get(0).getStatistics().getTotalAnswersCount());
                    intent.putExtra("gotMark", adapter.lectures.get(idx).getQuiz_answers().get(0).getStatistics().getCorrectAnswersCount());
                    // The quizzes are serialised after the copy loop, so the JSON includes each
                    // user-selected option that was just set.
                    intent.putExtra(AppConstants.ApiKeys.DATA, new Gson().toJson(adapter.lectures.get(idx).getQuizzes()));
                }
            } else {
                intent = new Intent(adapter.activity, QuizActivity.class);
                intent.putExtra(AppConstants.ApiKeys.PARENT_ID, adapter.sourceType);
                intent.putExtra(AppConstants.ApiKeys.LECTURE_ID, "" + adapter.lectures.get(idx).getId());
                intent.putExtra("Time", adapter.lectures.get(idx).getQuiz_time());
                intent.putExtra(AppConstants.ApiKeys.DATA, new Gson().toJson(adapter.lectures.get(idx).getQuizzes()));
                intent.putExtra(AppConstants.ApiKeys.COUNT, adapter.lectures.get(idx).getQuizzesCount());
                intent.putExtra(AppConstants.ApiKeys.COMPLETED, adapter.lectures.get(idx).isProgressCompleted());
            }
        } else if (adapter.lectures.get(idx).getType().equalsIgnoreCase("Assignment")) {
            if (adapter.lectures.get(idx).isProgressCompleted()) {
                // A finished assignment passes only the serialised assignment; no parent id,
                // lecture id or count is sent.
                intent = new Intent(adapter.activity, AssignmentFinishActivity.class);
                intent.putExtra(AppConstants.ApiKeys.DATA, "" + new Gson().toJson(adapter.lectures.get(idx).getAssignment()));
            } else {
                intent = new Intent(adapter.activity, AssignmentActivity.class);
                intent.putExtra(AppConstants.ApiKeys.PARENT_ID, adapter.sourceType);
                intent.putExtra(AppConstants.ApiKeys.LECTURE_ID, "" + adapter.lectures.get(idx).getId());
                intent.putExtra(AppConstants.ApiKeys.DATA, new Gson().toJson(adapter.lectures.get(idx).getAssignment()));
                intent.putExtra(AppConstants.ApiKeys.COUNT, adapter.lectures.get(idx).getAssignments_count());
                intent.putExtra(AppConstants.ApiKeys.COMPLETED, adapter.lectures.get(idx).isProgressCompleted());
            }
        } else if (((MediumData) adapter.lectures.get(idx).getMedia().get(0)).getType().equals("video") || ((MediumData) adapter.lectures.get(idx).getMedia().get(0)).getType().equals("audio")) {
            // Returning here means no activity is started in this method and selectLecture is not
            // called. Playing the media is left to requestAccessToken.
            LectureAdapter.requestAccessToken(adapter, ((MediumData) adapter.lectures.get(idx).getMedia().get(0)).getFullUrl(), idx);
            return;
        } else if (((MediumData) adapter.lectures.get(idx).getMedia().get(0)).getType().equals("document") && ((MediumData) adapter.lectures.get(idx).getMedia().get(0)).getUrl().contains(".pdf")) {
            intent = new Intent(adapter.activity, PDFViewActivity.class);
            intent.putExtra(AppConstants.ApiKeys.DATA, ((MediumData) adapter.lectures.get(idx).getMedia().get(0)).getFullUrl());
            intent.putExtra("name", ((MediumData) adapter.lectures.get(idx).getMedia().get(0)).getName());
            intent.putExtra("IsDownloadable", ((MediumData) adapter.lectures.get(idx).getMedia().get(0)).getIs_downloadable());
            intent.putExtra(AppConstants.ApiKeys.LECTURE_ID, "" + adapter.lectures.get(idx).getId());
            intent.putExtra(AppConstants.ApiKeys.PARENT_ID, adapter.sourceType);
            intent.putExtra(AppConstants.ApiKeys.COMPLETED, adapter.lectures.get(idx).isProgressCompleted());
            // Documents open without notifying the callback
            adapter.activity.startActivityForResult(intent, 200);
            return;
        } else {
            // Any other media type leaves the click without effect.
            return;
        }
        // Reached from the quiz and assignment branches, each of which assigns intent.
        adapter.activity.startActivityForResult(intent, 200);
        adapter.apiCallback.selectLecture(null, null);
    }
}
