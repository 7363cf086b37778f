package com.app.guniguru.Activity;

import binding.DebouncedClickListener;

/**
 * Forwards a click on bi_birthdate to onclickBirthdate through the doClick hook.
 */
public final class BasicInformationBirthdateClickListener extends DebouncedClickListener {
  public final BasicInformationActivity activity;

  public BasicInformationBirthdateClickListener(BasicInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick() {
    activity.onclickBirthdate();
  }
}
