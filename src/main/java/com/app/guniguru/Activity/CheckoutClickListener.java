/*
 * Forwards a debounced tap on txt_checkOut to CartActivity.onCLickCheckout, and
 * CartActivity_ViewBinding creates and attaches it during binding.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CheckoutClickListener extends DebouncingOnClickListener {
  private final CartActivity activity;

  public CheckoutClickListener(CartActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity .onCLickCheckout();
  }
}
