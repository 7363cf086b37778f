package com.app.guniguru.Activity;

import viewbinding.DebouncedClickListener;

/**
 * Sends each click it delivers to the held activity's callapi method.
 */
public final class PrefSelectionNextClickListener extends DebouncedClickListener {
  public final PrefSelectionActivity activity;

  public PrefSelectionNextClickListener(PrefSelectionActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick() {
    activity.callapi();
  }
}
