package com.app.guniguru.Activity;

import binding.DebouncedClickListener;

/**
 * Sends clicks on the remove-coupon view to CartActivity.onClickRemoveCode.
 */
public final class RemoveCouponClickListener extends DebouncedClickListener {
  private final CartActivity activity;

  public RemoveCouponClickListener(CartActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick() {
    activity .onClickRemoveCode();
  }
}
