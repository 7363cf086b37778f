package com.app.guniguru.Activity;

/**
 * Forwards a() to onClickAddToCart on the held activity.
 */
public final class AddToCartClickListener extends e.b {
  public AddToCartClickListener(CourseDetailActivity activity) {
    super();
    this.activity = activity;
  }

  public final CourseDetailActivity activity;

  @Override
  public final void a() {
    activity.onClickAddToCart();
  }
}
