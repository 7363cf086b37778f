/*
 * Debounced click handler that passes a tap to the document-viewer activity's onCLickZoomIn,
 * dropping rapid repeat taps.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PDFViewZoomInClickListener extends DebouncingOnClickListener {
  public final PDFViewActivity activity;

  public PDFViewZoomInClickListener(PDFViewActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View p0) {
    activity.onCLickZoomIn();
  }
}
