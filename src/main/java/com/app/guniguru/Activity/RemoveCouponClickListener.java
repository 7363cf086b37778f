/*
 * Forwards a debounced tap on tv_remove_coupon to CartActivity.onClickRemoveCode, and
 * CartActivity_ViewBinding creates and attaches it during binding.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RemoveCouponClickListener extends DebouncingOnClickListener {
  private final CartActivity activity;

  public RemoveCouponClickListener(CartActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity .onClickRemoveCode();
  }
}
