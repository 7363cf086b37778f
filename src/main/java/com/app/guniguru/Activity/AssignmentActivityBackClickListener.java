package com.app.guniguru.Activity;

import binding.DebouncedClickListener;

/**
 * Forwards a click on img_back to AssignmentActivity.onCLickBack through the doClick hook.
 */
public final class AssignmentActivityBackClickListener extends DebouncedClickListener {
  public final AssignmentActivity activity;

  public AssignmentActivityBackClickListener(AssignmentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick() {
    activity.onCLickBack();
  }
}
