/*
 * Handles the result of a dashboard count request. A successful body is parsed as
 * DashboradCountModel, and its card_data is written into the fragment's myCourseText. It then
 * starts a second request for "subscriptions" block data, which DashboardEventsCallback handles,
 * so the two requests always run one after the other. An error response shows its error body and
 * passes the response to StringUtils.runInBackground. A network failure only hides the progress
 * indicator.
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

class DashboardCountCallback(@JvmField val fragment: DashboardFragment) :
    Callback<ResponseBody> {
    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        val fragment = fragment
        try {
            // hideProgress runs before the success check, so it runs on every response.
            AppConstants.hideProgress()
            if (response.isSuccessful) {
                val gson = Gson()
                // The body stream is read once into a string, and that string is what gson1 parses
                // below.
                val json = response.body()!!.string()
                Log.e("Login Response", response.toString())
                val gson1 = GsonBuilder().create()
                val model = gson1.fromJson(json, DashboradCountModel::class.java)
                fragment.myCourseText!!.text =
                    model.dashboardCount.card_data.toString()
                // This follow-up request starts only after the count has been shown. The logged-in
                // user's id is sent as a string by concatenating it onto an empty literal.
                GuniGuruApp.apiService.getblockDatadashbarod(
                    "subscriptions",
                    "" + GuniGuruApp.userData!!.id
                )
                    .enqueue(DashboardEventsCallback(fragment))
            } else {
                val errorBody = response.errorBody()
                if (errorBody != null) AppConstants.showError(
                    fragment.getActivity(),
                    errorBody.string()
                )
                StringUtils.runInBackground(fragment.activity, response)
            }
        } catch (e: java.lang.Exception) {
            // Any exception thrown in the block above ends here, after hideProgress has already
            // run.
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        AppConstants.hideProgress()
    }
}
