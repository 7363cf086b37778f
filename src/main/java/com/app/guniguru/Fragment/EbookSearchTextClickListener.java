package com.app.guniguru.Fragment;

import binding.DebouncedClickListener;

/**
 * A debounced click listener that relays to {@link EbookFragment#onClickSearchtext()}.
 */
public final class EbookSearchTextClickListener extends DebouncedClickListener {
  public final EbookFragment viewNews;

  public EbookSearchTextClickListener(EbookFragment viewNews) {
    this.viewNews = viewNews;
  }

  /**
   * Called through the debounced base class; it forwards with no checks of its own.
   */
  @Override
  public final void doClick() {
    viewNews.onClickSearchtext();
  }
}
