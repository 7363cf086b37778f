package com.app.guniguru.Activity;

import binding.DebouncedClickListener;

/**
 * Sends clicks on the back button to CartActivity.onClickBack.
 */
public final class BackClickListener extends DebouncedClickListener {
  private final CartActivity activity;

  public BackClickListener(CartActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick() {
    activity .onClickBack();
  }
}
