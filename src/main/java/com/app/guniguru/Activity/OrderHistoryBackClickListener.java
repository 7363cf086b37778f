/*
 * Debounced click handler that passes a tap to the order-history activity's onClickBack, dropping
 * rapid repeat taps the library suppresses.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OrderHistoryBackClickListener extends DebouncingOnClickListener {
  public final OrderHistoryActivity activity;

  public OrderHistoryBackClickListener(OrderHistoryActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View p0) {
    activity.onClickBack();
  }
}
