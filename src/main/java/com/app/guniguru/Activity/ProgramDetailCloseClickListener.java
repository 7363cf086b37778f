package com.app.guniguru.Activity;

import viewbinding.DebouncedClickListener;

/**
 * Sends each click it delivers to the held activity's onClickClose method.
 */
public final class ProgramDetailCloseClickListener extends DebouncedClickListener {
  public final ProgramDetailActivity activity;

  public ProgramDetailCloseClickListener(ProgramDetailActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick() {
    activity.onClickClose();
  }
}
