/*
 * MyEbookFragment_ViewBinding attaches it to the view with id tv_exploreEbook; each click that
 * passes the debounce calls onClickExploreEbook on the stored MyEbookFragment.
 */
package com.app.guniguru.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced click listener that relays to {@link MyEbookFragment#onClickExploreEbook()}.
 */
public final class MyEbookExploreClickListener extends DebouncingOnClickListener {
  public final MyEbookFragment viewNews;

  public MyEbookExploreClickListener(MyEbookFragment viewNews) {
    this.viewNews = viewNews;
  }

  @Override
  public final void doClick(View p0) {
    viewNews.onClickExploreEbook();
  }
}
