/*
 * Connects the views of a Programs layout to the fragment's fields and routes five clickable views
 * to its handlers. The constructor looks up each required view by id in source, casts it to the
 * declared widget type and assigns it to the target. It keeps the clickable views in final fields
 * so that unbind can later detach their listeners. Clicks pass through DebouncingOnClickListener,
 * which drops repeat clicks arriving in quick succession. The binding must be built before the
 * fragment reads any bound field.
 */
package com.app.guniguru.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdv.guniguru.R;

public class Programs_ViewBinding implements Unbinder {
  /**
   * Each of the five view fields is held only so that unbind can clear that view's click listener.
   */
  public final View monthlyView;

  public final View yearlyView;

  public final View continuePaymentView;

  public final View removeCouponView;

  public final View applyView;

  @UiThread
  public Programs_ViewBinding(final Programs target, View source) {
    View view;
    // One view serves both as the tv_monthly field and as the click source for onClickMonthly.
    view = Utils.findRequiredView(source, R.id.tv_monthly, "field 'tv_monthly' and method 'onClickMonthly'");
    target.tv_monthly = Utils.castView(view, R.id.tv_monthly, "field 'tv_monthly'", AppCompatTextView.class);
    monthlyView = view;
    // The listener captures the final target parameter, so it keeps the fragment reachable until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMonthly();
      }
    });
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_yearly, "field 'tv_yearly' and method 'onClickYearly'");
    target.tv_yearly = Utils.castView(view, R.id.tv_yearly, "field 'tv_yearly'", AppCompatTextView.class);
    yearlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYearly();
      }
    });
    // The views from here through checkTrial are bound as fields with no listener, so unbind has
    // nothing to clear for them.
    target.tv_total_payment = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_payment, "field 'tv_total_payment'"), R.id.tv_total_payment, "field 'tv_total_payment'", AppCompatTextView.class);
    target.et_coupon_code = Utils.castView(Utils.findRequiredView(source, R.id.et_coupon_code, "field 'et_coupon_code'"), R.id.et_coupon_code, "field 'et_coupon_code'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_conti_payment, "field 'btn_conti_payment' and method 'onClickContinuePayment'");
    target.btn_conti_payment = Utils.castView(view, R.id.btn_conti_payment, "field 'btn_conti_payment'", AppCompatTextView.class);
    continuePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinuePayment();
      }
    });
    target.tv_sub_total = Utils.castView(Utils.findRequiredView(source, R.id.tv_sub_total, "field 'tv_sub_total'"), R.id.tv_sub_total, "field 'tv_sub_total'", AppCompatTextView.class);
    target.tv_tax = Utils.castView(Utils.findRequiredView(source, R.id.tv_tax, "field 'tv_tax'"), R.id.tv_tax, "field 'tv_tax'", AppCompatTextView.class);
    // CouponPaymentClickListener reads this view's text and strips its first and last character to
    // get the tax extra.
    target.tv_tax_value = Utils.castView(Utils.findRequiredView(source, R.id.tv_tax_value, "field 'tv_tax_value'"), R.id.tv_tax_value, "field 'tv_tax_value'", AppCompatTextView.class);
    target.tv_discount = Utils.castView(Utils.findRequiredView(source, R.id.tv_discount, "field 'tv_discount'"), R.id.tv_discount, "field 'tv_discount'", AppCompatTextView.class);
    target.tv_coupon_code = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_code, "field 'tv_coupon_code'"), R.id.tv_coupon_code, "field 'tv_coupon_code'", AppCompatTextView.class);
    target.tv_appliedCodePer = Utils.castView(Utils.findRequiredView(source, R.id.tv_appliedCodePer, "field 'tv_appliedCodePer'"), R.id.tv_appliedCodePer, "field 'tv_appliedCodePer'", AppCompatTextView.class);
    // CouponPaymentClickListener checks this layout's visibility to decide whether payment may
    // proceed.
    target.layout_CouponCode = Utils.castView(Utils.findRequiredView(source, R.id.layout_CouponCode, "field 'layout_CouponCode'"), R.id.layout_CouponCode, "field 'layout_CouponCode'", LinearLayout.class);
    target.layout_tax = Utils.castView(Utils.findRequiredView(source, R.id.layout_tax, "field 'layout_tax'"), R.id.layout_tax, "field 'layout_tax'", LinearLayout.class);
    target.layout_sub_total = Utils.castView(Utils.findRequiredView(source, R.id.layout_sub_total, "field 'layout_sub_total'"), R.id.layout_sub_total, "field 'layout_sub_total'", LinearLayout.class);
    target.layout_discount = Utils.castView(Utils.findRequiredView(source, R.id.layout_discount, "field 'layout_discount'"), R.id.layout_discount, "field 'layout_discount'", LinearLayout.class);
    // The checked state of this box selects the trial payment path in CouponPaymentClickListener.
    target.checkTrial = Utils.castView(Utils.findRequiredView(source, R.id.checkTrial, "field 'checkTrial'"), R.id.checkTrial, "field 'checkTrial'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_remove_coupon, "field 'tv_remove_coupon' and method 'onClickRemoveCode'");
    target.tv_remove_coupon = Utils.castView(view, R.id.tv_remove_coupon, "field 'tv_remove_coupon'", AppCompatTextView.class);
    removeCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemoveCode();
      }
    });
    // tv_apply is looked up only as a click source; no target field receives it.
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClickApply'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only listeners are cleared; the target's bound fields still point at their views after
    // unbind, and a second unbind just clears them again.
    if (monthlyView != null) {
      monthlyView.setOnClickListener(null);
    }
    if (yearlyView != null) {
      yearlyView.setOnClickListener(null);
    }
    if (continuePaymentView != null) {
      continuePaymentView.setOnClickListener(null);
    }
    if (removeCouponView != null) {
      removeCouponView.setOnClickListener(null);
    }
    if (applyView != null) {
      applyView.setOnClickListener(null);
    }
  }
}
