/*
 * Handles the reply to saving the chosen categories. A success stores the logged-in status and
 * moves to MainActivity. An error reply shows the error body and passes the response to
 * StringUtils.runInBackground. Progress is hidden before the try block, so it closes even when
 * handling throws.
 */
package com.app.guniguru.Activity

import android.content.Intent
import android.util.Log
import com.app.guniguru.Common.ReturnObject
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.AppConstants
import ui.PreferenceHelper
import ui.StringUtils

class SelectCategoryCallback(val activity: SelectCategoryActivity) : Callback<ReturnObject?>
{
    override fun onResponse(call: Call<ReturnObject?>, response: Response<ReturnObject?>) {
        AppConstants.hideProgress()
        try {

            val instance = activity
            if (response.isSuccessful) {
                Log.e("Response", "body${response}")
                val gson = Gson()
                // A successful reply must carry a body. A null one throws here, the catch below
                // only prints it, and this screen stays open.
                val returnObject = response.body()!!.getData()
                val json = gson.toJson(returnObject)
                Log.e("Login Response", response.toString())
                PreferenceHelper.putStringPreference(
                    AppConstants.LOGIN_STATUS_KEY,
                    AppConstants.LOGIN_STATUS_VALUE
                )
                val intent = Intent(instance.activity, MainActivity::class.java)
                // CLEAR_TOP closes any activities above an existing MainActivity in the task. The
                // finish() below also removes this screen, so back does not return to category
                // selection.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                instance.startActivity(intent)
                instance.finish()
            } else {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    AppConstants.showError(instance.activity, errorBody.string())
                }
                StringUtils.runInBackground(instance.activity, response)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A network failure keeps this screen open and shows the error message.
     */
    override fun onFailure(call: Call<ReturnObject?>, e: Throwable) {
        AppConstants.hideProgress()
        AppConstants.showError(activity.activity, e.message ?: e.toString())

    }
}
