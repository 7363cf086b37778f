package com.app.guniguru.Activity;

import binding.DebouncedClickListener;

/**
 * Sends clicks on the checkout view to CartActivity.onCLickCheckout.
 */
public final class CheckoutClickListener extends DebouncedClickListener {
  private final CartActivity activity;

  public CheckoutClickListener(CartActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick() {
    activity .onCLickCheckout();
  }
}
