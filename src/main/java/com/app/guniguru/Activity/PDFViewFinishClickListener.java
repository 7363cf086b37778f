/*
 * Debounced click handler that passes a tap to the document-viewer activity's onClickFinish,
 * dropping rapid repeat taps.
 */
package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PDFViewFinishClickListener extends DebouncingOnClickListener {
  public final PDFViewActivity activity;

  public PDFViewFinishClickListener(PDFViewActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View p0) {
    activity.onClickFinish();
  }
}
