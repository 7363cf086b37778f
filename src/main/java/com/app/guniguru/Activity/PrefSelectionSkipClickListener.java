/*
 * Debounced click handler that passes a tap to the preference-selection activity's onClickSkip,
 * dropping rapid repeat taps the library suppresses.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PrefSelectionSkipClickListener extends DebouncingOnClickListener {
  public final PrefSelectionActivity activity;

  public PrefSelectionSkipClickListener(PrefSelectionActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View v) {
    activity.onClickSkip();
  }
}
