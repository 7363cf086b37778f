package com.app.guniguru.Activity;

import binding.DebouncedClickListener;

/**
 * Forwards a click on textCity to OnClickcity through the doClick hook.
 */
public final class BasicInformationCityClickListener extends DebouncedClickListener {
  public final BasicInformationActivity activity;

  public BasicInformationCityClickListener(BasicInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick() {
    activity.OnClickcity();
  }
}
