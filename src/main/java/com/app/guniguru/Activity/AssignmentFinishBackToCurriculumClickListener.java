/*
 * Forwards a debounced click on the back-to-curriculum button to
 * AssignmentFinishActivity.onCLIckNext, which returns RESULT_OK and finishes the screen.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AssignmentFinishBackToCurriculumClickListener extends DebouncingOnClickListener {
  public final AssignmentFinishActivity activity;

  public AssignmentFinishBackToCurriculumClickListener(AssignmentFinishActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onCLIckNext();
  }
}
