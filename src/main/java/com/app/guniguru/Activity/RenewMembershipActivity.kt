/*
 * Shows a renewal checkout for an existing subscription. onCreate parses the order passed as JSON
 * in the launching intent, fetches the plan list, picks the plan whose id matches the order's plan
 * id, and fills the price, tax and total views from that plan's monthly or yearly cart figures.
 * The apply and remove coupon buttons post a discount request for the same plan and duration, and
 * the response replaces both the shown figures and the stored total and tax amount. Continue
 * payment forwards these shared fields, plus any coupon result, to RazorSinglePaymentActivity, so
 * what it sends depends on which callbacks have already completed.
 */
package com.app.guniguru.Activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import base.BaseActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.app.guniguru.Common.DiscountRequest
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.CartDataCouponCode
import com.app.guniguru.Models.ItemData
import com.app.guniguru.Models.OrderHistoryModel
import com.app.guniguru.Models.PlanData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.AppConstants
import ui.StringUtils
import network.NetworkUtils

class RenewMembershipActivity : BaseActivity() {

    /**
     * Set only when a fetched plan's id equals the order's subscription_plan_id; it stays null if
     * none matches, the fetch fails or parsing throws, and onClickContinuePayment then does
     * nothing.
     */
    var selectedPlan: PlanData?              = null
    /**
     * Filled only in onClickContinuePayment, as text built from the coupon's discount amount.
     */
    var discountAmount: String               = ""
    val plans: ArrayList<PlanData>           = ArrayList()
    /**
     * onCreate overwrites this with lowercase "monthly" or "yearly" once a plan matches; it is
     * forwarded as PLANTYPE.
     */
    var planType: String?                    = "Yearly"
    lateinit var activity: RenewMembershipActivity
    /**
     * Currency of the plan item for the chosen duration; the local or USD item is picked by
     * comparing the user's currency code with AppConstants.CURRENCY_CODE_LOCAL, ignoring case.
     */
    var currency:String?=null
    var taxValue:String?=null
    /**
     * subTotal, total and taxAmount start from the plan's cart figures; a coupon response later
     * replaces total and taxAmount but leaves subTotal unchanged.
     */
    var subTotal:Double=0.0
    var total:Double=0.0
    var taxAmount:Double=0.0

    /**
     * ButterKnife fills these nullable view fields during ButterKnife.bind in onCreate; they are
     * null before that call, which is why later code dereferences them with !!.
     */
    @JvmField
    @BindView(R.id.img_back)
    var img_back  : AppCompatImageView? = null
    @JvmField
    @BindView(R.id.tv_plan_name)
    var tv_plan_name : AppCompatTextView? = null
    @JvmField
    @BindView(R.id.tv_plan_yearly)
    var tv_plan_yearly : AppCompatTextView? = null
    @JvmField
    @BindView(R.id.layout_CouponCode)
    var layout_CouponCode : LinearLayout? = null
    @JvmField
    @BindView(R.id.layout_discount)
    var layout_discount : LinearLayout? = null

    @JvmField
    @BindView(R.id.et_coupon_code)
    var et_coupon_code : AppCompatEditText? = null
    @JvmField
    @BindView(R.id.txt_title_name)
    var txt_title_name: AppCompatTextView? =null

    @JvmField
    @BindView(R.id.tv_sub_total)
    var tv_sub_total: AppCompatTextView? =null

    @JvmField
    @BindView(R.id.tv_total_payment)
    var tv_total_payment: AppCompatTextView? =null

    @JvmField
    @BindView(R.id.tv_tax_value)
    var tv_tax_value: AppCompatTextView? =null

