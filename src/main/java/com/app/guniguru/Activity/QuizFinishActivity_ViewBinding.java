/*
 * Connects the quiz result layout to QuizFinishActivity by filling the marks, taken-time and image
 * fields and attaching click handlers. The view-solution button opens the solution list, and the
 * reply-quiz button restarts the quiz screen. The back-to-curriculum button and the back image
 * both return RESULT_OK and close. Every lookup throws if its id is absent or the view has another
 * class.
 */
package com.app.guniguru.Activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdv.guniguru.R;

public class QuizFinishActivity_ViewBinding implements Unbinder {
  public final View btnViewSolutionView;
  public final View btnBackToCurriculumView;
  public final View btnReplyQuizView;
  public final View imgBackView;

  @UiThread
  public QuizFinishActivity_ViewBinding(QuizFinishActivity target, View source) {
    // One local is reused for each clickable view, so its field and listener must be set before
    // the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_view_solution, "field 'btn_view_solution' and method 'onClickReplyQuiz'");
    target.btn_view_solution = Utils.castView(view, R.id.btn_view_solution, "field 'btn_view_solution'", AppCompatTextView.class);
    btnViewSolutionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReplyQuiz();
      }
    });
    // This button and the back image further down call the same handler, so both end the screen
    // the same way.
    view = Utils.findRequiredView(source, R.id.btn_back_to_curriculum, "field 'btn_back_to_curriculum' and method 'onCLIckNext'");
    target.btn_back_to_curriculum = Utils.castView(view, R.id.btn_back_to_curriculum, "field 'btn_back_to_curriculum'", AppCompatTextView.class);
    btnBackToCurriculumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLIckNext();
      }
    });
    // Display-only fields need no listener, so each is found and cast in one step.
    target.tv_got_marks = Utils.findRequiredViewAsType(source, R.id.tv_got_marks, "field 'tv_got_marks'", AppCompatTextView.class);
    // Tapping this button reopens the quiz screen with the values this screen received.
    view = Utils.findRequiredView(source, R.id.btn_reply_quiz, "field 'btn_reply_quiz' and method 'onClickSolution'");
    target.btn_reply_quiz = Utils.castView(view, R.id.btn_reply_quiz, "field 'btn_reply_quiz'", AppCompatTextView.class);
    btnReplyQuizView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSolution();
      }
    });
    target.tv_takenTime = Utils.findRequiredViewAsType(source, R.id.tv_takenTime, "field 'tv_takenTime'", AppCompatTextView.class);
    target.thankyouImage = Utils.findRequiredViewAsType(source, R.id.thankyouImage, "field 'thankyouImage'", ImageView.class);
    // img_back has no field on the activity, so only this object keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onCLIckNext'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLIckNext();
      }
    });
  }

  @Override
  public void unbind() {
    // Nothing is released here.
  }
}
