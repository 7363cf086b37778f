package com.app.guniguru.Activity;

import binding.DebouncedClickListener;

/**
 * Forwards a click on btn_view_solution to onClickSolution through the doClick hook.
 */
public final class AssignmentFinishSolutionClickListener extends DebouncedClickListener {
  public final AssignmentFinishActivity activity;

  public AssignmentFinishSolutionClickListener(AssignmentFinishActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick() {
    activity.onClickSolution();
  }
}
