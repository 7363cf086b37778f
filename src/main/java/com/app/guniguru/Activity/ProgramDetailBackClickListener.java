package com.app.guniguru.Activity;

import viewbinding.DebouncedClickListener;

/**
 * Sends each click it delivers to the held activity's onClickBack method.
 */
public final class ProgramDetailBackClickListener extends DebouncedClickListener {
  public final ProgramDetailActivity activity;

  public ProgramDetailBackClickListener(ProgramDetailActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick() {
    activity.onClickBack();
  }
}
