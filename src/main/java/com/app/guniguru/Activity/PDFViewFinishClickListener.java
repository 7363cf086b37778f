package com.app.guniguru.Activity;

import viewbinding.DebouncedClickListener;

/**
 * Sends each click it delivers to the activity's onClickFinish.
 */
public final class PDFViewFinishClickListener extends DebouncedClickListener {
  public final PDFViewActivity activity;

  public PDFViewFinishClickListener(PDFViewActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick() {
    activity.onClickFinish();
  }
}
