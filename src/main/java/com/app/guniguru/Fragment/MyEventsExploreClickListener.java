package com.app.guniguru.Fragment;

import binding.DebouncedClickListener;

/**
 * A debounced click listener that relays to {@link FragmentMyEvents#onClickExploreEvent()}.
 */
public final class MyEventsExploreClickListener extends DebouncedClickListener {
  public final FragmentMyEvents viewNews;

  public MyEventsExploreClickListener(FragmentMyEvents viewNews) {
    this.viewNews = viewNews;
  }

  /**
   * Forwards every click that reaches it; debouncing is left to the base class.
   */
  @Override
  public final void doClick() {
    viewNews.onClickExploreEvent();
  }
}
