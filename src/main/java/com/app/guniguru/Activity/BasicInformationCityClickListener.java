/*
 * Forwards a debounced click on the city text view to BasicInformationActivity.OnClickcity. The
 * Butter Knife base drops clicks that arrive before the previous one has been handled.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BasicInformationCityClickListener extends DebouncingOnClickListener {
  public final BasicInformationActivity activity;

  public BasicInformationCityClickListener(BasicInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.OnClickcity();
  }
}
