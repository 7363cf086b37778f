/*
 * Finds the cart screen's views inside a source view, stores each one into a CartActivity field,
 * and attaches a click listener to every tappable view. Each listener holds the same activity and
 * calls one of its handler methods, so taps flow from the view through a DebouncingOnClickListener
 * subclass back into CartActivity. All the work happens in the constructor. The activity's view
 * fields and handlers are therefore usable only after construction returns. A missing or wrongly
 * typed view stops binding with an exception.
 */
package com.app.guniguru.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pdv.guniguru.R;

import butterknife.internal.Utils;

public class CartActivity_ViewBinding implements Unbinder {
  /**
   * Each View field holds a view that was given a listener. The constructor assigns each one
   * exactly once, and none of them is read again in this class.
   */
  public final View backView;

  public final View checkOutView;

  public final View applyView;

  public final View exploreView;

  public final View removeCouponView;

  public final View countryView;

  public final View stateView;

  public final View cityView;

  @UiThread
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    // findRequiredView throws IllegalStateException naming the quoted field if the id is not under
    // source. castView throws the same way when the view is not the given class, so a layout that
    // drops or retypes a view fails here rather than at first use.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // For each clickable view, the found view is kept first, so that one instance is cast into the
    // target field and also given its listener.
    checkOutView = Utils.findRequiredView(source, R.id.txt_checkOut, "field 'txt_checkOut' and method 'onCLickCheckout'");
    target.txt_checkOut = Utils.castView(checkOutView, R.id.txt_checkOut, "field 'txt_checkOut'", TextView.class);
    // The debouncing base class drops repeat taps posted in the same frame before onCLickCheckout
    // runs.
    checkOutView.setOnClickListener(new CheckoutClickListener(target));
    target.tv_total = Utils.castView(Utils.findRequiredView(source, R.id.tv_total, "field 'tv_total'"), R.id.tv_total, "field 'tv_total'", AppCompatTextView.class);
    target.tv_finalTotal = Utils.castView(Utils.findRequiredView(source, R.id.tv_finalTotal, "field 'tv_finalTotal'"), R.id.tv_finalTotal, "field 'tv_finalTotal'", AppCompatTextView.class);
    applyView = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'onClickApply'");
    target.tv_apply = Utils.castView(applyView, R.id.tv_apply, "field 'tv_apply'", AppCompatTextView.class);
    // A tap on tv_apply reaches target.onClickApply through ApplyClickListener.
    applyView.setOnClickListener(new ApplyClickListener(target));
    target.tv_tax = Utils.castView(Utils.findRequiredView(source, R.id.tv_tax, "field 'tv_tax'"), R.id.tv_tax, "field 'tv_tax'", AppCompatTextView.class);
    target.tv_tax_value = Utils.castView(Utils.findRequiredView(source, R.id.tv_tax_value, "field 'tv_tax_value'"), R.id.tv_tax_value, "field 'tv_tax_value'", AppCompatTextView.class);
    target.edt_discountCoupon = Utils.castView(Utils.findRequiredView(source, R.id.edt_discountCoupon, "field 'edt_discountCoupon'"), R.id.edt_discountCoupon, "field 'edt_discountCoupon'", AppCompatEditText.class);
    exploreView = Utils.findRequiredView(source, R.id.tv_exploreNow, "field 'tv_exploreNow' and method 'OnClickExplore'");
    target.tv_exploreNow = Utils.castView(exploreView, R.id.tv_exploreNow, "field 'tv_exploreNow'", AppCompatTextView.class);
    // A tap on tv_exploreNow reaches target.OnClickExplore.
    exploreView.setOnClickListener(new ExploreClickListener(target));
    removeCouponView = Utils.findRequiredView(source, R.id.tv_remove_coupon, "field 'tv_remove_coupon' and method 'onClickRemoveCode'");
    target.tv_remove_coupon = Utils.castView(removeCouponView, R.id.tv_remove_coupon, "field 'tv_remove_coupon'", AppCompatTextView.class);
    // A tap on tv_remove_coupon reaches target.onClickRemoveCode.
    removeCouponView.setOnClickListener(new RemoveCouponClickListener(target));
    target.scroll_view = Utils.castView(Utils.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'"), R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.layout_discount = Utils.castView(Utils.findRequiredView(source, R.id.layout_discount, "field 'layout_discount'"), R.id.layout_discount, "field 'layout_discount'", LinearLayout.class);
    target.ll_no_course = Utils.castView(Utils.findRequiredView(source, R.id.ll_no_course, "field 'll_no_course'"), R.id.ll_no_course, "field 'll_no_course'", LinearLayout.class);
    target.tv_discount = Utils.castView(Utils.findRequiredView(source, R.id.tv_discount, "field 'tv_discount'"), R.id.tv_discount, "field 'tv_discount'", AppCompatTextView.class);
    target.tv_coupon_code = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_code, "field 'tv_coupon_code'"), R.id.tv_coupon_code, "field 'tv_coupon_code'", AppCompatTextView.class);
    target.tv_appliedCodePer = Utils.castView(Utils.findRequiredView(source, R.id.tv_appliedCodePer, "field 'tv_appliedCodePer'"), R.id.tv_appliedCodePer, "field 'tv_appliedCodePer'", AppCompatTextView.class);
    // Country, state and city each bind a spinner and a text view, and only the text views get
    // listeners.
    target.spinnerCountry = Utils.castView(Utils.findRequiredView(source, R.id.spinnerCountry, "field 'spinnerCountry'"), R.id.spinnerCountry, "field 'spinnerCountry'", AppCompatSpinner.class);
    countryView = Utils.findRequiredView(source, R.id.textCountry, "field 'textCountry' and method 'OnClickcountry'");
    target.textCountry = Utils.castView(countryView, R.id.textCountry, "field 'textCountry'", AppCompatTextView.class);
    countryView.setOnClickListener(new CountryClickListener(target));
    target.spinnerState = Utils.castView(Utils.findRequiredView(source, R.id.spinnerState, "field 'spinnerState'"), R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner.class);
    stateView = Utils.findRequiredView(source, R.id.textState, "field 'textState' and method 'OnClickstate'");
    target.textState = Utils.castView(stateView, R.id.textState, "field 'textState'", AppCompatTextView.class);
    stateView.setOnClickListener(new StateClickListener(target));
    target.spinnerCity = Utils.castView(Utils.findRequiredView(source, R.id.spinnerCity, "field 'spinnerCity'"), R.id.spinnerCity, "field 'spinnerCity'", AppCompatSpinner.class);
    // The layout id is spelled textCity while the target field is textcity, and both spellings
    // must match CartActivity and the layout.
    cityView = Utils.findRequiredView(source, R.id.textCity, "field 'textcity' and method 'OnClickcity'");
    target.textcity = Utils.castView(cityView, R.id.textCity, "field 'textcity'", AppCompatTextView.class);
    cityView.setOnClickListener(new CityClickListener(target));
    // btn_back only gets a listener and is not stored on the target. The CartActivity constructor
    // of BackClickListener makes it call onClickBack.
    backView = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    backView.setOnClickListener(new BackClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
