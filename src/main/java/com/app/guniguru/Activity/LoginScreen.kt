/*
 * Signs a user in by email and password, by Google or by Facebook, and checks on start whether the
 * installed version must be updated. The email path validates input and posts a LoginRequest
 * through firstTimeApiService. It then stores the access token, token id and token type in
 * preferences and requests the user profile, which goes to LoginCallback. The Google path returns
 * through onActivityResult into socialLogin, which stores the same three values from the first
 * element of the response's data array and also ends in LoginCallback, passing the account's
 * is_new flag. onCreate must bind the views and create the Google client and Facebook callback
 * manager before any button can use them.
 */
package com.app.guniguru.Activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.app.guniguru.APIIntegration.response.LoginData
import com.app.guniguru.APIIntegration.response.RegisterData
import com.app.guniguru.Common.LoginRequest
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.Common.SocialLoginRequest
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.ForceUpdateData
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import base.BaseActivity
import deeplink.PrefsWriter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import network.NetworkUtils
import ui.AppConstants
import ui.PreferenceHelper
import ui.StringUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Arrays

/**
 * Also receives Google API connection failures, which it only logs.
 */
class LoginScreen : BaseActivity(), GoogleApiClient.OnConnectionFailedListener {

    /**
     * Created in onCreate, before any click can reach ContLoginFB. Because it is lateinit, reading
     * it earlier throws.
     */
    lateinit var facebookCallbackManager: CallbackManager
    var googleSignInClient: GoogleSignInClient? = null
    /**
     * onActivityResult matches this request code to recognise the Google sign-in result.
     */
    val googleSignInRequestCode = 7
    /**
     * These are the read permissions requested at Facebook log-in; ContLoginFB spreads them into a
     * list.
     */
    val facebookPermissions = arrayOf("openid", "user_friends", "public_profile", "email")

    @BindView(R.id.ll_bottom2)
    lateinit var ll_bottom2: LinearLayout

    @BindView(R.id.edt_email_login)
    lateinit var edt_email: EditText

    @BindView(R.id.edt_pwd_login)
    lateinit var edt_pwd: EditText

    @BindView(R.id.txt_forgot_pwd)
    lateinit var txt_forgot_pwd: TextView

    @BindView(R.id.txt_login)
    lateinit var txt_login: TextView

    @BindView(R.id.txt_signup)
    lateinit var txt_signup: TextView

