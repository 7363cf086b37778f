/*
 * Routes a click on the assignment screen's back image to AssignmentActivity.onCLickBack. The
 * Butter Knife debouncing base drops clicks that arrive before the previous one has been handled.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AssignmentActivityBackClickListener extends DebouncingOnClickListener {
  public final AssignmentActivity activity;

  public AssignmentActivityBackClickListener(AssignmentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onCLickBack();
  }
}
