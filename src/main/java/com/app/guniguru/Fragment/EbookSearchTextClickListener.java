/*
 * Used by EbookFragment_ViewBinding for img_search; doClick drops the view argument and calls
 * onClickSearchtext on the stored EbookFragment.
 */
package com.app.guniguru.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced click listener that relays to {@link EbookFragment#onClickSearchtext()}.
 */
public final class EbookSearchTextClickListener extends DebouncingOnClickListener {
  public final EbookFragment viewNews;

  public EbookSearchTextClickListener(EbookFragment viewNews) {
    this.viewNews = viewNews;
  }

  @Override
  public final void doClick(View p0) {
    viewNews.onClickSearchtext();
  }
}
