/*
 * Handles the reply to a resend-activation-mail request started from ClickDispatcher. It hides
 * progress; on success it shows a confirmation toast and closes the screen. On an error reply it
 * shows the error body and passes the response to StringUtils.runInBackground.
 */
package com.app.guniguru.Activity

import android.util.Log
import android.widget.Toast
import com.app.guniguru.Common.ReturnObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.StringUtils
import ui.AppConstants

class ResendMailCallback(activity: ActivityResendActivationMail) : Callback<ReturnObject?> {
    val activity: ActivityResendActivationMail

    init {
        this.activity = activity
    }

    override fun onResponse(call: Call<ReturnObject?>, response: Response<ReturnObject?>) {
        try {
            AppConstants.hideProgress()
            val instance1 = activity
            if (response.isSuccessful) {
                Toast.makeText(
                    instance1,
                    "A Verification link has been sent to you email account", Toast.LENGTH_SHORT
                ).show()
                // The screen closes only on success, so after an error the user stays on it and
                // can try again.
                instance1.finish()
            } else {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    AppConstants.showError(instance1, errorBody.string())
                }
                StringUtils.runInBackground(instance1, response)
            }
        } catch (e: Exception) {
            Log.e("ResendMailCallback", "Handling the resend response failed", e)
            // Both handling errors and network failures are logged with the exception and shown to
            // the user, using the localized message when there is one.
            AppConstants.showError(activity, e.localizedMessage ?: e.toString())
        }
    }

    override fun onFailure(call: Call<ReturnObject?>, e: Throwable) {
        AppConstants.hideProgress()
        Log.e("ResendMailCallback", "Resending the activation mail failed", e)
        AppConstants.showError(activity, e.localizedMessage ?: e.toString())
    }
}
