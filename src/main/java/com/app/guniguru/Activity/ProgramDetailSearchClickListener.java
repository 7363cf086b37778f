package com.app.guniguru.Activity;

import viewbinding.DebouncedClickListener;

/**
 * Sends each click it delivers to the held activity's onClickSearch method.
 */
public final class ProgramDetailSearchClickListener extends DebouncedClickListener {
  public final ProgramDetailActivity activity;

  public ProgramDetailSearchClickListener(ProgramDetailActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick() {
    activity.onClickSearch();
  }
}
