package com.app.guniguru.Activity;

/**
 * Forwards a() to onClickBuyNow on the held activity.
 */
public final class BuyNowClickListener extends e.b {
  public BuyNowClickListener(CourseDetailActivity activity) {
    super();
    this.activity = activity;
  }

  public final CourseDetailActivity activity;

  @Override
  public final void a() {
    activity.onClickBuyNow();
  }
}
