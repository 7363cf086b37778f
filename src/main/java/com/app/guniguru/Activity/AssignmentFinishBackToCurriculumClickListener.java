package com.app.guniguru.Activity;

import binding.DebouncedClickListener;

/**
 * Forwards a click on btn_back_to_curriculum to onCLIckNext through the doClick hook.
 */
public final class AssignmentFinishBackToCurriculumClickListener extends DebouncedClickListener {
  public final AssignmentFinishActivity activity;

  public AssignmentFinishBackToCurriculumClickListener(AssignmentFinishActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick() {
    activity.onCLIckNext();
  }
}
