/*
 * Completes a password reset opened from a link. onCreate sends an already logged-in user to
 * MainActivity, then reads the email from the link's query and the token from the link's last path
 * segment, and prefills the email field. The reset button sends the token, the email and both
 * trimmed passwords through firstTimeApiService and hands the reply to ResetPasswordCallback. Back
 * always returns to LoginScreen.
 */
package com.app.guniguru.Activity

import android.content.Intent
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.app.guniguru.Common.ResetPasswordRequest
import com.app.guniguru.GuniGuruApp
import com.pdv.guniguru.R
import ui.AppConstants
import ui.PreferenceHelper

class ResetPassword : AppCompatActivity() {

    /**
     * Stays empty unless the activity was opened with link data.
     */
    var token = ""
    var resetEmail: String? = ""

    @JvmField
    @BindView(R.id.toolbar)
    var toolbar: Toolbar?=null
    @BindView(R.id.emailEditText)
    lateinit var emailEditText: EditText
    @BindView(R.id.passwordEditText)
    lateinit var passwordEditText: EditText
    @BindView(R.id.confirmPasswordEditText)
    lateinit var confirmPasswordEditText: EditText

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        ButterKnife.bind(this)
        // A logged-in user is sent to MainActivity on a fresh task, but this activity still runs
        // the rest of onCreate.
        val key = PreferenceHelper.getBooleanPreference(AppConstants.PREF_IS_LOGGED_IN, false)
        if (key) {
            val intent1 = Intent(this, MainActivity::class.java)
            intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent1)
        }
        val intent = intent
        intent.action
        val data   = intent.data
        if (data != null) {
            val sanitizer = UrlQuerySanitizer()
            sanitizer.setAllowUnregisteredParamaters(true)
            sanitizer.parseUrl(data.toString())
            val pathSegments = data.pathSegments
            // The email is null if the link has no email parameter.
            resetEmail = data.getQueryParameter("email")
            // The token is the link's last path segment (.../reset-password/<token>).
            token      = pathSegments[pathSegments.size - 1]

            emailEditText.setText(resetEmail)
        }
        toolbar!!.setNavigationOnClickListener(ActivityActionClickListener(this, 2))
    }

    override fun onBackPressed() {
        startActivity(Intent(this, LoginScreen::class.java))
        // finishAffinity closes this activity and the ones below it in the same task, so back
        // cannot return into the reset flow.
        finishAffinity()
    }


    @OnClick(R.id.btn_reset)
    fun onClickResetPassword() {
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(this)
        // The trim predicate strips leading and trailing characters at or below a space, including
        // control characters, from both passwords.
        val resetPasswordRequest = ResetPasswordRequest(token, resetEmail, passwordEditText.text.toString().trim { it <= ' ' }, confirmPasswordEditText.text.toString().trim { it <= ' ' })
        GuniGuruApp.firstTimeApiService.resetPassword(resetPasswordRequest)
                .enqueue(ResetPasswordCallback(this))
    }

    companion object{
        const val DEFAULT_FLAG = 0
    }

}
