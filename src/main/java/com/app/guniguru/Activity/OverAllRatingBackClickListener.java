package com.app.guniguru.Activity;

import viewbinding.DebouncedClickListener;

/**
 * Sends each click it delivers to the activity's onCLickBack, spelled as the activity declares it.
 */
public final class OverAllRatingBackClickListener extends DebouncedClickListener {
  public final OverAllRatingActivity activity;

  public OverAllRatingBackClickListener(OverAllRatingActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick() {
    activity.onCLickBack();
  }
}
