/*
 * Forwards a debounced click on the country text view to BasicInformationActivity.OnClickcountry.
 * The Butter Knife base drops clicks that arrive before the previous one has been handled.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BasicInformationCountryClickListener extends DebouncingOnClickListener {
  public final BasicInformationActivity activity;

  public BasicInformationCountryClickListener(BasicInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.OnClickcountry();
  }
}
