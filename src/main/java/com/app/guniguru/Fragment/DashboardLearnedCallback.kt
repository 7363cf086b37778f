/*
 * Retrofit callback that takes the dashboard count reply, parses it with Gson into
 * DashboradCountModel and updates one text view on the DashboardFragment it holds. It then
 * enqueues the next request in the chain. The fragment is shared by reference with the other
 * dashboard callbacks, which each fill their own views. An unsuccessful reply shows the error body
 * and hands the response to StringUtils.runInBackground without continuing.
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

import ui.StringUtils

import java.lang.reflect.Type
import ui.AppConstants

/**
 * On success, shows card_data in the certificates-earned text, then requests the "learned_topic"
 * block handled by CourseProgressCallback. Any earlier exception ends the chain here; the
 * catches below log it and hide the progress indicator.
 */
class DashboardLearnedCallback(val target:DashboardFragment) : Callback<ResponseBody?> {
    /**
     * Both the error branch and the success branch run inside the inner try. The outer try only
     * catches what escapes it.
     */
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
                    // The !! on the body above throws when the reply has no body; that is caught
                    // below before any text is set.
                    target.certificatesEarnedText!!.text=modelobject.dashboardCount.card_data.toString()

                    // The user id is sent as text by prefixing it with "". The next block's reply
                    // goes to CourseProgressCallback with the same fragment.
                    GuniGuruApp.apiService
                        .getblockDatadashbarod("learned_topic", "" + GuniGuruApp.userData.getId()).enqueue(
                            CourseProgressCallback(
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
                    // Runs whether or not an error body was present.
                    StringUtils.runInBackground(target.fragmentActivity, response)

                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                AppConstants.hideProgress()
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * A transport failure only hides the progress indicator; no error text is shown and the chain
     * stops.
     */
    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        AppConstants.hideProgress()
    }
}
