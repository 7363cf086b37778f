/*
 * Debounced click handler that passes a tap on the next view to the preference-selection
 * activity's callapi, dropping rapid repeats.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PrefSelectionNextClickListener extends DebouncingOnClickListener {
  public final PrefSelectionActivity activity;

  public PrefSelectionNextClickListener(PrefSelectionActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View v) {
    activity.callapi();
  }
}
