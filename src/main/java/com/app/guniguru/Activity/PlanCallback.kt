/*
 * Handles the reply to the plan request sent from RazorSubscriptionActivity.onCreate. A successful
 * body is round-tripped through Gson into RazorPaySubscriptionData. Its shortUrl is opened in the
 * activity's WebView, and its id is stored as subscriptionId, which lets onResume start polling
 * the subscription. HTTP errors pass the error body to AppConstants.showErrorAlert, and transport
 * failures open the payment-failed dialog.
 */
package com.app.guniguru.Activity

import android.util.Log
import com.app.guniguru.Models.RazorPaySubscriptionData
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.StringUtils
import java.lang.reflect.Type
import ui.AppConstants

class PlanCallback(private val activity: RazorSubscriptionActivity) :
    Callback<RazorPaySubscriptionData> {

    override fun onResponse(
        call: Call<RazorPaySubscriptionData>,
        response: Response<RazorPaySubscriptionData>
    ) {
        try {
            val success: Boolean
            try {
                AppConstants.hideProgress()
                success = response.isSuccessful
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            if (success) {
                val result = Gson().toJson(response.body())
                Log.e("Response", response.toString())
                val postDataType: Type = PlanTypeToken().type
                val postData: RazorPaySubscriptionData = Gson().fromJson(result, postDataType)

                val jsinterface = RazorSubscriptionActivity.PaymentJsInterface()
                // The bridge is added before loadUrl because a WebView only exposes an added
                // interface to pages loaded after the call; page scripts reach it under the name
                // PaymentInterface.
                activity.webView.addJavascriptInterface(jsinterface, "PaymentInterface")
                activity.webView.loadUrl(postData.shortUrl)
                // Set only after the checkout page has started loading, so onResume does not poll
                // before a subscription id exists.
                activity.subscriptionId = postData.id
            } else {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    AppConstants.showErrorAlert(activity.selfActivity, errorBody.string())
                }
                StringUtils.runInBackground(activity.selfActivity, response)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<RazorPaySubscriptionData>, t: Throwable) {
        AppConstants.hideProgress()
        RazorSubscriptionActivity.showPaymentFailed(activity)
    }

}
