/*
 * Binds the membership-renewal screen's views to the fields of a RenewMembershipActivity, and
 * routes four clickable views to that activity's handlers. The constructor does all the work in
 * one pass on the UI thread. It looks up each view by id, casts it to the field's declared type,
 * and attaches a debouncing listener to each clickable view. The four clickable views are also
 * kept in fields so that unbind() can later detach the listeners, which hold a reference to the
 * activity.
 */
package com.app.guniguru.Activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdv.guniguru.R;

public class RenewMembershipActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() can clear its listener; the same view is also stored in target.img_back.
   */
  public final View imgBackView;
  public final View continuePaymentView;
  public final View removeCouponView;
  public final View applyView;

  /**
   * Each Utils.findRequiredView throws if the layout lacks that id, and each castView throws if
   * the view is not the stated type. A layout and activity that disagree therefore fail at bind
   * time rather than on first use. The description strings name the field or method, so the error
   * message points at the binding that broke.
   */
  @UiThread
  public RenewMembershipActivity_ViewBinding(RenewMembershipActivity target, View source) {
    target.tv_plan_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_plan_name, "field 'tv_plan_name'"), R.id.tv_plan_name, "field 'tv_plan_name'", AppCompatTextView.class);
    target.et_coupon_code = Utils.castView(Utils.findRequiredView(source, R.id.et_coupon_code, "field 'et_coupon_code'"), R.id.et_coupon_code, "field 'et_coupon_code'", AppCompatEditText.class);
    target.tv_sub_total = Utils.castView(Utils.findRequiredView(source, R.id.tv_sub_total, "field 'tv_sub_total'"), R.id.tv_sub_total, "field 'tv_sub_total'", AppCompatTextView.class);
    target.tv_total_payment = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_payment, "field 'tv_total_payment'"), R.id.tv_total_payment, "field 'tv_total_payment'", AppCompatTextView.class);
    target.tv_tax = Utils.castView(Utils.findRequiredView(source, R.id.tv_tax, "field 'tv_tax'"), R.id.tv_tax, "field 'tv_tax'", AppCompatTextView.class);
    target.tv_tax_value = Utils.castView(Utils.findRequiredView(source, R.id.tv_tax_value, "field 'tv_tax_value'"), R.id.tv_tax_value, "field 'tv_tax_value'", AppCompatTextView.class);
    target.layout_discount = Utils.castView(Utils.findRequiredView(source, R.id.layout_discount, "field 'layout_discount'"), R.id.layout_discount, "field 'layout_discount'", LinearLayout.class);
    target.tv_discount = Utils.castView(Utils.findRequiredView(source, R.id.tv_discount, "field 'tv_discount'"), R.id.tv_discount, "field 'tv_discount'", AppCompatTextView.class);
    target.tv_plan_yearly = Utils.castView(Utils.findRequiredView(source, R.id.tv_plan_yearly, "field 'tv_plan_yearly'"), R.id.tv_plan_yearly, "field 'tv_plan_yearly'", AppCompatTextView.class);
    target.txt_title_name = Utils.castView(Utils.findRequiredView(source, R.id.txt_title_name, "field 'txt_title_name'"), R.id.txt_title_name, "field 'txt_title_name'", AppCompatTextView.class);
    // img_back is both a bound field and a click target, so one lookup serves both, and its
    // description names both.
    View view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClickBack'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", AppCompatImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops extra taps that arrive before the first tap's handling is
    // re-enabled, so a double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.layout_CouponCode = Utils.castView(Utils.findRequiredView(source, R.id.layout_CouponCode, "field 'layout_CouponCode'"), R.id.layout_CouponCode, "field 'layout_CouponCode'", LinearLayout.class);
    target.tv_coupon_code = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_code, "field 'tv_coupon_code'"), R.id.tv_coupon_code, "field 'tv_coupon_code'", AppCompatTextView.class);
    target.tv_appliedCodePer = Utils.castView(Utils.findRequiredView(source, R.id.tv_appliedCodePer, "field 'tv_appliedCodePer'"), R.id.tv_appliedCodePer, "field 'tv_appliedCodePer'", AppCompatTextView.class);
    // This button is bound only for its click handler; the activity has no field for it, so this
    // field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.btn_conti_payment, "method 'onClickContinuePayment'");
    continuePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinuePayment();
      }
    });
    // The handler name onClicRemoveCoupon must match the activity's method exactly, because the
    // anonymous listener calls it directly.
    view = Utils.findRequiredView(source, R.id.tv_remove_coupon, "method 'onClicRemoveCoupon'");
    removeCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicRemoveCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClickApply'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply();
      }
    });
  }

  /**
   * Clears the four listeners so the anonymous classes, each of which captures target, no longer
   * keep the activity reachable from its views. The view fields that were assigned on target are
   * left set. Calling this again only sets the listeners to null again.
   */
  @Override
  @CallSuper
  public void unbind() {
    imgBackView.setOnClickListener(null);
    continuePaymentView.setOnClickListener(null);
    removeCouponView.setOnClickListener(null);
    applyView.setOnClickListener(null);
  }
}
