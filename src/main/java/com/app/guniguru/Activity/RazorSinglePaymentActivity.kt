/*
 * Runs a single Razorpay checkout for a subscription purchase or renewal. onCreate reads the
 * pricing and plan extras, converts the total into the smallest currency unit and asks the backend
 * to create a Razorpay order; when that succeeds, openCheckout opens the Razorpay sheet for that
 * order. Razorpay then calls back onPaymentSuccess or onPaymentError. On success the payment is
 * captured for the order amount and the capture result goes to createSubscriptionAfterPayment,
 * which posts a renewal for renew sources and otherwise just shows the success layout. The
 * razorpayOrder field filled by the order callback is read by both openCheckout and
 * onPaymentSuccess, so the order call must succeed first.
 */
package com.app.guniguru.Activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.app.guniguru.Common.AmountRequest
import com.app.guniguru.Common.OrderCreateRequest
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.Common.TransactionRequest
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.CartDataCouponCode
import com.app.guniguru.Models.CartDatumData
import com.app.guniguru.Models.createSubData
import com.app.guniguru.Models.razorpayCaptureData
import com.app.guniguru.Models.razorpayOrderData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import com.razorpay.Checkout
import com.razorpay.ExternalWalletListener
import com.razorpay.PaymentData
import com.razorpay.PaymentResultListener

import java.lang.reflect.Type
import java.util.HashMap
import java.util.Random
import java.math.BigDecimal
import java.math.RoundingMode

import base.BaseActivity
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.AppConstants
import ui.StringUtils

/**
 * Implements both Razorpay listener interfaces so that Checkout, opened with this activity,
 * reports payment results and wallet choices back here.
 */
class RazorSinglePaymentActivity : BaseActivity() , PaymentResultListener, ExternalWalletListener {

    companion object {
        const val DEFAULT_ERROR_CODE = 0

        /**
         * Reads the activity's pricing fields, so it must run after onCreate has filled them. It
         * only calls renewSubscription when sourceType equals RENEW_SOURCE; for any other source
         * it skips the network call and shows the success screen at once.
         */
        fun createSubscriptionAfterPayment(
            activity: RazorSinglePaymentActivity,
            razorpay: razorpayCaptureData
        ) {

            val message = activity.resources.getString(R.string.please_wait)
            AppConstants.showProgress(activity.activityContext)

            // Form keys use bracket nesting such as payment[discount][code], so each price part is
            // sent as its own field.
            val paymentData: MutableMap<String, String> = HashMap()
            // With a coupon, the breakdown comes from the coupon's discountCalculations, and meta,
            // discountCalculations, discount and tax must all be non-null or the !! throws.
            if (activity.couponData != null) {
                paymentData["payment[sub_total]"] =
                    "" + activity.couponData!!.meta!!.discountCalculations!!.subTotal
                paymentData["payment[discount][code]"] =
                    "" + activity.couponData!!.meta!!.discountCalculations!!.discount!!.code
                paymentData["payment[discount][value]"] =
                    "" + activity.couponData!!.meta!!.discountCalculations!!.discount!!.value
                paymentData["payment[discount][amount]"] =
                    "" + activity.couponData!!.meta!!.discountCalculations!!.discount!!.amount
                paymentData["payment[tax][value]"] =
                    "" + activity.couponData!!.meta!!.discountCalculations!!.tax!!.value
                paymentData["payment[tax][amount]"] =
                    "" + activity.couponData!!.meta!!.discountCalculations!!.tax!!.amount
            } else {
                // Without a coupon, the subtotal and tax come from the intent extras, and the
                // discount keys are still sent but as empty strings.
                paymentData["payment[sub_total]"] = "" + activity.subTotal
                paymentData["payment[discount][code]"] = "" + ""
                paymentData["payment[discount][value]"] = "" + ""
                paymentData["payment[discount][amount]"] = "" + ""
                paymentData["payment[tax][value]"] = "" + activity.taxValue
                paymentData["payment[tax][amount]"] = "" + activity.taxAmount
            }
            // The total is always taken from totalAmount, whichever branch built the rest of the
            // breakdown.
            paymentData["payment[total]"] = "" + activity.totalAmount
            val transaction = TransactionRequest(razorpay.id)

            // String?.equals is null-safe here, so a null or empty sourceType takes the else
            // branch.
            if (activity.sourceType.equals(AppConstants.RENEW_SOURCE)) {
                GuniGuruApp.apiService.renewSubscription(
                    activity.subscriptionId,
                    razorpay.toString(),
                    "" + GuniGuruApp.userData.id,
                    razorpay.orderId,
                    activity.duration,
                    "paid",
                    "active",
                    "manual",
                    "" + activity.itemId,
                    transaction, paymentData
                ).enqueue(object : Callback<ReturnObject> {
                    override fun onResponse(
                        call: Call<ReturnObject>,
                        response: Response<ReturnObject>
                    ) {

                        try {
                            AppConstants.hideProgress()
                            // The body's data is re-serialized and parsed into createSubData; the
                            // screen then swaps the webView for the success layout.
                            if (response.isSuccessful()) {


                                val data = Gson().toJson(response.body()!!.data)
                                Log.e("Login Response", "" + response.toString())
                                val type = object : TypeToken<createSubData>() {}.type
                                val subData: createSubData = Gson().fromJson(data, type)

                                activity.layout_payment_success.visibility = View.VISIBLE
                                activity.webView.visibility = View.GONE

                            } else {

                                // errorBody().string() consumes the stream, so the body can be
                                // read only once.
                                val errorBody = response.errorBody()
                                if (errorBody != null) {
                                    AppConstants.showError(activity.activityContext, errorBody.string())
                                }

                                StringUtils.runInBackground(activity.activityContext, response)

                                // A rejected renewal closes the screen after the error is
                                // reported.
                                activity.finish()

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            AppConstants.showError(activity.activityContext, "" + e.message)
                        }
                    }

                    // A network failure only hides the progress and shows the message; the
                    // activity stays open.
                    override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                        AppConstants.hideProgress()
                        AppConstants.showError(activity.activityContext, "" + t.message)
                    }
                })
            } else {
                // For non-renew sources the captured payment alone completes the flow.
                AppConstants.hideProgress()
                activity.layout_payment_success.visibility = View.VISIBLE
                activity.webView.visibility = View.GONE
            }


        }


    }

