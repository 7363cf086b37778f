/*
 * Handles the continue-payment click on the coupon details dialog by closing that dialog and then
 * choosing one of three outcomes from the Programs fragment's current state. If the coupon entry
 * layout is visible, it shows an alert instead of paying. If the trial box is checked, it starts
 * RazorSubscriptionActivity with trial extras. Otherwise it starts the same activity with plan,
 * tax, subtotal and any coupon discount, and writes couponCode and appliedCoupon back into the
 * fragment first.
 */
package com.app.guniguru.Fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.app.guniguru.Activity.RazorSubscriptionActivity;
import com.pdv.guniguru.R;

import ui.AppConstants;

public final class CouponPaymentClickListener implements View.OnClickListener {
  public final Programs programs;

  public final Dialog dialogCouponDetails;

  public CouponPaymentClickListener(Programs programs, Dialog dialogCouponDetails) {
    this.programs = programs;
    this.dialogCouponDetails = dialogCouponDetails;
  }

  @Override
  public final void onClick(View v) {
    {
      // The dialog is dismissed first, so it closes on every path, including the alert path.
      dialogCouponDetails.dismiss();
      // A visible coupon layout blocks payment, so the two payment branches run only when that
      // layout is hidden or gone.
      if (programs.layout_CouponCode.getVisibility() == View.VISIBLE) {
        AlertDialog.Builder builder = new AlertDialog.Builder(programs.getActivity());
        builder.setMessage(programs.getResources().getString(R.string.DiscountCodeIsnot));
        builder.setPositiveButton("Ok", new CouponDialogDismissListener());
        builder.show();
      } else if (programs.checkTrial.isChecked()) {
        Intent intent = new Intent(programs.hostActivity, RazorSubscriptionActivity.class);
        intent.putExtra(AppConstants.KEY_TOTAL_PAYMENT, programs.totalPayment);
        intent.putExtra(AppConstants.KEY_PLAN_ID, programs.razorpayPlanId);
        intent.putExtra(AppConstants.KEY_PERIOD, programs.razorpayPeriod);
        intent.putExtra(AppConstants.KEY_AMOUNT, programs.amount);
        // The trial path sends no currency, tax, subtotal or discount extras, and passes the plan
        // id without converting it to a string.
        intent.putExtra("isTrial", true);
        programs.startActivity(intent);
      } else {
        // For the text "[5]" the substring below keeps "5"; text shorter than two characters makes
        // substring throw.
        String taxValue = programs.tv_tax_value.getText().toString();
        // Drop the first and last character around the displayed tax value
        taxValue = taxValue.substring(1, taxValue.length() - 1);
        Intent intent = new Intent(programs.hostActivity, RazorSubscriptionActivity.class);
        intent.putExtra(AppConstants.KEY_TOTAL_PAYMENT, programs.totalPayment);
        intent.putExtra(AppConstants.KEY_PLAN_ID, String.valueOf(programs.razorpayPlanId));
        intent.putExtra(AppConstants.KEY_PERIOD, programs.razorpayPeriod);
        intent.putExtra(AppConstants.KEY_AMOUNT, programs.amount);
        intent.putExtra(AppConstants.KEY_CURRENCY, programs.razorpayCurrency);
        intent.putExtra("PLANTYPE", programs.billingCycle);
        intent.putExtra("TAX", taxValue);
        intent.putExtra("SUBTOTAL", String.valueOf(programs.subTotal));
        // Discount extras are added only when every level of the coupon response is non-null;
        // otherwise the activity receives no Discountcode or DiscountName.
        if (programs.couponData != null && programs.couponData.getMeta()!= null && programs.couponData.getMeta().getDiscountCalculations() != null && programs.couponData.getMeta().getDiscountCalculations().getDiscount() != null) {
          // Concatenating with "" turns the amount and code into strings, giving "null" if either
          // value is null.
          programs.couponCode = "" + programs.couponData.getMeta().getDiscountCalculations().getDiscount().getAmount();
          programs.appliedCoupon = "" + programs.couponData.getMeta().getDiscountCalculations().getDiscount().getCode();
          intent.putExtra("Discountcode", String.valueOf(programs.couponCode));
          intent.putExtra("DiscountName", String.valueOf(programs.appliedCoupon));
        }
        programs.startActivity(intent);
      }
    }
  }
}
