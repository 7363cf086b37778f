package com.app.guniguru.Activity;

import viewbinding.DebouncedClickListener;

/**
 * Sends each click it delivers to the held activity's onClickSkip method.
 */
public final class PrefSelectionSkipClickListener extends DebouncedClickListener {
  public final PrefSelectionActivity activity;

  public PrefSelectionSkipClickListener(PrefSelectionActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick() {
    activity.onClickSkip();
  }
}
