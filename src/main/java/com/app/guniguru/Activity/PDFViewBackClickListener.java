package com.app.guniguru.Activity;

import viewbinding.DebouncedClickListener;

/**
 * Sends each click it delivers to the activity's onClickBack.
 */
public final class PDFViewBackClickListener extends DebouncedClickListener {
  public final PDFViewActivity activity;

  public PDFViewBackClickListener(PDFViewActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick() {
    activity.onClickBack();
  }
}
