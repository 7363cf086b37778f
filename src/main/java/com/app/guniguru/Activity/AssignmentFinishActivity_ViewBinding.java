/*
 * Binds AssignmentFinishActivity's solution button to its field and attaches click listeners to
 * three views, keeping each view in a final field. The solution button opens the solution screen.
 * The back-to-curriculum button and the back image both end in onCLIckNext, each through its own
 * listener class.
 */
package com.app.guniguru.Activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.pdv.guniguru.R;

public class AssignmentFinishActivity_ViewBinding implements Unbinder {
  public final View solutionView;

  public final View backToCurriculumView;

  public final View backView;

  @UiThread
  public AssignmentFinishActivity_ViewBinding(AssignmentFinishActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btn_view_solution, "field 'btn_view_solution' and method 'onClickSolution'");
    target.btn_view_solution = Utils.castView(view, R.id.btn_view_solution, "field 'btn_view_solution'", AppCompatTextView.class);
    solutionView = view;
    view.setOnClickListener(new AssignmentFinishSolutionClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_back_to_curriculum, "method 'onCLIckNext'");
    backToCurriculumView = view;
    view.setOnClickListener(new AssignmentFinishBackToCurriculumClickListener(target));
    // img_back has no field on the target and is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onCLIckNext'");
    backView = view;
    view.setOnClickListener(new AssignmentFinishImgBackClickListener(target));
  }

  @Override
  public void unbind() {
    // Bound views and listeners are kept for the activity's lifetime.
  }
}
