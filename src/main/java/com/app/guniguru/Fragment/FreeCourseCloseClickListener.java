/*
 * Passes a click, once DebouncingOnClickListener lets it through, to
 * MyStoreFreeCourse.onClickClose; the clicked view is not used.
 */
package com.app.guniguru.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FreeCourseCloseClickListener extends DebouncingOnClickListener {
  public final MyStoreFreeCourse target;

  public FreeCourseCloseClickListener(MyStoreFreeCourse target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickClose();
  }
}