    @OnClick(R.id.login_btn_fb)
    fun ContLoginFB() {
        AppConstants.showToast(activity, "Continue with Facebook")
        LoginManager.getInstance().logInWithReadPermissions(this, facebookCallbackManager, Arrays.asList(*facebookPermissions))
        LoginManager.getInstance().registerCallback(facebookCallbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(loginResult: LoginResult) {
                        // The Graph "me" request and social log-in live in FacebookLoginCallback.
                        FacebookLoginCallback(this@LoginScreen).onSuccess(loginResult)
                    }

                    override fun onCancel() {
                    }

                    override fun onError(exception: FacebookException) {
                        Log.e("FacebookLogin", "onError: ", exception)
                    }
                })
    }

    @OnClick(R.id.login_btn_google)
    fun ContLoginGoogle() {
        // Signing the client out first clears the remembered Google account, so a previous choice
        // is not reused silently. googleSignInClient is set in onCreate, and the !! relies on
        // that.
        googleSignInClient?.signOut()
        val signInIntent = googleSignInClient!!.signInIntent
        startActivityForResult(signInIntent, googleSignInRequestCode)
    }

    /**
     * Set to this in onCreate. It is the context for toasts, progress and intents, and
     * LoginCallback reads it as screen.activity.
     */
    var activity: LoginScreen? = null
    /**
     * Holds the latest successful email log-in response; its token fields are read right after it
     * is assigned.
     */
    var loginData: LoginData? = null

    /**
     * Asks the server for the Android force-update settings. onCreate runs it on a new thread, and
     * because the request itself is enqueued, its callback arrives later.
     */
    inner class ForceUpdate : Runnable {

        /** The screen this check belongs to (the store button's context). */
        val screen: LoginScreen get() = this@LoginScreen

        override fun run() {

            val returnCall = GuniGuruApp.apiService.getForceUpdateCheck("android")

            returnCall.enqueue(object : Callback<ReturnObject> {

                override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
                    try {

                        if (response.isSuccessful) {

                            val json = Gson().toJson(response.body()!!.data)
                            val type = object : TypeToken<ForceUpdateData>() {

                            }.type
                            val getData = Gson().fromJson<ForceUpdateData>(json, type)

                            try {
                                // The installed versionName is parsed as a double and compared
                                // with the server's versionNumber. With versionName "1.5" and
                                // versionNumber 1.6 the update alert appears, while 1.5 against
                                // 1.5 shows nothing. A name such as "1.2.3" cannot be parsed, so
                                // the exception lands in the catch below and no alert is shown;
                                // the maintenance toast, shown before the parse, still appears.
                                val pInfo = packageManager.getPackageInfo(packageName, 0)
                                val version = pInfo.versionName

                                if (getData.isIsForceMaintenance) {
                                    runOnUiThread { AppConstants.showToast(this@LoginScreen, "Under Maintenance") }
                                }

                                val versionDub = java.lang.Double.parseDouble(version)

                                if (getData.versionNumber > versionDub) {
                                    runOnUiThread { AlertUtils.showForceUpdateAlert(this@LoginScreen, null, getData.suggestion, "UPDATE") }
                                }

                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }

                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                }

                // A network failure of the update check is not reported to the user.
                override fun onFailure(call: Call<ReturnObject>, t: Throwable) {

                }

            })
        }
    }

    /**
     * checkSelfPermission on the activity exists from API 23, which this annotation states for the
     * permission check at the end of onCreate.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view, so
        // the credentials screen is not captured.
        this.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_login_screen)

        // This must come before any use of the @BindView fields, which the click listeners below
        // read.
        ButterKnife.bind(this)

        // Marks that the app has been launched. MaintenanceActivity sets the same key again after
        // clearing preferences.
        PreferenceHelper.putTrue(AppConstants.KEY_FIRST_LAUNCH)

        // Starts the update check without waiting for it, so the screen keeps setting up while the
        // request is out.
        val th = Thread(ForceUpdate())
        th.start()

        // Requesting an ID token for the web client id makes the Google result carry an idToken,
        // which socialLogin sends as provider_token.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.web_client_id))
                .requestEmail()
                .build()

        // enableAutoManage ties this client's connection to the activity's lifecycle and reports
        // failures to ConnectionFailedForwarder.
        GoogleApiClient.Builder(this)
                .enableAutoManage(this, ConnectionFailedForwarder(this, 0))
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso).build()

        // The Google button uses this client. It is built from the same options, so its sign-in
        // intent asks for the email and ID token.
        googleSignInClient = GoogleSignIn.getClient(this, gso)

        FacebookSdk.sdkInitialize(applicationContext)
        FacebookSdk.setIsDebugEnabled(true)
        FirebaseAuth.getInstance()

        // This must exist before the Facebook button is tapped, because ContLoginFB passes it to
        // LoginManager.
        facebookCallbackManager = CallbackManager.Factory.create()

        activity = this
        val main_container: ConstraintLayout = findViewById(R.id.clMain)
        val toast_container: RelativeLayout = findViewById(R.id.toast_container)

        val tvMsgName: TextView = findViewById(R.id.tvMessageName)

        txt_signup.setOnClickListener {
            startActivity(Intent(activity, SignUp::class.java))
        }

        txt_forgot_pwd.setOnClickListener {
            startActivity(Intent(activity, ForgotPassword::class.java))
        }

        // Login needs a connection, and without one a tap does nothing. Validation stops at the
        // first failing rule, shows that rule's toast and focuses the field.
        txt_login.setOnClickListener {
            if (NetworkUtils.isConnected(activity)) {

                val email = edt_email!!.text.toString().trim()
                val password = edt_pwd!!.text.toString().trim()
                var focusView: View? = null

                // The email pattern is tested on the raw text, while the trimmed email is what
                // gets sent. The password is trimmed before both of its checks: "  abc123  "
                // becomes "abc123", which is not empty but has 6 characters and so fails the
                // length rule.
                if (!Patterns.EMAIL_ADDRESS.matcher(edt_email!!.text.toString()).matches()) {
                    AppConstants.showToast(this, getString(R.string.email_validation))
                    edt_email!!.isFocusableInTouchMode = true
                    focusView = edt_email
                } else if (password.equals("", ignoreCase = true)) {
                    AppConstants.showToast(this, getString(R.string.pwd_validation))
                    edt_pwd!!.isFocusableInTouchMode = true
                    focusView = edt_pwd
                } else if (password.length < 8) {
                    AppConstants.showToast(this, getString(R.string.pwd_length_Validation))
                    edt_pwd!!.isFocusableInTouchMode = true
                    focusView = edt_pwd
                } else {
                    resources.getString(R.string.please_wait)
                    // The progress indicator stays up through both the token request and the
                    // profile request. LoginCallback hides it, or an error branch here does.
                    AppConstants.showProgress(activity)
                    val loginRequest = LoginRequest(email, password)
                    val returnCall = GuniGuruApp.firstTimeApiService.loginNew(loginRequest)

                    returnCall.enqueue(object : Callback<ReturnObject> {

                        override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
                            try {

                                if (response.isSuccessful) {

                                    // body()!! makes an empty successful body throw, and the outer
                                    // catch turns that into the something_went_wrong toast.
                                    val `val` = response.body()!!
                                    val json = Gson().toJson(`val`.data)
                                    Log.e("Login Response", response.toString())
                                    val type = object : TypeToken<LoginData>() {
                                    }.type
                                    loginData = Gson().fromJson<LoginData>(json, type)

                                    val token = loginData!!.accessToken
                                    val token_type = loginData!!.tokenType

                                    Log.e("token_type", token_type)

                                    // The three token values are stored before the profile request
                                    // is enqueued through apiService, a different service from the
                                    // firstTimeApiService used for the log-in itself.
                                    PreferenceHelper.putStringPreference("Access_token", token)
                                    PreferenceHelper.putStringPreference("Access_token_id", "" + loginData!!.tokenId)
                                    PreferenceHelper.putStringPreference("token_type", token_type)

                                    val returnCall2 = GuniGuruApp.apiService.user
                                    // Password log-in passes false for both the social and
                                    // new-user flags, so LoginCallback routes only by interest
                                    // areas.
                                    returnCall2.enqueue(LoginCallback(this@LoginScreen, false, false))

                                } else {
                                    AppConstants.hideProgress()
                                    val errorBody = response.errorBody()
                                    if (errorBody != null) {
                                        val string = errorBody.string()
                                        if (!TextUtils.isEmpty(string)) {

                                            try {
                                                // An error body of {"meta":{"is_verify":false}}
                                                // opens ActivityResendActivationMail with the typed
                                                // email, while is_verify true shows nothing. A body
                                                // without meta or without is_verify is shown as raw
                                                // text. Text that is not JSON fails the parse and is
                                                // also shown raw, and an empty body shows nothing.
                                                val jObjError = JSONObject(string)

                                                if (jObjError.has("meta")) {
                                                    val meta = jObjError.getJSONObject("meta")
                                                    if (meta.has("is_verify")) {
                                                        val is_verify = meta.getBoolean("is_verify")

                                                        if (!is_verify) {
                                                            val intent = Intent(this@LoginScreen, ActivityResendActivationMail::class.java)
                                                            intent.putExtra("email", email)
                                                            startActivity(intent)
                                                        }

                                                    } else {
                                                        AppConstants.showError(this@LoginScreen, string)
                                                    }
                                                } else {
                                                    AppConstants.showError(this@LoginScreen, string)
                                                }

                                            } catch (e: Exception) {
                                                AppConstants.showError(this@LoginScreen, string)
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                AppConstants.hideProgress()
                                AppConstants.showToast(activity, resources.getString(R.string.something_went_wrong))
                            }

                        }

                        override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                            AppConstants.hideProgress()
                            Log.e("Error", call.toString())
                            Log.e("Error 1", t.message.toString())
                            Log.e("Error 2", t.cause.toString())
                            AppConstants.showToast(activity, resources.getString(R.string.something_went_wrong))
                        }

                    })
                    // Leaves the listener after a valid submission, so the focus request below
                    // runs only when a rule failed and set focusView.
                    return@setOnClickListener
                }
                focusView!!.requestFocus()
            }
        }

        ll_bottom2.setOnClickListener(View.OnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in; it places no call, so
            // no calling permission is needed.
            val my_callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100199 "))
            try { // in case there is no app that can handle dialing
                this.startActivity(my_callIntent)
            } catch (ex: Exception) {
                Toast.makeText(this, "An error occurred", Toast.LENGTH_LONG).show()
            }
        })

        val currentapiVersion = Build.VERSION.SDK_INT
        // If either permission is missing, both are requested together. On API 33 and above
        // POST_NOTIFICATIONS is added, and every request uses code 111.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            Log.v("Permission", "Permission is granted")
        } else {
            if (currentapiVersion >= Build.VERSION_CODES.TIRAMISU) {
                val permissions = arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)
                ActivityCompat.requestPermissions(this, permissions, 111)
            } else {
                val permissions = arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                ActivityCompat.requestPermissions(this, permissions, 111)

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the Google request code is handled here.
        if (requestCode == googleSignInRequestCode) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val result = task.getResult(ApiException::class.java)
                // Without an email the user gets the sign-up recommendation instead. Otherwise
                // socialLogin runs with provider "google" and the ID token.
                if (result != null) {
                    val name = result.displayName
                    val g_given_name = result.givenName
                    val g_family_name = result.familyName
                    val g_email = result.email
                    val g_photo_url = result.photoUrl?.toString()
                    val idToken: String? = result.idToken
                    val accId = result.id
                    Log.e("Google", "name: $name\ngiven name: $g_given_name\nfam name: $g_family_name\nemail: $g_email\nphoto url: $g_photo_url\naccId: $accId")

                    if (!TextUtils.isEmpty(g_email)) {
                        val g_id = "google"
                        socialLogin(g_id, g_email, accId, g_given_name, g_family_name, g_photo_url, idToken)
                    } else {
                        showSignUpRecommendation()
                    }
                }


            } catch (e: ApiException) {
                // The ApiException status code indicates the detailed failure reason.
                Log.w("Google Sign In", "signInResult:failed code=" + e.statusCode)
            }
        }


    }

    /**
     * Does nothing when there is no current Facebook token. Otherwise it sends a DELETE for the
     * user's permissions, and when that completes, LogOutCallback logs out of the local session
     * whatever the response was.
     */
    fun revokeFacebookPermissions() {
        if (AccessToken.getCurrentAccessToken() == null) {
            return
        }
        GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, LogOutCallback()).executeAsync()
    }

    private inner class LogOutCallback : GraphRequest.Callback {

        override fun onCompleted(response: GraphResponse) {
            LoginManager.getInstance().logOut()
            Log.e("facebook_logout", response.toString())
        }
    }

    /**
     * DialogClickHandler2, given this screen, handles OK, and DismissDialogClickListener handles
     * CANCEL.
     */
    fun showSignUpRecommendation() {

        val builder = AlertDialog.Builder(this)

        builder.setMessage("We recommend you to sign up with your email id.")

        builder.setPositiveButton("OK", DialogClickHandler2(this, 0))

        builder.setNegativeButton("CANCEL", DismissDialogClickListener(0))

        builder.show()
    }

    /**
     * Sends the provider identity as a SocialLoginRequest. The progress indicator is hidden as
     * soon as the response arrives, before the profile request starts.
     */
    fun socialLogin(provider: String?, email: String?, contact_number: String?, first_name: String?, last_name: String?, profile_picture: String?, provider_token: String?) {
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(activity)
        val registerRequest = SocialLoginRequest(provider, email, contact_number, first_name, last_name, profile_picture, provider_token)
        val returnCall = GuniGuruApp.apiService.socialLogin(registerRequest)
        returnCall.enqueue(object : Callback<RegisterData> {
            override fun onResponse(call: Call<RegisterData>, response: Response<RegisterData>) {
                try {
                    AppConstants.hideProgress()
                    if (response.isSuccessful) {
                        val responses = response.body()
                        Log.e("Response", "body" + responses.toString())
                        // The body is re-serialised so that its data field can be read with
                        // org.json; the RegisterData parse is only logged. data must be a JSON
                        // array whose first element holds id, access_token, token_type, token_id
                        // and is_new.
                        val json = Gson().toJson(responses)
                        Log.e("Register Response", response.toString())
                        val type = object : TypeToken<RegisterData>() {
                        }.type
                        val data = Gson().fromJson<RegisterData>(json, type)
                        Log.e("data", data.data.toString())
                        val jsonobject = JSONObject(json)
                        Log.e("data", "jsonobject" + jsonobject.get("data").toString())
                        try {
                            val jArry = JSONArray(jsonobject.getString("data"))
                            Log.e("data", "json array: " + jArry.length())
                            val jobject = jArry.getJSONObject(0)
                            val id = jobject.getString("id")
                            val auth_key = jobject.getString("access_token")
                            val token_type = jobject.getString("token_type")
                            val token_id = jobject.getString("token_id")
                            Log.e("data", "tokentype :: $token_type\nid :: $token_id")
                            PreferenceHelper.putStringPreference("Access_token", auth_key)
                            PreferenceHelper.putStringPreference("Access_token_id", "" + token_id)
                            PreferenceHelper.putStringPreference("token_type", token_type)

                            var is_new = jobject.getBoolean("is_new")

                            val returnCall2 = GuniGuruApp.apiService.user

                            // In LoginCallback, the server's is_new decides whether a social user
                            // goes to BasicInformationActivity.
                            returnCall2.enqueue(LoginCallback(this@LoginScreen, true, is_new))

                        } catch (e: JSONException) {
                            // Reached when data is not an array, is empty or lacks a field. The
                            // error is only printed, and the screen shows no message.
                            e.printStackTrace()
                        }
                    } else {
                        val errorBody = response.errorBody()
                        if (errorBody != null) {

                            AppConstants.showError(this@LoginScreen, errorBody.string())
                        }
                        // As in LoginCallback, a failed status shows the error body and then hands
                        // the response to StringUtils.runInBackground.
                        StringUtils.runInBackground(activity, response)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(call: Call<RegisterData>, t: Throwable) {
                AppConstants.hideProgress()
                Log.e("Error", call.toString())
                Log.e("Error 1", t.message.toString())
                Log.e("Error 2", t.cause.toString())
                AppConstants.showToast(activity, resources.getString(R.string.something_went_wrong))
            }

        })
    }

    override fun onBackPressed() {
        // PrefsWriter is cleared before the default back handling closes the screen.
        PrefsWriter.clear()
        super.onBackPressed()
    }

    /**
     * Connection failures of the Google client are logged only.
     */
    override fun onConnectionFailed(result: ConnectionResult) {
        Log.e("error ConnectionFail:::", result.errorMessage)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first result is inspected, and only to log it; a denied permission changes
        // nothing here.
        if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v("Grands", "Permission: " + permissions[0] + "was " + grantResults[0])
        }

    }

    companion object {
        const val NO_FLAGS = 0
    }
}
