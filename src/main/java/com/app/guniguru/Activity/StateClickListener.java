package com.app.guniguru.Activity;

import binding.DebouncedClickListener;

/**
 * Sends clicks on the state text to CartActivity.OnClickstate.
 */
public final class StateClickListener extends DebouncedClickListener {
  private final CartActivity activity;

  public StateClickListener(CartActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick() {
    activity .OnClickstate();
  }
}
