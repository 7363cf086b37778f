package com.app.guniguru.Activity;

/**
 * Forwards a() to onClickBack on the held CurriculumActivity.
 */
public final class CurriculumBackClickListener extends e.b {
  public CurriculumBackClickListener(CurriculumActivity activity) {
    super();
    this.activity = activity;
  }

  public final CurriculumActivity activity;

  @Override
  public final void a() {
    activity.onClickBack();
  }
}
