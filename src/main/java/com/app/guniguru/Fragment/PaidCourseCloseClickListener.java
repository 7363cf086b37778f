/*
 * Routes a debounced click to MyStorePaidCourse.onClickClose; the target is fixed at construction
 * and the view argument goes unused.
 */
package com.app.guniguru.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PaidCourseCloseClickListener extends DebouncingOnClickListener {
  public final MyStorePaidCourse target;

  public PaidCourseCloseClickListener(MyStorePaidCourse target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickClose();
  }
}
