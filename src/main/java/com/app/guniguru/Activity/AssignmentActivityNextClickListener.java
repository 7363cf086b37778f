/*
 * Routes a click on the assignment screen's next button to AssignmentActivity.onCLIckNext. The
 * Butter Knife debouncing base drops clicks that arrive before the previous one has been handled.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AssignmentActivityNextClickListener extends DebouncingOnClickListener {
  public final AssignmentActivity activity;

  public AssignmentActivityNextClickListener(AssignmentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onCLIckNext();
  }
}
