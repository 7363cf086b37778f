/*
 * Forwards a debounced click on the back image to AssignmentFinishActivity.onCLIckNext, the same
 * handler the back-to-curriculum button uses.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AssignmentFinishImgBackClickListener extends DebouncingOnClickListener {
  public final AssignmentFinishActivity activity;

  public AssignmentFinishImgBackClickListener(AssignmentFinishActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onCLIckNext();
  }
}
