package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards doClick to OnclickStartLearning, spelled as the activity declares it.
 */
public final class StartLearningClickListener extends DebouncingOnClickListener {
  public StartLearningClickListener(CourseDetailActivity activity) {
    super();
    this.activity = activity;
  }

  public final CourseDetailActivity activity;

  @Override
  public final void doClick(View p0) {
    activity.OnclickStartLearning();
  }
}
