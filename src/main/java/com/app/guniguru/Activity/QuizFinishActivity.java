/*
 * Shows the result of a finished quiz and sends the user on from there. onCreate reads the quiz
 * JSON, time, marks and curriculum id from the launching intent and shows the score. When a
 * "completed" extra is present, it also reads the completion status and flag and may reveal the
 * reply button. The click handlers, wired by the binding class, do one of three things: return
 * RESULT_OK to the caller, open the solution list with the same JSON, or start the quiz screen
 * again with every value read here.
 */
package com.app.guniguru.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pdv.guniguru.R;

import base.BaseActivity;
import ui.AppConstants;

public class QuizFinishActivity extends BaseActivity {

    @BindView(R.id.btn_view_solution)
    AppCompatTextView btn_view_solution;

    @BindView(R.id.btn_back_to_curriculum)
    AppCompatTextView btn_back_to_curriculum;

    @BindView(R.id.tv_got_marks)
    AppCompatTextView tv_got_marks;

    @BindView(R.id.btn_reply_quiz)
    AppCompatTextView btn_reply_quiz;

    @BindView(R.id.tv_takenTime)
    AppCompatTextView tv_takenTime;

    @BindView(R.id.thankyouImage)
    ImageView thankyouImage;
    /**
     * Raw JSON of the quiz questions, passed unchanged to whichever screen opens next.
     */
    public String quizDataJson;

    public int totalMarks,quizTime = 0;

    public int marksObtained;

    public String curriculumId;

    public String completedStatus;

    public boolean completedFlag;

    /**
     * Stays empty unless the intent carries a "TakenTime" extra.
     */
    public String takenTimeText = "";

    @OnClick
    public void onCLIckNext() {
        // Reports success to the activity that started this one for a result, then closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @OnClick
    public void onClickReplyQuiz() {
        // Opens the per-question solution list built from the same JSON.
        Intent intent = new Intent(QuizFinishActivity.this, QuizSolutionActivity.class);
        intent.putExtra(AppConstants.QUIZ_DATA, quizDataJson);
        startActivity(intent);
    }

    @OnClick
    public void onClickSolution() {
        Intent intent = new Intent(QuizFinishActivity.this, QuizActivity.class);
        intent.putExtra(AppConstants.QUIZ_DATA, quizDataJson);
        intent.putExtra(AppConstants.CURRICULUM_ID, curriculumId);
        // Concatenation turns a status that was never read, and so is still null, into the text
        // "null".
        intent.putExtra(AppConstants.COMPLETED_STATUS, ""+completedStatus);
        intent.putExtra(AppConstants.TOTAL_MARKS, totalMarks);
        intent.putExtra("Time", quizTime);
        intent.putExtra(AppConstants.COMPLETED_FLAG, completedFlag);
        // The quiz screen is started with request code 200, and this screen closes right after.
        startActivityForResult(intent, 200);
        finish();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_quiz_finish);
        // ButterKnife.bind runs QuizFinishActivity_ViewBinding, so it must come after
        // setContentView; only after it are the bound fields non-null.
        ButterKnife.bind(this);
        // getExtras() must be non-null here. A missing "Time", total marks or "gotMark" value
        // reads as 0.
        quizDataJson = getIntent().getExtras().getString(AppConstants.QUIZ_DATA);
        quizTime = getIntent().getExtras().getInt("Time", 0);
        totalMarks = getIntent().getExtras().getInt(AppConstants.TOTAL_MARKS, 0);
        marksObtained = getIntent().getExtras().getInt("gotMark");
        curriculumId = getIntent().getExtras().getString(AppConstants.CURRICULUM_ID);

        // With 7 obtained and 10 total, the label reads "YOU GOT 7 MARKS OUT 10 MARKS".
        tv_got_marks.setText("YOU GOT " + marksObtained + " MARKS OUT " + totalMarks + " MARKS");
        if (getIntent().hasExtra("completed")) {
            completedStatus = getIntent().getExtras().getString(AppConstants.COMPLETED_STATUS);
            completedFlag = getIntent().getExtras().getBoolean(AppConstants.COMPLETED_FLAG);

            // The match ignores case, so "Completed" also shows the button; any other value leaves
            // the button's visibility as the layout sets it.
            if (getIntent().getExtras().getString("completed").equalsIgnoreCase("completed")) {
                btn_reply_quiz.setVisibility(View.VISIBLE);
            }
        }
        if (getIntent().hasExtra("TakenTime")) {
            takenTimeText = getIntent().getExtras().getString("TakenTime");
            tv_takenTime.setText("Total Time : " + takenTimeText);
        }

        // Glide loads the bundled reward drawable into the image, tied to this activity's
        // lifecycle.
        Glide.with(this).load(R.drawable.reward)
                .into(thankyouImage);


    }
}
