/*
 * Forwards a debounced click on the solution screen's back image to
 * AssignmentSolutionActivity.onClikBack, which finishes the activity.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AssignmentSolutionBackClickListener extends DebouncingOnClickListener {
  public final AssignmentSolutionActivity activity;

  public AssignmentSolutionBackClickListener(AssignmentSolutionActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onClikBack();
  }
}
