/*
 * doClick ignores the clicked view and calls onClickClose on the stored EbookFragment;
 * EbookFragment_ViewBinding attaches one to img_close.
 */
package com.app.guniguru.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced click listener that relays to {@link EbookFragment#onClickClose()}.
 */
public final class EbookCloseClickListener extends DebouncingOnClickListener {
  public final EbookFragment viewNews;

  public EbookCloseClickListener(EbookFragment viewNews) {
    this.viewNews = viewNews;
  }

  @Override
  public final void doClick(View p0) {
    viewNews.onClickClose();
  }
}
