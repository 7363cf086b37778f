package com.app.guniguru.Activity;

import binding.DebouncedClickListener;

/**
 * Forwards a click on img_back to onCLIckNext through the doClick hook.
 */
public final class AssignmentFinishImgBackClickListener extends DebouncedClickListener {
  public final AssignmentFinishActivity activity;

  public AssignmentFinishImgBackClickListener(AssignmentFinishActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick() {
    activity.onCLIckNext();
  }
}
