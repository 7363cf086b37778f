/*
 * Forwards a debounced click on the birthdate view to BasicInformationActivity.onclickBirthdate.
 * The Butter Knife base drops clicks that arrive before the previous one has been handled.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BasicInformationBirthdateClickListener extends DebouncingOnClickListener {
  public final BasicInformationActivity activity;

  public BasicInformationBirthdateClickListener(BasicInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.onclickBirthdate();
  }
}