    /**
     * Amounts are in major currency units as passed in the extras; onCreate converts totalAmount
     * to the minor unit only for the order request.
     */
    var totalAmount : Double = 0.0
    var subTotal : Double = 0.0
    var taxAmount : Double = 0.0
    var taxValue :String? = null
    var itemId: Int = 0
    var planId : String? = null
    var duration: String? = null
    var subscriptionId: Int = 0
    var currency : String? = null
    /**
     * Set once in onCreate and sent with the order request.
     */
    var receiptId : String? = null
    @BindView(R.id.webView)
    lateinit var webView: WebView
    @BindView(R.id.layout_payment_success)
    lateinit var layout_payment_success: LinearLayout
    val random = Random()
    var discountAmount: String? = ""
    var discountCode: String? = "-"
    var paymentType: String? = "-"
    var sourceType: String? = ""
    var isRenew: String? = "no"

    /**
     * Assigned only in the order-create callback; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var razorpayOrder : razorpayOrderData
    /**
     * Stays null when no couponData extra was passed, which selects the no-coupon branch of
     * createSubscriptionAfterPayment.
     */
    var couponData : CartDataCouponCode? = null
    /**
     * Points at this activity; the callbacks and the companion helper use it for dialogs and
     * progress.
     */
    lateinit var activityContext: RazorSinglePaymentActivity


    @OnClick
    fun onClickDashBoARD(){
        val i = Intent(activityContext, MainActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(i)
    }


    override fun onCreate(savedInstanceState: android.os.Bundle?) {

        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording of the payment screen.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )


        setContentView(R.layout.activity_razor_payment)

        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this)
        // Random value 0 to 9999, zero-padded to four digits; for example 42 gives "#TS0042".
        receiptId = "#TS"+String.format("%04d", Integer.valueOf(random.nextInt(10000)))

        if (intent.hasExtra("subscription_id")) {
            subscriptionId = intent.extras!!.getInt("subscription_id")
        }

        // Falls back to an empty string when no source type extra is present.
        sourceType =
            if (intent.hasExtra(AppConstants.SOURCE_TYPE)) intent.extras!!.getString(AppConstants.SOURCE_TYPE) else ""

        webView.settings.javaScriptEnabled = true

        val context: RazorSinglePaymentActivity = this
        activityContext = context
        // Preloads the Razorpay checkout resources before the order call returns.
        Checkout.preload(getApplicationContext());
        val planType: Type = object : TypeToken<List<CartDatumData>>() {}.type

