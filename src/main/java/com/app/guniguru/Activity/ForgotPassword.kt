/*
 * Collects an email address, checks it against Android's EMAIL_ADDRESS pattern, and posts it as an
 * EmailRequest through firstTimeApiService.forgotPwd. On success it opens a dialog that cannot be
 * cancelled and whose OK button goes to DialogClickListener with code 0. An error response shows
 * its error body and is also passed to StringUtils.runInBackground, while a network failure shows
 * a generic message. The progress indicator is shown before the request and hidden on each
 * callback path.
 */
package com.app.guniguru.Activity

import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import base.BaseActivity
import butterknife.BindView
import butterknife.ButterKnife
import com.app.guniguru.APIIntegration.response.ForgotPasswordData
import com.app.guniguru.Common.EmailRequest
import com.app.guniguru.GuniGuruApp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.AppConstants
import ui.StringUtils

class ForgotPassword : BaseActivity() {
    @BindView(R.id.edt_email)
    lateinit var edt_email: EditText

    @BindView(R.id.txt_recover_pwd)
    lateinit var txt_recover_pwd: TextView

    lateinit var activity: ForgotPassword

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_forgot_password)
        ButterKnife.bind(this)
        activity = this
        txt_recover_pwd.setOnClickListener {

            val email = edt_email.text.toString().trim { it <= ' ' }

            // An empty or malformed address only shows the validation message, and no request is
            // sent.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                AppConstants.showMessage(activity, getString(R.string.email_validation))
            } else {
                val progressMessage = this.resources.getString(R.string.please_wait)
                AppConstants.showProgress(activity)
                val emailRequest = EmailRequest(email)
                GuniGuruApp.firstTimeApiService.forgotPwd(emailRequest).enqueue(object :
                    Callback<ForgotPasswordData?> {
                    override fun onResponse(
                        call: Call<ForgotPasswordData?>,
                        response: Response<ForgotPasswordData?>
                    ) {
                        try {
                            AppConstants.hideProgress()
                            // The body is read before the status check. A successful response with
                            // no body throws at !!, and the catch prints the stack trace, so no
                            // dialog appears.
                            val body = response.body()
                            if (response.isSuccessful) {
                                Log.e("Response", "body" + body!!.toString())
                                // The body is turned into JSON for the log line and then parsed
                                // back into a ForgotPasswordData.
                                val jsonData = Gson().toJson(body)
                                Log.e("ForgotPassword Response", jsonData)
                                val dataType = object :
                                    TypeToken<ForgotPasswordData?>() {}.getType()
                                val pojo = Gson().fromJson<ForgotPasswordData>(
                                    jsonData,
                                    dataType
                                )

                                // Both setCancelable(false) and setCanceledOnTouchOutside(false)
                                // are set, so back presses and outside taps cannot dismiss the
                                // dialog; only OK closes it.
                                val builder = AlertDialog.Builder(activity)
                                builder.setMessage(resources.getString(R.string.email_sent))
                                builder.setPositiveButton("OK", DialogClickListener(activity, 0))
                                builder.setCancelable(false)
                                val alert = builder.create()
                                alert.setCanceledOnTouchOutside(false)
                                alert.show()

                            } else {
                                AppConstants.hideProgress()
                                val errorBody = response.errorBody()
                                // The error text is shown only when an error body exists. Reading
                                // it with string() consumes that stream before the response is
                                // passed on to runInBackground.
                                if (errorBody != null) {
                                    AppConstants.showError(
                                        activity,
                                        errorBody.string()
                                    )
                                }
                                StringUtils.runInBackground(activity, response)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(
                        call: Call<ForgotPasswordData?>,
                        t: Throwable
                    ) {
                        // On a network failure the progress dialog is closed first. A missing
                        // t.message is logged as "null", and the generic message below is still
                        // shown.
                        AppConstants.hideProgress()

                        // Each log line stands apart from the user-facing message, which is always
                        // the same something_went_wrong string, whatever the cause.
                        Log.e("Error", call.toString())
                        val error = t.message
                        Log.e("Error 1", error.toString())
                        Log.e("Error 2", t.cause.toString())
                        AppConstants.showMessage(activity, getString(R.string.something_went_wrong))
                    }
                })
            }
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
