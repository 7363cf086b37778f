package com.app.guniguru.Activity;

import binding.DebouncedClickListener;

/**
 * Sends clicks on the explore view to CartActivity.OnClickExplore.
 */
public final class ExploreClickListener extends DebouncedClickListener {
  private final CartActivity activity;

  public ExploreClickListener(CartActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick() {
    activity .OnClickExplore();
  }
}
