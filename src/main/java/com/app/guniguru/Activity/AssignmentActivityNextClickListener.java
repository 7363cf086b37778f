package com.app.guniguru.Activity;

import binding.DebouncedClickListener;

/**
 * Forwards a click on btn_next to AssignmentActivity.onCLIckNext through the doClick hook.
 */
public final class AssignmentActivityNextClickListener extends DebouncedClickListener {
  public final AssignmentActivity activity;

  public AssignmentActivityNextClickListener(AssignmentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick() {
    activity.onCLIckNext();
  }
}
