/*
 * Debounced click handler that passes a tap to the overall-rating activity's onCLickBack, dropping
 * rapid repeat taps the library suppresses.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OverAllRatingBackClickListener extends DebouncingOnClickListener {
  public final OverAllRatingActivity activity;

  public OverAllRatingBackClickListener(OverAllRatingActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View p0) {
    activity.onCLickBack();
  }
}
