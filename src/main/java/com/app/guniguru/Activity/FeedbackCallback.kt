/*
 * Handles the reply to a feedback submission. On success it marks the rating as submitted, swaps
 * the feedback form for the thank-you layout and shows the server's message. Otherwise it shows
 * the error body and passes the response to StringUtils.runInBackground. Any exception during
 * handling is only printed.
 */
package com.app.guniguru.Activity

import android.util.Log
import android.view.View
import com.app.guniguru.Common.ReturnObject
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.StringUtils
import ui.AppConstants

class FeedbackCallback(val activity: FeedbackActivity) :
    Callback<ReturnObject?> {
    override fun onResponse(call: Call<ReturnObject?>, response: Response<ReturnObject?>) {
        try {
            AppConstants.hideProgress()
            val instance = activity
            if (response.isSuccessful) {
                // The message goes through Gson, so a string such as Done reaches the dialog
                // wrapped in JSON quotes as "Done".
                val json = Gson().toJson(response.body()!!.getMessage())
                Log.e("Login Response", response.toString())
                instance.ratingSubmitted = true
                instance.layout_thankYou.visibility = View.VISIBLE
                instance.layout_feedback.visibility = View.GONE
                AppConstants.showError(
                    instance.activity, json
                )
            } else {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    AppConstants.showError(
                        instance.activity, errorBody.string()
                    )
                }
                StringUtils.runInBackground(instance.activity, response)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<ReturnObject?>, e: Throwable) {
        AppConstants.hideProgress()
        // When the throwable has no message, its toString is shown instead.
        AppConstants.showError(
            activity.activity, e.message ?: e.toString()
        )
    }
}
