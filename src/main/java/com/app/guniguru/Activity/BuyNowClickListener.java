/*
 * Calls CourseDetailActivity.onClickBuyNow for each click the base class lets through; it ignores
 * repeat clicks until it re-enables itself after the previous one.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards doClick to onClickBuyNow on the held activity.
 */
public final class BuyNowClickListener extends DebouncingOnClickListener {
  public BuyNowClickListener(CourseDetailActivity activity) {
    super();
    this.activity = activity;
  }

  public final CourseDetailActivity activity;

  @Override
  public final void doClick(View p0) {
    activity.onClickBuyNow();
  }
}
