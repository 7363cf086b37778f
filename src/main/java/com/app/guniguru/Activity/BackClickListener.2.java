package com.app.guniguru.Activity;

/**
 * Forwards a() to onClickBack on the held activity.
 */
public final class BackClickListener extends e.b {
  public BackClickListener(CourseDetailActivity activity) {
    super();
    this.activity = activity;
  }

  public final CourseDetailActivity activity;

  @Override
  public final void a() {
    activity.onClickBack();
  }
}
