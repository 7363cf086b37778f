package com.app.guniguru.Activity;

import viewbinding.DebouncedClickListener;

/**
 * Sends each click it delivers to dowloadfile, spelled as the activity declares it.
 */
public final class PDFViewDownloadClickListener extends DebouncedClickListener {
  public final PDFViewActivity activity;

  public PDFViewDownloadClickListener(PDFViewActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClick() {
    activity.dowloadfile();
  }
}
