/*
 * Fills RazorSubscriptionActivity's success layout and WebView fields, and makes the continue
 * button call onClickDashBoARD on that activity. Each lookup throws if its id is absent or the
 * view has another class.
 */
package com.app.guniguru.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdv.guniguru.R;

public class RazorSubscriptionActivity_ViewBinding implements Unbinder {
  public final View btnContiPaymentView;

  @UiThread
  public RazorSubscriptionActivity_ViewBinding(RazorSubscriptionActivity target, View source) {
    target.layout_payment_success = Utils.findRequiredViewAsType(source, R.id.layout_payment_success, "field 'layout_payment_success'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The button is stored only in btnContiPaymentView, not on the activity. Its debouncing
    // listener ignores quick repeat taps until the re-enable it posts has run.
    View view = Utils.findRequiredView(source, R.id.btn_conti_payment, "method 'onClickDashBoARD'");
    btnContiPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDashBoARD();
      }
    });
  }

  @Override
  public void unbind() {
    // Nothing is released here.
  }
}