        // Bundle getters return 0, 0.0 or null for missing keys, so absent extras become zero
        // amounts or null strings.
        totalAmount = intent!!.extras!!.getDouble(AppConstants.TOTAL_AMOUNT)
        currency = intent!!.extras!!.getString(AppConstants.CURRENCY)
        itemId = intent!!.extras!!.getInt("id")
        duration = intent!!.extras!!.getString("duration")
        subTotal = intent!!.extras!!.getDouble("subTotal")
        taxAmount = intent!!.extras!!.getDouble("TAX")
        taxValue = intent!!.extras!!.getString("txtVale")
        discountAmount = intent!!.extras!!.getString("discount_amount")
        discountCode = intent!!.extras!!.getString("discount_code")
        paymentType = intent!!.extras!!.getString("PLANTYPE")
        planId = intent!!.extras!!.getString(AppConstants.PLAN_ID)
        isRenew = intent!!.extras!!.getString("RENEW")
        val couponDataString = intent!!.extras!!.getString("couponData")
        val couponDataType: Type = object : TypeToken<CartDataCouponCode>() {}.type
        // Gson returns null for a null JSON string, so a missing couponData extra leaves
        // couponData null.
        couponData = GsonBuilder().create().fromJson<CartDataCouponCode>(
            couponDataString,
            couponDataType
        )





        val messageResource = R.string.please_wait
        val message = resources.getString(messageResource)
        // Progress is shown here and is hidden on the order-create error paths.
        AppConstants.showProgress(activityContext)

        // Total in the smallest currency unit: whole part * 100 plus the two-digit fraction
        val amountToSend: List<String> = BigDecimal.valueOf(totalAmount).setScale(2, RoundingMode.HALF_UP).toPlainString().replace(".", "#").split("#")
        // Rounding to two places half-up comes first, so 1234.5 becomes "1234.50", splits into
        // 1234 and 50, and gives 123450; 99.999 rounds to "100.00" and gives 10000.
        val amountInPaise = if (amountToSend.size > 1) {
            0 + (amountToSend[0].toInt() * 100) + amountToSend[1].padEnd(2, '0').take(2).toInt()
        } else {
            0 + (amountToSend[0].toInt() * 100)
        }


