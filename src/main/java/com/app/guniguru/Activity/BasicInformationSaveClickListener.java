/*
 * Forwards a debounced click on the save button to BasicInformationActivity.onClickSave. The
 * Butter Knife base drops clicks that arrive before the previous one has been handled.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BasicInformationSaveClickListener extends DebouncingOnClickListener {
  public final BasicInformationActivity activity;

  public BasicInformationSaveClickListener(BasicInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.onClickSave();
  }
}
