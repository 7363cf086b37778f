/*
 * Handles the reply to the free-trial enrollment sent by SubscriptionClickListener. The progress
 * indicator is hidden first. A success shows the reply message in a long toast. A non-success
 * status shows the error body and passes the response to StringUtils.runInBackground. Exceptions
 * are only printed.
 */
package com.app.guniguru.Fragment

import android.widget.Toast
import com.app.guniguru.Common.ReturnObject
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.StringUtils
import ui.AppConstants

class SubscriptionCallback(val programs: Programs) : Callback<ReturnObject> {
    override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
        AppConstants.hideProgress()
    }

    override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
        try {
            AppConstants.hideProgress()
            if (response.isSuccessful) {
                // The message is serialized as JSON, so a string message abc appears with its
                // quotes as "abc".
                Toast.makeText(
                    programs.activity,
                    Gson().toJson(response.body()!!.getMessage()),
                    Toast.LENGTH_LONG
                )
                    .show()
            } else {
                AppConstants.hideProgress()
                if (response.errorBody() != null) {
                    AppConstants.showError(programs.activity, response.errorBody()!!.string())
                }
                StringUtils.runInBackground(programs.activity, response)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
