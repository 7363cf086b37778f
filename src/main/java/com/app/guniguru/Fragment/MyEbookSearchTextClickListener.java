/*
 * Attached to img_search by MyEbookFragment_ViewBinding; each click the debouncing base passes on
 * becomes a call to onClickSearchtext on the stored MyEbookFragment.
 */
package com.app.guniguru.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced click listener that relays to {@link MyEbookFragment#onClickSearchtext()}.
 */
public final class MyEbookSearchTextClickListener extends DebouncingOnClickListener {
  public final MyEbookFragment viewNews;

  public MyEbookSearchTextClickListener(MyEbookFragment viewNews) {
    this.viewNews = viewNews;
  }

  @Override
  public final void doClick(View p0) {
    viewNews.onClickSearchtext();
  }
}
