package com.app.guniguru.Activity;

/**
 * Forwards a() to onClickHeaderCart on the held activity.
 */
public final class HeaderCartClickListener extends e.b {
  public HeaderCartClickListener(CourseDetailActivity activity) {
    super();
    this.activity = activity;
  }

  public final CourseDetailActivity activity;

  @Override
  public final void a() {
    activity.onClickHeaderCart();
  }
}
