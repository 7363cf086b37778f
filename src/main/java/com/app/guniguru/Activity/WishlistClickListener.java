package com.app.guniguru.Activity;

/**
 * Forwards a() to onCLickWishlist, spelled as the activity declares it.
 */
public final class WishlistClickListener extends e.b {
  public WishlistClickListener(CourseDetailActivity activity) {
    super();
    this.activity = activity;
  }

  public final CourseDetailActivity activity;

  @Override
  public final void a() {
    activity.onCLickWishlist();
  }
}
