package com.app.guniguru.Fragment;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Attached to layout_search; sends its clicks to the fragment's onClickSearch.
 */
public final class PaidCourseSearchClickListener extends DebouncingOnClickListener {
  public final MyStorePaidCourse target;

  public PaidCourseSearchClickListener(MyStorePaidCourse target) {
    this.target = target;
  }

  @Override
  public void a() {
    target.onClickSearch();
  }
}
