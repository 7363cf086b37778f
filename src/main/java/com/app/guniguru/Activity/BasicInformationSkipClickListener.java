/*
 * Forwards a debounced click on the skip button to BasicInformationActivity.onClickSkip. The
 * Butter Knife base drops clicks that arrive before the previous one has been handled.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BasicInformationSkipClickListener extends DebouncingOnClickListener {
  public final BasicInformationActivity activity;

  public BasicInformationSkipClickListener(BasicInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.onClickSkip();
  }
}