    @JvmField
    @BindView(R.id.tv_discount)
    var tv_discount : AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_tax)
    var tv_tax : AppCompatTextView? = null


    @JvmField
    @BindView(R.id.tv_coupon_code)
    var tv_coupon_code: AppCompatTextView? =null
    @JvmField
    @BindView(R.id.tv_appliedCodePer)
    var tv_appliedCodePer: AppCompatTextView? =null

    /**
     * Set in onCreate from the intent JSON; reading it before that throws.
     */
    lateinit var orderHistory: OrderHistoryModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE stops screenshots and hides this screen's content in the recent-apps view.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_renew_membership)
        ButterKnife.bind(this)
        val bundle = intent.extras
        // The launching intent must carry extras holding the order JSON under
        // AppConstants.EXTRA_DATA; without extras the !! throws.
        val dataJson = bundle!!.getString(AppConstants.EXTRA_DATA)
        activity = this
        val type = object : TypeToken<OrderHistoryModel>() {}.type
        orderHistory = GsonBuilder().create().fromJson(dataJson, type)
        txt_title_name!!.text = resources.getString(R.string.renewMembership)
        tv_plan_name!!.text   = "" + orderHistory.subscription_plan_name
        resources.getString(R.string.please_wait)
        // The progress dialog opened here is closed in both onResponse and onFailure.
        AppConstants.showProgress(activity)
        GuniGuruApp.apiService.getsubscriptionPlans().enqueue(object : Callback<ReturnObject?> {
                override fun onResponse(call: Call<ReturnObject?>, response: Response<ReturnObject?>) {
                    try {
                        AppConstants.hideProgress()
                        if (response.isSuccessful) {
                            // The untyped data field is serialised back to JSON and parsed again
                            // so that Gson can build a typed List<PlanData>.
                            val data = Gson().toJson(response.body()!!.data)
                            Log.e("Login Response", response.toString())
                            val plan1: Type  = object : TypeToken<List<PlanData?>?>() {}.type
                            val plan: List<PlanData> = Gson().fromJson(data, plan1)
                            plans.addAll(plan)
                            // Takes the first plan with a matching id and stops searching.
                            for (planData in plans){
                                if(orderHistory.subscription_plan_id==planData.id){
                                    selectedPlan = planData
                                    break
                                }
                            }
                            if(selectedPlan!=null){
                                // The comparison is case-sensitive, so any duration other than
                                // exactly "monthly" takes the yearly branch.
                                if(orderHistory.duration.equals("monthly")){

                                    planType    = "monthly"
                                    subTotal    = selectedPlan!!.cartCalculations.monthly.subTotal
                                    total       = selectedPlan!!.cartCalculations.monthly.total
                                    taxAmount   = selectedPlan!!.cartCalculations.monthly.tax.amount
                                    taxValue    = selectedPlan!!.cartCalculations.monthly.tax.value
                                    val items   = if (GuniGuruApp.userData.currency!!.code.equals(AppConstants.CURRENCY_CODE_LOCAL, ignoreCase = true)) selectedPlan!!.razorpayMonthlyJson!!.item!!
                                    else selectedPlan!!.razorpayMonthlyJsonUSD.item!!
                                    currency = items.currency
                                }else{
                                    planType            = "yearly"
                                    subTotal            = selectedPlan!!.cartCalculations.yearly.subTotal
                                    total               = selectedPlan!!.cartCalculations.yearly.total
                                    taxAmount           = selectedPlan!!.cartCalculations.yearly.tax.amount
                                    taxValue            = selectedPlan!!.cartCalculations.yearly.tax.value


                                    val itemData:ItemData? = if (GuniGuruApp.userData.currency!!.code.equals(AppConstants.CURRENCY_CODE_LOCAL, ignoreCase = true)) selectedPlan!!.razorpayYearlyJson.item
                                    else selectedPlan!!.razorpayYearlyJsonUSD.item

                                    currency = itemData!!.currency
                                }

                                // These views show raw numbers with no currency symbol.
                                tv_tax_value!!.text      = ""+taxAmount
                                tv_sub_total!!.text      = ""+subTotal
                                // For example, a total of 1180.0 and a duration of "yearly" give
                                // "1180.0 yearly".
                                tv_plan_yearly!!.text    = total.toString() + " " + orderHistory.duration
                                tv_total_payment!!.text  = String.format("Total Payment %s", total)

                            }
                        } else {
                            val loginResponse = response.errorBody()
                            if (loginResponse != null) {
                                AppConstants.showError(activity, loginResponse.string())
                            }
                            // On an error response, the error body is shown first, then the
                            // response is passed to StringUtils.runInBackground.
                            StringUtils.runInBackground(activity, response)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        selectedPlan = null
                        Toast.makeText(activity, "Unable to load plan details", Toast.LENGTH_LONG).show()
                    }
                }
                // On a network failure only the dialog is closed; selectedPlan stays null.
                override fun onFailure(call: Call<ReturnObject?>, throwable: Throwable) {
                    AppConstants.hideProgress()
                }
            })
    }

    @OnClick(R.id.img_back)
    fun onClickBack(){
        finish()
    }

    /**
     * Holds the latest coupon response; it is cleared after a removal, so only an applied coupon
     * reaches the payment screen.
     */
    var cartCoupon: CartDataCouponCode? = null
    @OnClick(R.id.tv_apply)
    fun onClickApply(){
        // Taps are ignored without a message when the device is offline.
        if (NetworkUtils.isOnline(activity)) {
            applyCoupon(false)
        }
    }

    @OnClick(R.id.tv_remove_coupon)
    fun onClicRemoveCoupon(){
        if (NetworkUtils.isOnline(activity)) {
            applyCoupon(true)
        }
    }

    /**
     * Removing sends an empty code with the order's duration, and applying sends the typed code;
     * both responses go through updateCartViews, so the shown totals always follow the last reply.
     */
    fun applyCoupon(isRemove:Boolean) {

        resources.getString(R.string.please_wait)
        AppConstants.showProgress(activity)
        val discountRequest: DiscountRequest = if(isRemove){
            DiscountRequest("",orderHistory.duration)
        }else{
            DiscountRequest(et_coupon_code!!.text.toString(),orderHistory.duration)
        }

        // The plan id is sent as a string, and the duration must match the one used for the plan's
        // figures.
        GuniGuruApp.apiService.subscriptionDiscount(""+orderHistory.subscription_plan_id,discountRequest).enqueue(object:
            Callback<CartDataCouponCode?> {
            override fun onResponse(call: Call<CartDataCouponCode?>, response: Response<CartDataCouponCode?>) {
                try {
                    // The code field is cleared on every response, before success is checked.
                    et_coupon_code!!.setText("")
                    AppConstants.hideProgress()
                    if (response.isSuccessful) {
                        val data = Gson().toJson(response.body())
                        Log.e("Login Response", response.toString())
                        val listType = object : TypeToken<CartDataCouponCode?>() {}.type
                        cartCoupon = null
                        cartCoupon = Gson().fromJson<CartDataCouponCode>(data, listType)
                        // The views are refreshed from the response before the removal branch
                        // clears cartCoupon, so a removal still shows the figures the server
                        // returned.
                        updateCartViews(cartCoupon!!)
                        if(isRemove){
                            layout_CouponCode!!.visibility = View.GONE
                            cartCoupon = null
                        }else{
                            layout_CouponCode!!.visibility = View.VISIBLE
                            Toast.makeText(activity, cartCoupon?.message, Toast.LENGTH_LONG).show()
                        }
                    } else {
                        AppConstants.hideProgress()
                        val loginResponse = response.errorBody()
                        if (loginResponse != null) {
                            AppConstants.showError(activity, loginResponse.string())
                        }
                        StringUtils.runInBackground(activity, response)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // On failure the existing totals and cartCoupon stay as they were.
            override fun onFailure(call: Call<CartDataCouponCode?>, throwable: Throwable) {
                AppConstants.hideProgress()
            }
        })
    }

    /**
     * Writes the discount response into the cart views and into total and taxAmount, which
     * onClickContinuePayment forwards; with currency symbol "$" and subTotal 900.0 the sub-total
     * reads "$ 900.0".
     */
    private fun updateCartViews(it: CartDataCouponCode) {
        if(it.meta.discountCalculations.currency!=null){
            tv_sub_total!!.text     = it.meta.discountCalculations.currency.symbol +" "+ it.meta.discountCalculations.subTotal
            tv_total_payment!!.text = "Total Payment " + it.meta.discountCalculations.currency.symbol +" "+it.meta.discountCalculations.total
        }else{
            tv_sub_total!!.text     = ""+ it.meta.discountCalculations.subTotal
            tv_total_payment!!.text = "Total Payment " +it.meta.discountCalculations.total
        }

        total    = it.meta.discountCalculations.total
        taxAmount   = it.meta.discountCalculations.tax.amount

        // The currency may be absent; amounts are then shown without a symbol
        val currencyPrefix = if (it.meta.discountCalculations.currency != null) it.meta.discountCalculations.currency.symbol + " " else ""
        // Value and type are joined without a space; for example, value "18" and type "%" give
        // "Tax 18%".
        tv_tax!!.text = "Tax " + it.meta.discountCalculations.tax.value + it.meta.discountCalculations.tax.type
        tv_tax_value!!.text  = currencyPrefix + it.meta.discountCalculations.tax.amount


        // With no discount block, the discount row keeps whatever visibility it had before.
        if(it.meta.discountCalculations?.discount!=null){
            val discountCalculations = it.meta.discountCalculations!!.discount
            // An amount of exactly 0.0 hides the discount row instead of showing a zero discount.
            if(discountCalculations!!.amount==0.0){
                layout_discount!!.visibility = View.GONE
            }else{
                layout_discount!!.visibility = View.VISIBLE
                // For example, prefix "$ " and amount 50.0 give "- $ 50.0".
                tv_discount!!.text = "- "+currencyPrefix+discountCalculations!!.amount
                tv_coupon_code!!.text = discountCalculations!!.code
                tv_appliedCodePer!!.text = "Applied Code "+discountCalculations!!.value+discountCalculations!!.type
            }
        }
    }
    
    
    
    @OnClick(R.id.btn_conti_payment)
    fun onClickContinuePayment(){
        // Without a matched plan the tap is ignored, so no payment screen opens until the plan
        // fetch succeeds.
        if (selectedPlan == null) return
        val intent = Intent(activity,RazorSinglePaymentActivity::class.java)
        // This total is the coupon-adjusted value once a coupon response has arrived, and
        // otherwise the plan's own total.
        intent.putExtra(AppConstants.EXTRA_DATA,total)
        intent.putExtra(AppConstants.EXTRA_PLAN_ID,selectedPlan!!.id.toString())
        // The payment screen sends this as the renewal's subscription_plan_id.
        intent.putExtra(AppConstants.ID,selectedPlan!!.id)
        intent.putExtra("subscription_id",orderHistory.id)
        intent.putExtra("subTotal",subTotal)
        intent.putExtra("txtAmonunt",taxAmount)
        intent.putExtra("txtVale",taxValue)
        intent.putExtra("RENEW","yes")
        intent.putExtra("duration",orderHistory.duration)
        intent.putExtra(AppConstants.EXTRA_CURRENCY,currency)
        intent.putExtra(AppConstants.EXTRA_TYPE, AppConstants.TYPE_RENEW)
        // Gson writes the text "null" when no coupon is held.
        intent.putExtra("couponData",Gson().toJson(cartCoupon))
        intent.putExtra("PLANTYPE",planType)
        // TAX repeats taxAmount, which is already sent as txtAmonunt.
        intent.putExtra("TAX",taxAmount)
        // The discount code and amount are added only when the coupon response contains a discount
        // block; an amount of 50.0 is sent as the text "50.0".
        if (cartCoupon != null) {
            if (cartCoupon?.meta != null) {
                if (cartCoupon?.meta!!.discountCalculations != null) {
                    if (cartCoupon?.meta?.discountCalculations?.discount != null) {
                        discountAmount = "" + cartCoupon?.meta?.discountCalculations?.discount?.amount
                        intent.putExtra("discount_code", "" + cartCoupon?.meta?.discountCalculations?.discount?.code)
                        intent.putExtra("discount_amount", discountAmount)
                    }
                }
            }
        }
        startActivity(intent)
    }
}
