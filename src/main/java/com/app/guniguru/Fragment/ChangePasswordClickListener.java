/*
 * Only the ChangePassword reference is kept, and doClick ignores the clicked view, so an instance
 * acts the same on any view. ChangePassword_ViewBinding creates one for txt_change_psw.
 */
package com.app.guniguru.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced click listener that relays to {@link ChangePassword#onClickChangePsw()}.
 */
public final class ChangePasswordClickListener extends DebouncingOnClickListener {
  public final ChangePassword viewNews;

  public ChangePasswordClickListener(ChangePassword viewNews) {
    this.viewNews = viewNews;
  }

  @Override
  public final void doClick(View p0) {
    viewNews.onClickChangePsw();
  }
}
