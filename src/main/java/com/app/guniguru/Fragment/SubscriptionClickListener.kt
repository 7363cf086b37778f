/*
 * Confirms a subscription choice from a dialog held by the Programs fragment. Each click first
 * dismisses the dialog. With the trial box checked, it sends a free enrollment with the user id,
 * selected plan id and razorpayPeriod, answered by SubscriptionCallback. Otherwise it opens
 * RazorSinglePaymentActivity with extras for the total, subtotal, tax, currency, period, billing
 * cycle and coupon JSON. The two payment branches are picked by whether the coupon layout is
 * visible, and they differ in the "txtAmonunt" extra. When the coupon data holds a discount, its
 * amount and code are also written back into Programs.
 */
package com.app.guniguru.Fragment

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.app.guniguru.Activity.RazorSinglePaymentActivity
import com.app.guniguru.Common.SubscriptionEnrollmentRequest
import com.app.guniguru.GuniGuruApp
import com.google.gson.Gson
import com.pdv.guniguru.R
import ui.AppConstants

/**
 * Reads the selection and prices from programs at click time, not when the listener is created.
 */
class SubscriptionClickListener(
    val programs: Programs,
    val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        // checkTrial, selectedPlan and tv_tax_value are read with !!, so a null one throws at
        // click time.
        if(programs.checkTrial!!.isChecked){
            programs.resources.getString(R.string.please_wait)
            AppConstants.showProgress(programs.activity)

            // The user id goes as a string by concatenation, e.g. 42 gives "42".
            GuniGuruApp.apiService.createSubscriptionsManualFree(
                SubscriptionEnrollmentRequest(""+GuniGuruApp.userData.id, programs.selectedPlan!!.id, programs.razorpayPeriod)).enqueue(
                SubscriptionCallback(programs)
            )
        }
        else{
            // With the coupon row visible, "txtAmonunt" carries the tax label text; otherwise it
            // carries taxAmount.
            if(programs.layout_CouponCode!!.visibility == View.VISIBLE){
                var taxT1 = programs.tv_tax_value!!.text.toString();
                // Drops the currency symbol before the space of the tax label, e.g. "₹ 18.0" gives
                // "18.0". A label without a space is kept whole.
                var taxT2 = taxT1.substring(taxT1.indexOf(" ") + 1)
                // Stays 0.0 when the part after the space is not a number, e.g. an empty label or
                // "18%".
                var taxT3 = 0.00
                try{
                    taxT3 = taxT2.toDouble()
                }
                catch (exception:Exception){
                }
                var paymentIntent = Intent(programs.activity, RazorSinglePaymentActivity::class.java)
                paymentIntent.putExtra(AppConstants.KEY_TOTAL_PAYMENT, programs.totalPayment)
                paymentIntent.putExtra(AppConstants.KEY_PLAN_ID, programs.selectedPlan!!.id.toString())
                paymentIntent.putExtra("subTotal",programs.subTotal)
                // The label text goes unparsed, e.g. "₹ 18.0", while "TAX" below carries the
                // parsed 18.0.
                paymentIntent.putExtra("txtAmonunt",programs.tv_tax_value!!.text.toString())
                paymentIntent.putExtra("txtVale",programs.taxValue)
                paymentIntent.putExtra("duration", programs.razorpayPeriod)
                paymentIntent.putExtra("RENEW", "no")
                paymentIntent.putExtra(AppConstants.KEY_CURRENCY, programs.razorpayCurrency)
                paymentIntent.putExtra("couponData", Gson().toJson(programs.couponData))
                paymentIntent.putExtra("PLANTYPE", programs.billingCycle)
                paymentIntent.putExtra("TAX", taxT3)
                // subTotal goes out twice: as its own type under "subTotal" and as a String under
                // "SUBTOTAL".
                paymentIntent.putExtra("SUBTOTAL", programs.subTotal.toString())
                // Discount extras are added only when coupon data, meta, discountCalculations and
                // discount are all non-null. For example, amount 50 and code ABC set couponCode to
                // "50" and appliedCoupon to "ABC".
                if(programs.couponData!=null && programs.couponData!!.meta!=null && programs.couponData!!.meta.discountCalculations!=null && programs.couponData!!.meta.discountCalculations.discount!=null){
                    programs.couponCode = ""+programs.couponData!!.meta.discountCalculations.discount.amount
                    programs.appliedCoupon = ""+programs.couponData!!.meta.discountCalculations.discount.code
                    paymentIntent.putExtra("discount_code",programs.appliedCoupon.toString())
                    paymentIntent.putExtra("discount_amount",programs.couponCode.toString())
                }
                programs.startActivity(paymentIntent)
            }
            else{
                // Same tax parsing as the coupon branch: the text after the first space, or 0.0
                // when it is not a number.
                var taxT1 = programs.tv_tax_value!!.text.toString();
                var taxT2 = taxT1.substring(taxT1.indexOf(" ") + 1)
                var taxT3 = 0.00
                try{
                    taxT3 = taxT2.toDouble()
                }
                catch (exception:Exception){
                }
                var paymentIntent = Intent(programs.activity, RazorSinglePaymentActivity::class.java)
                paymentIntent.putExtra(AppConstants.KEY_TOTAL_PAYMENT, programs.totalPayment)
                paymentIntent.putExtra(AppConstants.KEY_PLAN_ID, programs.selectedPlan!!.id.toString())
                paymentIntent.putExtra("subTotal",programs.subTotal)
                // Here taxAmount is sent instead of the label text.
                paymentIntent.putExtra("txtAmonunt",programs.taxAmount)
                paymentIntent.putExtra("txtVale",programs.taxValue)
                paymentIntent.putExtra(AppConstants.KEY_CURRENCY, programs.razorpayCurrency)
                paymentIntent.putExtra("duration", programs.razorpayPeriod)
                paymentIntent.putExtra("RENEW", "no")
                paymentIntent.putExtra("couponData", Gson().toJson(programs.couponData))
                paymentIntent.putExtra("PLANTYPE", programs.billingCycle)
                paymentIntent.putExtra("TAX", taxT3)
                paymentIntent.putExtra("SUBTOTAL", programs.subTotal.toString())
                // Same discount rule as above; the extras are written from couponCode and
                // appliedCoupon directly.
                if(programs.couponData!=null && programs.couponData!!.meta!=null && programs.couponData!!.meta.discountCalculations!=null && programs.couponData!!.meta.discountCalculations.discount!=null){
                    programs.couponCode = ""+programs.couponData!!.meta.discountCalculations.discount.amount
                    programs.appliedCoupon = ""+programs.couponData!!.meta.discountCalculations.discount.code
                    paymentIntent.putExtra("discount_code",programs.appliedCoupon)
                    paymentIntent.putExtra("discount_amount",programs.couponCode)
                }
                programs.startActivity(paymentIntent)
            }
        }

    }
}
