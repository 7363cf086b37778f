package com.app.guniguru.Activity;

import binding.DebouncedClickListener;

/**
 * Forwards a click on bi_txt_skip to onClickSkip through the doClick hook.
 */
public final class BasicInformationSkipClickListener extends DebouncedClickListener {
  public final BasicInformationActivity activity;

  public BasicInformationSkipClickListener(BasicInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick() {
    activity.onClickSkip();
  }
}
