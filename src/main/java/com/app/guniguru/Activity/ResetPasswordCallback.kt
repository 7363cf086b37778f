package com.app.guniguru.Activity

import android.content.Intent
import com.app.guniguru.APIIntegration.response.RegisterData
import com.pdv.guniguru.R
import kotlin.jvm.internal.z_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.StringUtils

class ResetPasswordCallback(val password: ResetPassword) : Callback<RegisterData?> {
    override fun onResponse(b: Call<RegisterData?>, z: Response<RegisterData?>) {
        try {
            z_2.i()
            val _jsonResponse = z.isSuccessful
            val instance = password
            // Only a successful reset leads to LoginScreen; an error leaves this screen open for
            // another try.
            if (_jsonResponse) {
                val str = "Reset password successfully"
                z_2.p(instance, str)
                instance.startActivity(Intent(instance, LoginScreen::class.java))
                // finishAffinity also closes the activities below this one in the task, so Back
                // from LoginScreen cannot reach the reset flow.
                instance.finishAffinity()
            } else {
                val c = z.errorBody()
                if (c != null) {
                    z_2.r(instance, c.string())
                }
                StringUtils.handleErrorResponse(instance, z)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A network failure shows a generic message and keeps the reset screen open.
     */
    override fun onFailure(b: Call<RegisterData?>, e: Throwable) {
        z_2.i()
        val instance = password
        z_2.p(
            instance, instance.resources.getString(R.string.something_went_wrong)
        )
    }
}
