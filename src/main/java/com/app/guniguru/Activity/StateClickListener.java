/*
 * Forwards a debounced tap on the textState view to CartActivity.OnClickstate, and
 * CartActivity_ViewBinding creates and attaches it.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class StateClickListener extends DebouncingOnClickListener {
  private final CartActivity activity;

  public StateClickListener(CartActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity .OnClickstate();
  }
}
