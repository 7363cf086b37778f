package com.app.guniguru.Activity;

import binding.DebouncedClickListener;

/**
 * Sends clicks on the country text to CartActivity.OnClickcountry.
 */
public final class CountryClickListener extends DebouncedClickListener {
  private final CartActivity activity;

  public CountryClickListener(CartActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick() {
    activity .OnClickcountry();
  }
}
