/*
 * Debounced click handler that passes a tap to the program-detail activity's onClickClose,
 * dropping rapid repeat taps the library suppresses.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ProgramDetailCloseClickListener extends DebouncingOnClickListener {
  public final ProgramDetailActivity activity;

  public ProgramDetailCloseClickListener(ProgramDetailActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View p0) {
    activity.onClickClose();
  }
}
