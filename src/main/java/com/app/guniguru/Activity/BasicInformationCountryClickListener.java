package com.app.guniguru.Activity;

import binding.DebouncedClickListener;

/**
 * Forwards a click on textCountry to OnClickcountry through the doClick hook.
 */
public final class BasicInformationCountryClickListener extends DebouncedClickListener {
  public final BasicInformationActivity activity;

  public BasicInformationCountryClickListener(BasicInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick() {
    activity.OnClickcountry();
  }
}
