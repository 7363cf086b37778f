/*
 * Handles the curriculum-details request. On a successful HTTP status it reads the raw body,
 * parses it with Gson into CurriculumData, and copies the data's token and tokenType onto the
 * activity, where later calls can read them. Both the response and failure paths hide the progress
 * indicator first. A non-successful status does nothing more.
 */
package com.app.guniguru.Activity

import android.widget.Toast
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.exoplayer.CurriculumData
import com.google.gson.GsonBuilder
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import ui.AppConstants

class CurriculumDetailsCallback(val activity: SubsciptioonCurriculumActivity) :
    Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        AppConstants.hideProgress()
        if (response.isSuccessful) {
            try {
                // string() consumes the body stream, so it can be read only once. A read error
                // goes to the IOException handler and is shown as a toast.
                val json = response.body()!!.string()
                val curriculumData: CurriculumData? =
                    GsonBuilder().create().fromJson(json, CurriculumData::class.java)
                curriculumData?.let {
                    val dataObject = it.data
                    activity.token = dataObject.token
                    activity.tokenType = dataObject.tokenType
                }
            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(GuniGuruApp.appContext, e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        AppConstants.hideProgress()
        Toast.makeText(GuniGuruApp.appContext, t.message, Toast.LENGTH_SHORT).show()
    }
}
