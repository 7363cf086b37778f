package com.app.guniguru.Activity;

/**
 * Forwards a() to OnclickStartLearning, spelled as the activity declares it.
 */
public final class StartLearningClickListener extends e.b {
  public StartLearningClickListener(CourseDetailActivity activity) {
    super();
    this.activity = activity;
  }

  public final CourseDetailActivity activity;

  @Override
  public final void a() {
    activity.OnclickStartLearning();
  }
}
