package com.app.guniguru.Activity;

import binding.DebouncedClickListener;

/**
 * Forwards a click on textState to OnClickstate through the doClick hook.
 */
public final class BasicInformationStateClickListener extends DebouncedClickListener {
  public final BasicInformationActivity activity;

  public BasicInformationStateClickListener(BasicInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick() {
    activity.OnClickstate();
  }
}
