/*
 * Retrofit callback in the dashboard chain that, on success, parses the body into
 * DashboradCountModel and shows card_data in the subscription text. It then requests the "events"
 * block, whose reply goes to DashboardCountCallback2. An unsuccessful response shows the error
 * body, and the chain stops there. Exceptions in parsing are printed and also hide the progress
 * indicator.
 */
package com.app.guniguru.Fragment

import android.util.Log

import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.DashboradCountModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import okhttp3.ResponseBody

import java.lang.reflect.Type
import ui.AppConstants

class DashboardEventsCallback(val target:DashboardFragment) : Callback<ResponseBody?> {
    override fun onResponse(
        call: Call<ResponseBody?>,
        response: Response<ResponseBody?>
    ) {
        try{

            val isResponseSuccess = response.isSuccessful
            try {
                if (isResponseSuccess) {
                    Gson()
                    val data = response.body()!!.string()

                    Log.e("Login Response", response.toString())
                    val dataType: Type =
                        object : TypeToken<DashboradCountModel?>() {}.type
                    val modelobject: DashboradCountModel =
                        GsonBuilder().create()
                            .fromJson(
                                data,
                                DashboradCountModel::class.java
                            )
                    // card_data is shown through toString(), so it appears exactly as the model
                    // formats it.
                    target.mySubscriptionText!!.text=modelobject.dashboardCount.card_data.toString()
                    // The next request is sent only after this one has succeeded, so the dashboard
                    // blocks load one after another. The user id is passed as a string by
                    // concatenating it onto "".
                    GuniGuruApp.apiService
                        .getblockDatadashbarod("events", "" + GuniGuruApp.userData.getId()).enqueue(DashboardCountCallback2(
                            target
                        ))

                } else {
                    val errorBody = response.errorBody()

                    if (errorBody != null) {
                        AppConstants.showError(
                            target.getActivity(),
                            errorBody!!.string()
                        )
                    }

                }
            } catch (ex: java.lang.Exception) {
                // A null body, bad JSON or a missing dashboardCount lands here, after which the
                // next block is never requested.
                ex.printStackTrace()
                AppConstants.hideProgress()
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        // Network failure hides the progress indicator and sends no further dashboard request.
        AppConstants.hideProgress()
    }
}
