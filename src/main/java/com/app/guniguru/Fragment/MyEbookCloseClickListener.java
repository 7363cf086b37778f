/*
 * Created by MyEbookFragment_ViewBinding for img_close; doClick takes nothing from the clicked
 * view and just calls onClickClose on the stored MyEbookFragment.
 */
package com.app.guniguru.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced click listener that relays to {@link MyEbookFragment#onClickClose()}.
 */
public final class MyEbookCloseClickListener extends DebouncingOnClickListener {
  public final MyEbookFragment viewNews;

  public MyEbookCloseClickListener(MyEbookFragment viewNews) {
    this.viewNews = viewNews;
  }

  @Override
  public final void doClick(View p0) {
    viewNews.onClickClose();
  }
}
