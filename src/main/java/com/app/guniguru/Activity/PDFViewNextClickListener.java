package com.app.guniguru.Activity;

import viewbinding.DebouncedClickListener;

/**
 * Sends each click it delivers to the activity's onCLickNext, capital L included.
 */
public final class PDFViewNextClickListener extends DebouncedClickListener {
  public final PDFViewActivity activity;

  public PDFViewNextClickListener(PDFViewActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick() {
    activity.onCLickNext();
  }
}
