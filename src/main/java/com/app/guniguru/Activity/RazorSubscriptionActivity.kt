/*
 * Runs a Razorpay subscription checkout inside a WebView and records the result with the app's
 * backend. onCreate reads the plan from the launching intent and requests a subscription;
 * PlanCallback opens the returned short URL and stores subscriptionId. Each later onResume with a
 * non-empty subscriptionId fetches the subscription. SubscriptionCallback stores it and, when its
 * status is authenticated or active, calls submitSubscription, whose CreateSubscriptionCallback
 * reveals the success layout. The callbacks share state only through this activity's public fields
 * and selfActivity.
 */
package com.app.guniguru.Activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.Toast
import base.BaseActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.app.guniguru.Common.RazorpaySubscriptionRequest
import com.app.guniguru.Common.SubscriptionRequest
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.RazorPaySubscriptionData
import com.pdv.guniguru.R
import com.razorpay.Checkout
import com.razorpay.ExternalWalletListener
import com.razorpay.PaymentData
import com.razorpay.PaymentResultListener
import ui.AppConstants
import java.util.Calendar

class RazorSubscriptionActivity : BaseActivity(), PaymentResultListener,
    ExternalWalletListener {
    @BindView(R.id.layout_payment_success)
    lateinit var layout_payment_success: LinearLayout

    @BindView(R.id.webView)
    lateinit var webView: WebView

    /**
     * amount, planType and planId come from the launching intent; submitSubscription later sends
     * planType to the backend.
     */
    var amount: Int = 0
    var planType: String? = null
    var planId: String? = null
    /**
     * Set only by SubscriptionCallback, and read by submitSubscription, so that method must not
     * run before a successful status fetch or the lateinit access throws.
     */
    lateinit var subscriptionData: RazorPaySubscriptionData
    /**
     * Empty until PlanCallback stores the created subscription's id; onResume treats the empty
     * value as "nothing to poll yet".
     */
    var subscriptionId: String = ""
    var isTrial = false

    lateinit var selfActivity: RazorSubscriptionActivity

    /**
     * Bridge that page JavaScript can call as PaymentInterface.error and PaymentInterface.success
     * once PlanCallback registers it; both methods only log the message.
     */
    class PaymentJsInterface {

        @JavascriptInterface
        fun error(message: String) {
            Log.e("....", "$message Error")
        }

        @JavascriptInterface
        fun success(message: String) {
            Log.e("Success...", "$message Succcesss")

        }
    }

    @SuppressLint("JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots of the checkout and its display on non-secure screens.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        setContentView(R.layout.activity_razor_payment)
        ButterKnife.bind(this)

        webView.settings.javaScriptEnabled = true

        selfActivity = this
        Checkout.preload(getApplicationContext())
        // Every extra is read through extras!!, so the activity must be launched with an intent
        // that carries extras or it throws here.
        val price = intent.extras!!.getDouble(AppConstants.PRICE)
        planType = intent.extras!!.getString(AppConstants.PLAN_TYPE)
        amount = intent.extras!!.getInt(AppConstants.AMOUNT)
        val subAmount = intent.extras!!.getString("SUBTOTAL")
        planId = intent.extras!!.getString(AppConstants.PLAN_ID)
        val planType = intent.extras!!.getString("PLANTYPE")
        val duration = intent.extras!!.getString(AppConstants.DURATION)
        val Tax = intent.extras!!.getString("TAX")
        val Discountcode = intent.extras!!.getString("Discountcode")
        val DiscountName = intent.extras!!.getString("DiscountName")
        if (intent.hasExtra("isTrial")) {
            isTrial = intent.extras!!.getBoolean("isTrial")
        }

        resources.getString(R.string.please_wait)
        AppConstants.showProgress(selfActivity)
        // A trial delays the subscription start by 15 days, sent as Unix seconds: if now plus 15
        // days is 1234567890123 ms, the request gets "1234567890".
        val razorpaySubscriptionRequest: RazorpaySubscriptionRequest? = if (isTrial) {
            val cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_MONTH, 15)
            RazorpaySubscriptionRequest(
                planId,
                amount,
                (cal.timeInMillis / 1000L).toString()
            )
        } else {
            RazorpaySubscriptionRequest(planId, amount)
        }

        GuniGuruApp.authApiService.razorPaySubscriptionPlan(razorpaySubscriptionRequest)
            .enqueue(PlanCallback(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume once a subscription id exists, so each return to the activity
        // re-checks the subscription status.
        if (!subscriptionId.equals("")) {
            GuniGuruApp.authApiService.razorPaySubscriptionByID(subscriptionId)
                .enqueue(SubscriptionCallback(this))
        }
    }

    companion object {

        @JvmStatic
        fun showPaymentFailed(activity: RazorSubscriptionActivity) {
            // The dialog is built on selfActivity, and its OK button is handled by
            // RazorSubscriptionDialogListener.
            val builder = AlertDialog.Builder(activity.selfActivity)
            builder.setTitle("Payment Failed!!!")
            builder.setMessage("Your Payment is not completed please try again or after some time.")
            builder.setPositiveButton("Ok", RazorSubscriptionDialogListener(activity))

            val alert = builder.create()
            alert.show()
        }


        @JvmStatic
        fun submitSubscription(activity: RazorSubscriptionActivity) {
            activity.resources.getString(R.string.please_wait)
            AppConstants.showProgress(activity.selfActivity)
            // Combines the user id, the stored subscriptionId, planType and the fetched
            // subscriptionData into the backend record.
            val createSubRequest = SubscriptionRequest(
                GuniGuruApp.userData.id,
                activity.subscriptionId,
                activity.subscriptionData.id,
                activity.subscriptionData.planId,
                activity.subscriptionData.shortUrl,
                activity.planType,
                activity.subscriptionData,
                activity.subscriptionData.status
            )
            GuniGuruApp.apiService.createSubscription(createSubRequest)
                .enqueue(CreateSubscriptionCallback(activity))
        }
    }

    @OnClick
    fun onClickDashBoARD() {
        val intent = Intent(selfActivity, MainActivity::class.java)
        // CLEAR_TOP closes the activities above an existing MainActivity in the task, so the
        // dashboard does not stack on top of the checkout.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * Called by Razorpay Checkout when a payment fails: the success layout is hidden, a toast is
     * shown and the activity finishes.
     */
    override fun onPaymentError(code: Int, response: String?) {
        layout_payment_success.visibility = View.GONE
        Toast.makeText(selfActivity, "Payment Failed", Toast.LENGTH_LONG).show()
        finish()
        Log.e("PaymentError!!!!", "Response" + response)
        Log.e("PaymentError!!!!", "Code" + code)
    }

    override fun onPaymentSuccess(paymentId: String?) {
        layout_payment_success.visibility = View.VISIBLE
        Log.e("SuccessPayment!!!!", "" + paymentId)
    }

    override fun onExternalWalletSelected(walletName: String?, paymentData: PaymentData?) {
        Log.e("SSSS", "" + walletName)
        Log.e("paymentData", "" + paymentData!!.toString())
    }

}
