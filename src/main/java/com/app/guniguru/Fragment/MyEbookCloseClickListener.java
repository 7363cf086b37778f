package com.app.guniguru.Fragment;

import binding.DebouncedClickListener;

/**
 * A debounced click listener that relays to {@link MyEbookFragment#onClickClose()}.
 */
public final class MyEbookCloseClickListener extends DebouncedClickListener {
  /**
   * Held for the listener's lifetime, so the close icon keeps this fragment reachable.
   */
  public final MyEbookFragment viewNews;

  public MyEbookCloseClickListener(MyEbookFragment viewNews) {
    this.viewNews = viewNews;
  }

  @Override
  public final void doClick() {
    viewNews.onClickClose();
  }
}