        // The order is created with the minor-unit amount, the currency extra and the random
        // receipt id.
        val orderData = OrderCreateRequest(amountInPaise, currency, receiptId)
        GuniGuruApp.authApiService.razorPayCreateOrder(orderData).enqueue(object :
            Callback<razorpayOrderData> {
            override fun onResponse(
                call: Call<razorpayOrderData>,
                response: Response<razorpayOrderData>
            ) {

                try {
                    // razorpayOrder must be assigned before openCheckout, which reads its id,
                    // amount and currency.
                    if (response.isSuccessful()) {


                        val data = Gson().toJson(response.body())
                        Log.e("Response", "" + response.toString())
                        val type = object : TypeToken<razorpayOrderData>() {}.type
                        razorpayOrder = Gson().fromJson(data, type)

                        openCheckout()


                    } else {

                        // An order rejected by the server shows an alert and leaves the checkout
                        // unopened.
                        AppConstants.hideProgress()
                        val errorBody = response.errorBody()
                        if (errorBody != null) {
                            AppConstants.showErrorAlert(activityContext, errorBody.string())
                        }

                        StringUtils.runInBackground(activityContext, response)

                    }
                } catch (e: Exception) {
                    // A parsing exception only hides the progress, so the checkout never opens.
                    e.printStackTrace()
                    AppConstants.hideProgress()
                }

            }

            // A network failure during order creation shows a payment-failed dialog whose OK
            // button uses RazorSinglePaymentDialogListener.
            override fun onFailure(call: Call<razorpayOrderData>, t: Throwable) {

                AppConstants.hideProgress()
                val alertDialog =
                    AlertDialog.Builder(activityContext)
                alertDialog.setTitle("Payment Failed!!!")
                alertDialog.setMessage("Your Payment is not completed please try again or after some time.")
                alertDialog.setPositiveButton(
                    "Ok",
                    RazorSinglePaymentDialogListener(activityContext)
                )
                alertDialog.create().show()

            }

        })

    }

    /**
     * Called by Razorpay after the user pays. The payment is captured for the amount and currency
     * stored in razorpayOrder, which is the same minor-unit amount the order was created with.
     */
    override fun onPaymentSuccess(paymentId: String?) {

        layout_payment_success.visibility = View.GONE

        Log.e("SuccessPayment!!!!", "" + paymentId)

        val amountRequest =
            AmountRequest(razorpayOrder.amount, razorpayOrder.currency)


        GuniGuruApp.authApiService.razorPayCapture(paymentId, amountRequest)
            .enqueue(object : Callback<razorpayCaptureData> {
                override fun onResponse(
                    call: Call<razorpayCaptureData>,
                    response: Response<razorpayCaptureData>
                ) {

                    try {
                        if (response.isSuccessful()) {


                            val data = Gson().toJson(response.body())
                            Log.e("Login Response", "" + response.toString())
                            val type = object : TypeToken<razorpayCaptureData>() {}.type
                            val razorpayCaptureSuccess: razorpayCaptureData =
                                Gson().fromJson(data, type)


                            // The companion helper has no implicit instance, so the activity is
                            // passed in explicitly along with the capture result.
                            createSubscriptionAfterPayment(
                                this@RazorSinglePaymentActivity,
                                razorpayCaptureSuccess
                            )


                        } else {

                            // When capture is rejected, no subscription call is made; the error is
                            // shown and the activity stays open.
                            AppConstants.hideProgress()
                            val errorBody = response.errorBody()
                            if (errorBody != null) {
                                AppConstants.showError(activityContext, errorBody.string())
                            }

                            StringUtils.runInBackground(activityContext, response)

                        }
                    } catch (e: Exception) {
                        AppConstants.hideProgress()
                        e.printStackTrace()
                    }

                }

                override fun onFailure(call: Call<razorpayCaptureData>, t: Throwable) {

                    AppConstants.hideProgress()
                    AppConstants.showError(activityContext, "" + t.message)

                }
            })
    }

    /**
     * Called by Razorpay when payment fails or is cancelled. finish only schedules the close, so
     * the log lines after it still run.
     */
    override fun onPaymentError(i: Int, s: String?) {

        layout_payment_success.visibility = View.GONE

        Toast.makeText(activityContext, "Payment Failed", Toast.LENGTH_LONG).show()

        finish()

        Log.e("PaymentError!!!!", "Response"+s)
        Log.e("PaymentError!!!!", "Code"+i)




    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Builds the Razorpay options from razorpayOrder and the logged-in user. order_id ties the
     * payment to the order created in onCreate, and the notes carry the plan and pricing details
     * with the payment. checkout.open(this, ...) routes the result back to onPaymentSuccess or
     * onPaymentError.
     */
    fun openCheckout() {

        val checkout = Checkout()
        checkout.setKeyID(AppConstants.RAZORPAY_KEY_ID)


        try {
            val options = JSONObject()
            options.put("name", GuniGuruApp.userData.name)
            options.put("description", "GuniGuru Payment.")
            options.put("image", GuniGuruApp.userData.image)
            options.put("currency", razorpayOrder.currency)
            options.put("amount",razorpayOrder.amount)
            options.put("order_id",razorpayOrder.id)

            // The user's email and mobile number are prefilled in the checkout form.
            val prefill = JSONObject()
            prefill.put("email", GuniGuruApp.userData.email)
            prefill.put("contact", GuniGuruApp.userData.mobile)
            options.put("prefill", prefill)

            val notes = JSONObject()
            notes.put("plan_id", planId)
            notes.put("user_id", GuniGuruApp.userData.id)
            notes.put("payment_type", paymentType)
            notes.put("is_renew", isRenew)
            notes.put("subtotal", subTotal)
            notes.put("currency", currency)
            notes.put("discount_code", discountCode)
            notes.put("discount_amount", discountAmount)
            notes.put("tax", taxAmount)
            notes.put("total_amount", totalAmount)
            notes.put("payment_from", "ANDROID")

            options.put("notes", notes)
            checkout.open(this, options)
        } catch (e: Exception) {
            // A JSONException from building the options, or a failure to open the checkout, ends
            // in a short toast and no further payment step.
            Toast.makeText(this, "Error in payment: " + e.message, Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    /**
     * A chosen external wallet is only logged; no capture or subscription step follows.
     */
    override fun onExternalWalletSelected(s: String?, paymentData: PaymentData) {
        Log.e("SSSS", "" + s)
        Log.e("paymentData", "" + paymentData.toString())
    }
}
