/*
 * Handles the reply to the create-subscription request that submitSubscription sends, which is the
 * last step of the checkout flow. On success with non-null data, it parses the data as
 * createSubData and swaps the checkout WebView for the success layout. On an HTTP error, it passes
 * the error body text to AppConstants.showError and the response to StringUtils.runInBackground. A
 * network failure hides the progress indicator and passes the failure message, or a fallback text,
 * to showError.
 */
package com.app.guniguru.Activity

import android.util.Log
import android.view.View
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.Models.createSubData
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.StringUtils
import java.lang.reflect.Type
import ui.AppConstants

class CreateSubscriptionCallback(private val activity: RazorSubscriptionActivity) :
    Callback<ReturnObject> {
    override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
        try {
            val success: Boolean
            // The progress indicator is hidden before the response is examined, so both branches
            // start with it cleared; if this step throws, the callback returns and nothing else
            // runs.
            try {
                AppConstants.hideProgress()
                success = response.isSuccessful
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            if (success) {
                // An empty success body or missing data means the subscription was not confirmed,
                // so the user is told instead of the success layout being shown.
                val responseData = response.body()?.data
                if (responseData == null) {
                    AppConstants.showError(activity.selfActivity, "Subscription could not be confirmed. Please try again.")
                    return
                }
                // The data is turned back into JSON and parsed with the type token, so the data
                // field can be read as createSubData.
                val jsonBody = Gson().toJson(responseData)
                Log.e("Login Response", response.toString())
                val postDataType: Type = CreateSubscriptionTypeToken().type
                val postData: createSubData = Gson().fromJson(jsonBody, postDataType)
                activity.layout_payment_success.visibility = View.VISIBLE
                activity.webView.visibility = View.GONE
            } else {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    AppConstants.showError(activity.selfActivity, errorBody.string())
                }
                StringUtils.runInBackground(activity.selfActivity, response)
            }
        } catch (e: Exception) {
            // Any exception thrown while handling the response is only printed, and the screen
            // stays as it was.
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
        AppConstants.hideProgress()
        t.printStackTrace()
        AppConstants.showError(activity.selfActivity, t.localizedMessage ?: "Subscription could not be recorded. Please check your connection and try again.")
    }
}
