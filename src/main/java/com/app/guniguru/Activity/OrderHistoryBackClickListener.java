package com.app.guniguru.Activity;

import viewbinding.DebouncedClickListener;

/**
 * Sends each click it delivers to the held activity's onClickBack method.
 */
public final class OrderHistoryBackClickListener extends DebouncedClickListener {
  public final OrderHistoryActivity activity;

  public OrderHistoryBackClickListener(OrderHistoryActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick() {
    activity.onClickBack();
  }
}
