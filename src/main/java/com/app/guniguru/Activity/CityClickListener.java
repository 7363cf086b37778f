package com.app.guniguru.Activity;

import binding.DebouncedClickListener;

/**
 * Sends clicks on the city text to CartActivity.OnClickcity.
 */
public final class CityClickListener extends DebouncedClickListener {
  private final CartActivity activity;

  public CityClickListener(CartActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick() {
    activity .OnClickcity();
  }
}
