package com.app.guniguru.Fragment;

import binding.DebouncedClickListener;

/**
 * A debounced click listener that relays to {@link ChangePassword#onClickChangePsw()}.
 */
public final class ChangePasswordClickListener extends DebouncedClickListener {
  public final ChangePassword viewNews;

  public ChangePasswordClickListener(ChangePassword viewNews) {
    this.viewNews = viewNews;
  }

  /**
   * Forwards without checks of its own; all handling is in onClickChangePsw.
   */
  @Override
  public final void doClick() {
    viewNews.onClickChangePsw();
  }
}
