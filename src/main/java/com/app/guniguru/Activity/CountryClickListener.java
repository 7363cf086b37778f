/*
 * Forwards a debounced tap on the textCountry view to CartActivity.OnClickcountry, and
 * CartActivity_ViewBinding creates and attaches it during binding.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CountryClickListener extends DebouncingOnClickListener {
  private final CartActivity activity;

  public CountryClickListener(CartActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity .OnClickcountry();
  }
}
