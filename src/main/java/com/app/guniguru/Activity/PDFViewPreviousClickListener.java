package com.app.guniguru.Activity;

import viewbinding.DebouncedClickListener;

/**
 * Sends each click it delivers to the activity's onCLickPrevious, capital L included.
 */
public final class PDFViewPreviousClickListener extends DebouncedClickListener {
  public final PDFViewActivity activity;

  public PDFViewPreviousClickListener(PDFViewActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick() {
    activity.onCLickPrevious();
  }
}
