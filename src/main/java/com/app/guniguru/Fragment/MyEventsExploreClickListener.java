/*
 * FragmentMyEvents_ViewBinding sets it on the view with id tv_exploreEvents; doClick ignores that
 * view and calls onClickExploreEvent on the stored FragmentMyEvents.
 */
package com.app.guniguru.Fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced click listener that relays to {@link FragmentMyEvents#onClickExploreEvent()}.
 */
public final class MyEventsExploreClickListener extends DebouncingOnClickListener {
  public final FragmentMyEvents viewNews;

  public MyEventsExploreClickListener(FragmentMyEvents viewNews) {
    this.viewNews = viewNews;
  }

  @Override
  public final void doClick(View p0) {
    viewNews.onClickExploreEvent();
  }
}
