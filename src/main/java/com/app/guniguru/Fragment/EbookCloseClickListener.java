package com.app.guniguru.Fragment;

import binding.DebouncedClickListener;

/**
 * A debounced click listener that relays to {@link EbookFragment#onClickClose()}.
 */
public final class EbookCloseClickListener extends DebouncedClickListener {
  /**
   * Kept for the listener's lifetime, so the close icon keeps this fragment reachable.
   */
  public final EbookFragment viewNews;

  public EbookCloseClickListener(EbookFragment viewNews) {
    this.viewNews = viewNews;
  }

  @Override
  public final void doClick() {
    viewNews.onClickClose();
  }
}
