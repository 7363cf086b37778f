package com.app.guniguru.Activity;

/**
 * Forwards a() to onClickProgram on the held activity.
 */
public final class ProgramClickListener extends e.b {
  public ProgramClickListener(CourseDetailActivity activity) {
    super();
    this.activity = activity;
  }

  public final CourseDetailActivity activity;

  @Override
  public final void a() {
    activity.onClickProgram();
  }
}
