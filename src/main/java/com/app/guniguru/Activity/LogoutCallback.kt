/*
 * Finishes a logout for MainActivity once the server replies. A non-null body clears the signed-in
 * user, the cached category, preference and cart lists, and all stored preferences. It then opens
 * LoginScreen and closes this activity. A null body, which Retrofit also gives for any error
 * reply, only shows a generic error message. Exceptions during handling are printed and otherwise
 * ignored.
 */
package com.app.guniguru.Activity

import android.content.Intent
import android.util.Log
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.pdv.guniguru.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.AppConstants
import ui.PreferenceHelper

class LogoutCallback(val activity: MainActivity) : Callback<ReturnObject?> {
    override fun onResponse(call: Call<ReturnObject?>, response: Response<ReturnObject?>) {
        try {
            AppConstants.hideProgress()
            Log.e("Response", "body${response}")
            val obj = response.body()
            val instance = activity
            Log.e("Response", "body${obj}")
            if (obj != null) {
                GuniGuruApp.userData = null
                AppConstants.categoryList.clear()
                AppConstants.subCategoryList.clear()
                AppConstants.selectedCategories.clear()
                AppConstants.preferenceList.clear()
                AppConstants.selectedPreferences.clear()
                AppConstants.cartItems.clear()
                Log.e("msg", obj.getMessage())
                // The flag is written again after clearPreferences so that it outlasts the wipe.
                PreferenceHelper.clearPreferences()
                PreferenceHelper.putTrue(AppConstants.FLAG_KEY)
                // The server's message is shown before the screen changes.
                AppConstants.showMessage(instance.activityRef, obj.getMessage())
                val activity = Intent(instance.activityRef, LoginScreen::class.java)
                activity.addFlags(268468224)
                instance.startActivity(activity)
                instance.finish()
            } else {
                AppConstants.showMessage(
                    instance.activityRef, instance.resources.getString(R.string.something_went_wrong)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A network failure logs the call, shows the generic message and clears nothing, so the user
     * stays signed in.
     */
    override fun onFailure(call: Call<ReturnObject?>, e: Throwable) {
        AppConstants.hideProgress()
        Log.e("Call", call.toString())
        val str2 = "Error"
        e.message?.let { Log.d(str2, it) }
        val instance = activity
        AppConstants.showMessage(
            instance.activityRef, instance.resources.getString(R.string.something_went_wrong)
        )
    }

}
