/*
 * Forwards a debounced tap on tv_apply to CartActivity.onClickApply, and CartActivity_ViewBinding
 * creates and attaches it during binding.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ApplyClickListener extends DebouncingOnClickListener {
  private final CartActivity activity;

  public ApplyClickListener(CartActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity .onClickApply();
  }
}
