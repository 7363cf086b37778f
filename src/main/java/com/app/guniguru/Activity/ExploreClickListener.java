/*
 * Forwards a debounced tap on tv_exploreNow to CartActivity.OnClickExplore, and
 * CartActivity_ViewBinding creates and attaches it during binding.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ExploreClickListener extends DebouncingOnClickListener {
  private final CartActivity activity;

  public ExploreClickListener(CartActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity .OnClickExplore();
  }
}
