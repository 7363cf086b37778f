/*
 * Handles the reply to a curriculum request for CurriculumActivity. It hides the progress
 * indicator, parses a successful body as JSON into CurriculumData, and copies the course id and
 * token type onto the activity. A network failure also ends in a toast with the error message.
 */
package com.app.guniguru.Activity

import android.widget.Toast
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.exoplayer.CurriculumData
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.AppConstants

class CurriculumCallback(val activity: CurriculumActivity) : Callback<ResponseBody?>
{
    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        AppConstants.hideProgress()
        // IOException from reading the body and JSON parse errors are caught here, and the
        // message is shown as a toast.
        try {
            // An unsuccessful reply only hides progress: the activity keeps its previous values
            // and no message is shown.
            if (response.isSuccessful) {
                val string = response.body()!!.string()
                val curriculumData = GsonBuilder().create().fromJson(
                    string, CurriculumData::class.java)
                // Gson returns null for an empty body string, so in that case the activity is left
                // unchanged.
                if (curriculumData != null) {
                    val instance = activity
                    instance.courseId = curriculumData.data.courseId
                    instance.tokenType = curriculumData.data.tokenType
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(GuniGuruApp.appContext, e.message, Toast.LENGTH_SHORT).show()
        } catch (e: JsonParseException) {
            e.printStackTrace()
            Toast.makeText(GuniGuruApp.appContext, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(call: Call<ResponseBody?>, e: Throwable) {
        AppConstants.hideProgress()
        Toast.makeText(GuniGuruApp.appContext, e.message, Toast.LENGTH_SHORT).show()
    }
}
