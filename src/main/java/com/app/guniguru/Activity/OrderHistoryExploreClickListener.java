package com.app.guniguru.Activity;

import viewbinding.DebouncedClickListener;

/**
 * Sends each click it delivers to the held activity's OnClickExplore method.
 */
public final class OrderHistoryExploreClickListener extends DebouncedClickListener {
  public final OrderHistoryActivity activity;

  public OrderHistoryExploreClickListener(OrderHistoryActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick() {
    activity.OnClickExplore();
  }
}
