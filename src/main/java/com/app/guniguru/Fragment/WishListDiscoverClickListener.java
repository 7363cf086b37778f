package com.app.guniguru.Fragment;

import binding.DebouncedClickListener;

/**
 * A debounced click listener that relays to {@link FragmentWishList#onDiscoverClick()}.
 */
public final class WishListDiscoverClickListener extends DebouncedClickListener {
  /**
   * Held for the listener's lifetime, so the discover text keeps this fragment reachable.
   */
  public final FragmentWishList viewNews;

  public WishListDiscoverClickListener(FragmentWishList viewNews) {
    this.viewNews = viewNews;
  }

  @Override
  public final void doClick() {
    viewNews.onDiscoverClick();
  }
}
