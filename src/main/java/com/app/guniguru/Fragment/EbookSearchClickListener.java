/*
 * Holds an EbookFragment and calls its onClickSearch for each click the debouncing base lets
 * through; EbookFragment_ViewBinding attaches it to layout_search.
 */
package com.app.guniguru.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced click listener that relays to {@link EbookFragment#onClickSearch()}.
 */
public final class EbookSearchClickListener extends DebouncingOnClickListener {
  public final EbookFragment viewNews;

  public EbookSearchClickListener(EbookFragment viewNews) {
    this.viewNews = viewNews;
  }

  @Override
  public final void doClick(View p0) {
    viewNews.onClickSearch();
  }
}
