package com.app.guniguru.Activity;

/**
 * Forwards a() to onClickPlay on the held activity.
 */
public final class PlayClickListener extends e.b {
  public PlayClickListener(CourseDetailActivity activity) {
    super();
    this.activity = activity;
  }

  public final CourseDetailActivity activity;

  @Override
  public final void a() {
    activity.onClickPlay();
  }
}
