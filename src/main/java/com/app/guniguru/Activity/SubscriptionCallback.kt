/*
 * Handles the subscription status fetched in onResume. A successful body is round-tripped through
 * Gson into RazorPaySubscriptionData and stored as subscriptionData. A status of authenticated or
 * active, compared ignoring case, leads to submitSubscription; any other status opens the
 * payment-failed dialog. HTTP errors pass the error body to AppConstants.showError, and network
 * failures only hide the progress indicator.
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

class SubscriptionCallback(private val activity: RazorSubscriptionActivity) :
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
                val postDataType: Type = SubscriptionTypeToken().type
                val postData: RazorPaySubscriptionData = Gson().fromJson(result, postDataType)

                // Stored first because submitSubscription reads activity.subscriptionData rather
                // than taking the result as an argument.
                activity.subscriptionData = postData
                // For example, "Active" or "AUTHENTICATED" submits the record, while "created"
                // shows the failure dialog.
                if (
                    activity.subscriptionData.status.equals("authenticated", true) ||
                    activity.subscriptionData.status.equals("active", true)
                ) {
                    RazorSubscriptionActivity.submitSubscription(activity)
                } else {
                    RazorSubscriptionActivity.showPaymentFailed(activity)
                }
            } else {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    AppConstants.showError(activity.selfActivity, errorBody.string())
                }
                StringUtils.runInBackground(activity.selfActivity, response)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<RazorPaySubscriptionData>, t: Throwable) {
        AppConstants.hideProgress()
    }


}
