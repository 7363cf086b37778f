package com.app.guniguru.Activity;

import viewbinding.DebouncedClickListener;

/**
 * Sends each click it delivers to the activity's onCLickZoomOut, capital L included.
 */
public final class PDFViewZoomOutClickListener extends DebouncedClickListener {
  public final PDFViewActivity activity;

  public PDFViewZoomOutClickListener(PDFViewActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick() {
    activity.onCLickZoomOut();
  }
}
