/*
 * Forwards a debounced click on the view-solution button to
 * AssignmentFinishActivity.onClickSolution, which starts the solution screen with the stored
 * assignment JSON.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AssignmentFinishSolutionClickListener extends DebouncingOnClickListener {
  public final AssignmentFinishActivity activity;

  public AssignmentFinishSolutionClickListener(AssignmentFinishActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onClickSolution();
  }
}
