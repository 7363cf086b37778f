package com.app.guniguru.Fragment;

import binding.DebouncedClickListener;

/**
 * A debounced click listener that relays to {@link EbookFragment#onClickSearch()}.
 */
public final class EbookSearchClickListener extends DebouncedClickListener {
  public final EbookFragment viewNews;

  public EbookSearchClickListener(EbookFragment viewNews) {
    this.viewNews = viewNews;
  }

  @Override
  public final void doClick() {
    // Serves the search row, which goes to onClickSearch, not to the icon's onClickSearchtext.
    viewNews.onClickSearch();
  }
}
