/*
 * Opens the content behind a tapped lecture row, choosing the screen by lecture type and
 * completion. Quizzes go to a results screen when they are finished and have saved answers, and
 * otherwise to the quiz screen. Assignments go to a finished or an active assignment screen. Any
 * other lecture is handled by its first media entry as video, audio or PDF. Screens start for a
 * result with request code 200, and then the adapter's listener is told which section and lecture
 * were chosen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.app.guniguru.Activity.AssignmentActivity;
import com.app.guniguru.Activity.AssignmentFinishActivity;
import com.app.guniguru.Activity.PDFViewActivity;
import com.app.guniguru.Activity.QuizActivity;
import com.app.guniguru.Activity.QuizFinishActivity;
import com.google.gson.Gson;

import ui.AppConstants.ApiKeys;

public final class LectureClickListener2 implements View.OnClickListener {
    public final CurriculumAdapter adapter;
    public final int position;
    public LectureClickListener2(CurriculumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        // Rebinds every row of the lecture list before any screen is opened.
        adapter.notifyDataSetChanged();
        // The quiz and assignment type checks ignore case, while the media types further down are
        // compared exactly.
        if (adapter.lectures.get(position).getType().equalsIgnoreCase("quiz"))
        {
            if (adapter.lectures.get(position).isProgressCompleted()) {
                // A completed quiz goes to the results screen only if at least one answer record
                // exists. A completed quiz with no records reopens the quiz screen.
                if (adapter.lectures.get(position).getQuiz_answers()!=null && adapter.lectures.get(position).getQuiz_answers().size()>0) {
                    // Restore the options the user picked on each quiz question
                    for (int j = 0; j < adapter.lectures.get(position).getQuiz_answers().get(0).getAnswers().getCourseQuizId().size(); j++) {
                        // Answers come from the first answer record and are matched to quizzes by
                        // index. This check skips answers beyond the quiz count, so 5 answers and
                        // 3 quizzes restore only 3. Square brackets are stripped from the options'
                        // string form, so "[2, 3]" is stored as "2, 3".
                        if (adapter.lectures.get(position).getQuizzes().size()>j)
                            adapter.lectures.get(position).getQuizzes().get(j).setUserSelectedOption(adapter.lectures.get(position).getQuiz_answers().get(0).getAnswers().getCourseQuizId().get(j).getOptions().toString().replace("[", "").replace("]", ""));
                    }
                    Intent intent = new Intent(adapter.activity, QuizFinishActivity.class);

                    intent.putExtra(ApiKeys.COURSE_ID, adapter.courseId);
                    intent.putExtra("completed","completed");
                    intent.putExtra(ApiKeys.LECTURE_ID, "" + adapter.lectures.get(position).getId());
                    intent.putExtra("Time", adapter.lectures.get(position).getQuiz_time());
                    intent.putExtra(ApiKeys.IS_COMPLETED, adapter.lectures.get(position).isProgressCompleted());
                    // Total and correct counts come from the first answer record's statistics, not
                    // from the quiz list.
                    intent.putExtra(ApiKeys.TOTAL_COUNT, adapter.lectures.get(position).getQuiz_answers().get(0).getStatistics().getTotalAnswersCount());
                    intent.putExtra("gotMark", adapter.lectures.get(position).getQuiz_answers().get(0).getStatistics().getCorrectAnswersCount());
                    // The quizzes, now carrying the restored selections, are serialized to JSON
                    // with Gson so they fit in a String extra.
                    intent.putExtra(ApiKeys.DATA, new Gson().toJson(adapter.lectures.get(position).getQuizzes()));
                    // Every screen launched from this listener uses request code 200, so the
                    // result handler cannot tell them apart by code alone.
                    adapter.activity.startActivityForResult(intent, 200);
                    // Reports the chosen section and lecture after starting the screen. The video
                    // and audio paths below do not call this from here.
                    adapter.listener.selectLecture(adapter.section, adapter.lectures.get(position));
                } else {
                    Intent intent = new Intent(adapter.activity, QuizActivity.class);
                    intent.putExtra(ApiKeys.COURSE_ID, adapter.courseId);
                    intent.putExtra(ApiKeys.LECTURE_ID, "" + adapter.lectures.get(position).getId());
                    intent.putExtra("Time", adapter.lectures.get(position).getQuiz_time());
                    intent.putExtra(ApiKeys.DATA, new Gson().toJson(adapter.lectures.get(position).getQuizzes()));
                    intent.putExtra(ApiKeys.TOTAL_COUNT, adapter.lectures.get(position).getQuizzesCount());
                    intent.putExtra(ApiKeys.IS_COMPLETED, adapter.lectures.get(position).isProgressCompleted());
                    adapter.activity.startActivityForResult(intent, 200);
                    adapter.listener.selectLecture(adapter.section, adapter.lectures.get(position));
                }

            } else {
                // An unfinished quiz always opens the quiz screen, with the same extras as a
                // completed quiz that has no saved answers.
                Intent intent = new Intent(adapter.activity, QuizActivity.class);
                intent.putExtra(ApiKeys.COURSE_ID, adapter.courseId);
                intent.putExtra(ApiKeys.LECTURE_ID, "" + adapter.lectures.get(position).getId());
                intent.putExtra("Time", adapter.lectures.get(position).getQuiz_time());
                intent.putExtra(ApiKeys.DATA, new Gson().toJson(adapter.lectures.get(position).getQuizzes()));
                intent.putExtra(ApiKeys.TOTAL_COUNT, adapter.lectures.get(position).getQuizzesCount());
                intent.putExtra(ApiKeys.IS_COMPLETED, adapter.lectures.get(position).isProgressCompleted());
                adapter.activity.startActivityForResult(intent,200);
                adapter.listener.selectLecture(adapter.section, adapter.lectures.get(position));
            }
        }

        else if (adapter.lectures.get(position).getType().equalsIgnoreCase("Assignment")) {

            if (adapter.lectures.get(position).isProgressCompleted()) {
                // A finished assignment is opened with its serialized assignment data alone,
                // without course or lecture ids.
                Intent intent = new Intent(adapter.activity, AssignmentFinishActivity.class);
                intent.putExtra(ApiKeys.DATA, "" + new Gson().toJson(adapter.lectures.get(position).getAssignment()));
                adapter.activity.startActivityForResult(intent,200);
                adapter.listener.selectLecture(adapter.section, adapter.lectures.get(position));

            } else {
                Intent intent = new Intent(adapter.activity, AssignmentActivity.class);
                intent.putExtra(ApiKeys.COURSE_ID, adapter.courseId);
                intent.putExtra(ApiKeys.LECTURE_ID, "" + adapter.lectures.get(position).getId());
                intent.putExtra(ApiKeys.DATA, new Gson().toJson(adapter.lectures.get(position).getAssignment()));
                intent.putExtra(ApiKeys.TOTAL_COUNT, adapter.lectures.get(position).getAssignments_count());
                intent.putExtra(ApiKeys.IS_COMPLETED, adapter.lectures.get(position).isProgressCompleted());
                adapter.activity.startActivityForResult(intent,200);
                adapter.listener.selectLecture(adapter.section, adapter.lectures.get(position));
            }

        }
      else {
            // Only the first media entry decides the action, so the lecture must have at least
            // one. A type other than video, audio or a PDF document does nothing.
            if (adapter.lectures.get(position).getMedia().get(0).getType().equals("video")) {
                // Playback is delegated to CurriculumAdapter.onVideoPlay with the full URL and the
                // row position; audio below uses the same call.
                CurriculumAdapter.onVideoPlay(adapter, adapter.lectures.get(position).getMedia().get(0).getFullUrl(),position);
            } else if (adapter.lectures.get(position).getMedia().get(0).getType().equals("document") && adapter.lectures.get(position).getMedia().get(0).getUrl().contains(".pdf")) {
                Intent intent = new Intent(adapter.activity, PDFViewActivity.class);
                intent.putExtra(ApiKeys.DATA, adapter.lectures.get(position).getMedia().get(0).getFullUrl());
                intent.putExtra("name", adapter.lectures.get(position).getMedia().get(0).getName());
                intent.putExtra("IsDownloadable", adapter.lectures.get(position).getMedia().get(0).getIs_downloadable());
                intent.putExtra(ApiKeys.LECTURE_ID, "" + adapter.lectures.get(position).getId());
                intent.putExtra(ApiKeys.COURSE_ID, adapter.courseId);
                intent.putExtra(ApiKeys.IS_COMPLETED, adapter.lectures.get(position).isProgressCompleted());
                adapter.activity.startActivityForResult(intent,200);
                adapter.listener.selectLecture(adapter.section, adapter.lectures.get(position));

            } else if (adapter.lectures.get(position).getMedia().get(0).getType().equals("audio")) {
                CurriculumAdapter.onVideoPlay(adapter, adapter.lectures.get(position).getMedia().get(0).getFullUrl(),position);
            }
        }

    }

}
