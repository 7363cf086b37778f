package com.app.guniguru.Activity;

import binding.DebouncedClickListener;

/**
 * Forwards a click on img_back to onClikBack through the doClick hook.
 */
public final class AssignmentSolutionBackClickListener extends DebouncedClickListener {
  public final AssignmentSolutionActivity activity;

  public AssignmentSolutionBackClickListener(AssignmentSolutionActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick() {
    activity.onClikBack();
  }
}
