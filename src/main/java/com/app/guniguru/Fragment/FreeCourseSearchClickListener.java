/*
 * Passes each debounced click to MyStoreFreeCourse.onClickSearch and ignores which view was
 * clicked, so it serves any view it is set on.
 */
package com.app.guniguru.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FreeCourseSearchClickListener extends DebouncingOnClickListener {
  public final MyStoreFreeCourse target;

  public FreeCourseSearchClickListener(MyStoreFreeCourse target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickSearch();
  }
}
