package com.app.guniguru.Activity;

import viewbinding.DebouncedClickListener;

/**
 * Sends each click it delivers to the activity's onCLickZoomIn, capital L included.
 */
public final class PDFViewZoomInClickListener extends DebouncedClickListener {
  public final PDFViewActivity activity;

  public PDFViewZoomInClickListener(PDFViewActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick() {
    activity.onCLickZoomIn();
  }
}
