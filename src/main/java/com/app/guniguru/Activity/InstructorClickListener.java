package com.app.guniguru.Activity;

/**
 * Forwards a() to onClickInstr on the held activity.
 */
public final class InstructorClickListener extends e.b {
  public InstructorClickListener(CourseDetailActivity activity) {
    super();
    this.activity = activity;
  }

  public final CourseDetailActivity activity;

  @Override
  public final void a() {
    activity.onClickInstr();
  }
}
