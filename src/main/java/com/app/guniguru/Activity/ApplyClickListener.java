package com.app.guniguru.Activity;

import binding.DebouncedClickListener;

/**
 * Sends clicks on the apply view to CartActivity.onClickApply.
 */
public final class ApplyClickListener extends DebouncedClickListener {
  private final CartActivity activity;

  public ApplyClickListener(CartActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick() {
    activity .onClickApply();
  }
}
