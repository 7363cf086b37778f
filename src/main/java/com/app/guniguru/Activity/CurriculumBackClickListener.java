/*
 * Calls CurriculumActivity.onClickBack for each click the base class lets through; it ignores
 * repeat clicks until it re-enables itself after the previous one.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards doClick to onClickBack on the held CurriculumActivity.
 */
public final class CurriculumBackClickListener extends DebouncingOnClickListener {
  public CurriculumBackClickListener(CurriculumActivity activity) {
    super();
    this.activity = activity;
  }

  public final CurriculumActivity activity;

  @Override
  public final void doClick(View p0) {
    activity.onClickBack();
  }
}
