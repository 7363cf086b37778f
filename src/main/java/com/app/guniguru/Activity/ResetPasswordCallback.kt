/*
 * Handles the reply to a password reset. On success it shows a confirmation, opens LoginScreen and
 * finishes this activity together with those below it that share its affinity, so back does not
 * lead to the reset screen. An error reply shows the error body and goes to
 * StringUtils.runInBackground.
 */
package com.app.guniguru.Activity

import android.content.Intent
import com.app.guniguru.APIIntegration.response.RegisterData
import com.pdv.guniguru.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.StringUtils
import ui.AppConstants

class ResetPasswordCallback(val password: ResetPassword) : Callback<RegisterData?> {
    override fun onResponse(call: Call<RegisterData?>, response: Response<RegisterData?>) {
        try {
            AppConstants.hideProgress()
            val instance = password
            if (response.isSuccessful) {
                val str = "Reset password successfully"
                AppConstants.showMessage(instance, str)
                instance.startActivity(Intent(instance, LoginScreen::class.java))
                instance.finishAffinity()
            } else {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    AppConstants.showError(instance, errorBody.string())
                }
                StringUtils.runInBackground(instance, response)
            }
        } catch (e: Exception) {
            // An exception here, such as one from reading the error body, is only printed.
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<RegisterData?>, e: Throwable) {
        // A network failure shows a generic message and keeps the user on this screen.
        AppConstants.hideProgress()
        val instance = password
        AppConstants.showMessage(
            instance, instance.resources.getString(R.string.something_went_wrong)
        )
    }
}
