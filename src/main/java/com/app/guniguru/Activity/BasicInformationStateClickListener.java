/*
 * Forwards a debounced click on the state text view to BasicInformationActivity.OnClickstate. The
 * Butter Knife base drops clicks that arrive before the previous one has been handled.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BasicInformationStateClickListener extends DebouncingOnClickListener {
  public final BasicInformationActivity activity;

  public BasicInformationStateClickListener(BasicInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.OnClickstate();
  }
}
