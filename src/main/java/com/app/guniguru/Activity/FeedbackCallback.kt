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
    override fun onResponse(b: Call<ReturnObject?>, z: Response<ReturnObject?>) {
        try {
            AppConstants.hideProgress()
            val instance = activity
            if (z.isSuccessful) {
                // The server message is shown as JSON text, so a plain string keeps its quotes,
                // e.g. "Thanks" rather than Thanks.
                val json = Gson().toJson(z.body()!!.getMessage())
                Log.e("Login Response", z.toString())
                // ratingSubmitted is set and the form is swapped for the thank-you layout only on
                // success.
                instance.ratingSubmitted = true
                instance.layout_thankYou.visibility = View.VISIBLE
                instance.layout_feedback.visibility = View.GONE
                AppConstants.showError(
                    instance.activity, json
                )
            } else {
                val c = z.errorBody()
                if (c != null) {
                    AppConstants.showError(
                        instance.activity, c.string()
                    )
                }
                StringUtils.runInBackground(instance.activity, z)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(b: Call<ReturnObject?>, e: Throwable) {
        AppConstants.hideProgress()
        AppConstants.showError(
            activity.activity, e.message ?: e.toString()
        )
    }
}
