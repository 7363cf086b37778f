package com.app.guniguru.Activity;

import binding.DebouncedClickListener;

/**
 * Forwards a click on bi_txt_save to onClickSave through the doClick hook.
 */
public final class BasicInformationSaveClickListener extends DebouncedClickListener {
  public final BasicInformationActivity activity;

  public BasicInformationSaveClickListener(BasicInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick() {
    activity.onClickSave();
  }
}
