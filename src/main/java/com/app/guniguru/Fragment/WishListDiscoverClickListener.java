/*
 * FragmentWishList_ViewBinding sets it on tv_discover; doClick ignores the view argument and calls
 * onDiscoverClick on the stored FragmentWishList, once per click the debounce allows.
 */
package com.app.guniguru.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced click listener that relays to {@link FragmentWishList#onDiscoverClick()}.
 */
public final class WishListDiscoverClickListener extends DebouncingOnClickListener {
  public final FragmentWishList viewNews;

  public WishListDiscoverClickListener(FragmentWishList viewNews) {
    this.viewNews = viewNews;
  }

  @Override
  public final void doClick(View p0) {
    viewNews.onDiscoverClick();
  }
}
