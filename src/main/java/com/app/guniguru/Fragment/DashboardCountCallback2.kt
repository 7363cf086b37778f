/*
 * Handles the reply to a dashboard count request. The body is parsed with Gson into
 * DashboradCountModel, and dashboardCount.card_data is shown as text in the fragment's
 * myEventsText. The "certificates_earned" block is then requested with DashboardLearnedCallback. A
 * non-success status shows the error body and passes the response to StringUtils.runInBackground.
 */
package com.app.guniguru.Fragment

import android.util.Log
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.DashboradCountModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.StringUtils
import ui.AppConstants

class DashboardCountCallback2(val fragment: DashboardFragment) : Callback<ResponseBody> {

    override fun onFailure(p0: Call<ResponseBody?>, p1: Throwable) {
        AppConstants.hideProgress()
    }

    override fun onResponse(p0: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        try {
            if (response.isSuccessful) {
                val gson = Gson()
                val responseString = response.body()!!.string()
                // Logs the response's own description, not its body, which string() above has
                // already read.
                Log.e("Login Response", "" + response.toString())
                val gsonBuilder = GsonBuilder()
                val gson2 = gsonBuilder.create()
                var responsed = gson2.fromJson(responseString, DashboradCountModel::class.java)
                fragment.myEventsText.text= responsed.dashboardCount.card_data.toString()
                // The user id becomes a string by concatenation, e.g. 42 gives "42"; this request
                // only starts after the count has been shown.
                GuniGuruApp.apiService.getblockDatadashbarod("certificates_earned",""+GuniGuruApp.userData.id )
                    .enqueue(
                        DashboardLearnedCallback(
                            fragment
                        )
                    )
            } else {
                if (response.errorBody() != null) {
                    AppConstants.showError(fragment.activity, response.errorBody()!!.string())
                }
                StringUtils.runInBackground(fragment.fragmentActivity, response)
            }
        } catch (e: Exception) {
            // Parse errors and a null body end up here; the progress indicator is hidden, an error
            // is shown and the chain stops.
            e.printStackTrace()
            AppConstants.hideProgress()
            AppConstants.showError(fragment.activity, e.toString())
        }
    }

}
