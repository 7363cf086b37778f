package com.app.guniguru.Activity;

/**
 * Forwards a() to ShareClick on the held activity.
 */
public final class ShareClickListener extends e.b {
  public ShareClickListener(CourseDetailActivity activity) {
    super();
    this.activity = activity;
  }

  public final CourseDetailActivity activity;

  @Override
  public final void a() {
    activity.ShareClick();
  }
}
