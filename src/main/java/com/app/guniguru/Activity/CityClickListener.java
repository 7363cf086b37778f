/*
 * Forwards a debounced tap on the textCity view to CartActivity.OnClickcity, and
 * CartActivity_ViewBinding creates and attaches it.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CityClickListener extends DebouncingOnClickListener {
  private final CartActivity activity;

  public CityClickListener(CartActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity .OnClickcity();
  }
}
