/*
 * Runs the sign-up screen, where a user registers with name, email and password or signs in
 * through Google or Facebook. Email registration is checked on the device, then sent with
 * registerNew; a successful reply opens BasicInformationActivity. Google sign-in returns through
 * onActivityResult, which passes the account to socialLogin. SocialLoginCallback saves the
 * returned tokens and fetches the user, and LoginCallback picks the next screen. All network
 * callbacks reach the activity through currentActivity and registerData, so onCreate must set up
 * those fields and the sign-in clients before any button is used.
 */
package com.app.guniguru.Activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.util.Patterns
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.app.guniguru.APIIntegration.response.RegisterData
import com.app.guniguru.Common.RegisterRequest
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.Common.SocialLoginRequest
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.YoutubeUrl
import com.app.guniguru.Models.user.UserData
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.onesignal.OneSignal
import com.pdv.guniguru.R

import base.BaseActivity
import ui.AppConstants
import ui.PreferenceHelper
import ui.StringUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import java.util.Objects

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Also acts as the Google API client's connection-failure listener, but the Google client built in
 * onCreate is given a separate ConnectionFailedForwarder.
 */
class SignUp : BaseActivity(), GoogleApiClient.OnConnectionFailedListener {


    @BindView(R.id.learn_Register)
    lateinit var learn_Register: TextView

    @BindView(R.id.txt_login)
    lateinit var txt_login: TextView

    @BindView(R.id.txt_save)
    lateinit var txt_save: TextView

    @BindView(R.id.terms_condition)
    lateinit var terms_condition: AppCompatCheckBox

    @BindView(R.id.edt_name)
    lateinit var edt_name: EditText

    @BindView(R.id.edt_email)
    lateinit var edt_email: EditText

    @BindView(R.id.edt_pwd)
    lateinit var edt_pwd: EditText

    @BindView(R.id.edt_cfm_pwd)
    lateinit var edt_cfm_pwd: EditText

    /**
     * Assigned only inside RegisterCallback and SocialLoginCallback, so reading it before a
     * successful response throws UninitializedPropertyAccessException.
     */
    lateinit var registerData: RegisterData
    /**
     * Set to this in onCreate; the nested callback classes use it as the context for messages and
     * intents.
     */
    lateinit var currentActivity: SignUp
    lateinit var callbackManager: CallbackManager
    lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Request code for the Google chooser; onActivityResult handles a result only when its code
     * equals this value.
     */
    val googleSignInRequestCode = 7
    /**
     * Fallback tutorial address, replaced by YoutubeUrlCallback when the server returns one; a
     * failed request leaves this default in place.
     */
    var tutorialUrl = "https://www.youtube.com/embed/vszZD6oh9Xs"

    @OnClick(R.id.google_login)
    fun LoginGoogle() {
        AppConstants.showMessage(currentActivity, "Google Login")
        // Signing out first clears the cached account, so the chooser is shown again instead of
        // quietly reusing the last Google account.
        googleSignInClient.signOut()
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, googleSignInRequestCode)
    }


    /**
     * Handles only the Google sign-in result; other request codes pass through to the base class
     * and nothing else.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == googleSignInRequestCode) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when the user cancels or sign-in fails; the catch
                // below only logs the status code, so the screen stays as it was.
                val account = task.getResult(ApiException::class.java)
                if (account != null) {
                    val name = account.displayName
                    val givenName = account.givenName
                    val familyName = account.familyName
                    val email = account.email
                    val imageUrl = account.photoUrl?.toString()
                    val accessToken = account.idToken
                    val id = account.id
                    Log.e(
                        "Google",
                        "name: " + name + "\ngiven name: " + givenName + "\nfam name: " + familyName +
                                "\nemail: " + email + "\nphoto url: " + imageUrl +
                                "\naccId: " + id
                    )

                    // An account without an email is not sent to the server; the user gets a
                    // dialog instead. The Google ID token goes to socialLogin as the token id.
                    if (!TextUtils.isEmpty(email)) {
                        socialLogin("google", email, id, givenName, familyName, imageUrl, accessToken)
                    } else {
                        val dialogBuilder = AlertDialog.Builder(this)
                        // set message of alert dialog
                        dialogBuilder.setMessage("We recommend you to sign up with your email id.")
                            // positive button text and action
                            .setPositiveButton("OK", MultiDialogClickListener(1))
                        // create dialog box
                        val alert = dialogBuilder.create()
                        alert.show()
                    }
                }
            } catch (e: ApiException) {
                Log.w("Google Sign In", "signInResult:failed code=" + e.statusCode)
            }
        }
    }


    /**
     * Order matters here: the layout must exist before ButterKnife.bind, and the Google client,
     * Facebook callback manager and currentActivity must be set before any click or network
     * callback runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //to restrict the screen capture
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // ButterKnife.bind looks up the annotated views in this layout, so binding earlier would
        // leave the lateinit views unset and the first access would throw.
        setContentView(R.layout.activity_sign_up)
        // Wires the @BindView fields and the @OnClick methods LoginGoogle and LoginFacebook to
        // views in activity_sign_up.
        ButterKnife.bind(this)

        //set google data object
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.web_client_id))
            .requestEmail()
            .build()

        // Connect to Google Client API
        GoogleApiClient.Builder(this)
            .enableAutoManage(this, ConnectionFailedForwarder(this, 1))
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .build()

        //sign in
        googleSignInClient = GoogleSignIn.getClient(this, gso)


        // FACEBOOK INITILIZATION
        FacebookSdk.sdkInitialize(applicationContext)
        FacebookSdk.setIsDebugEnabled(true)
        val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()

        // LoginFacebook needs this manager before the Facebook button can be pressed.
        callbackManager = CallbackManager.Factory.create()
        currentActivity = this
        val please_wait = resources.getString(R.string.please_wait)
        // The progress indicator shown here is hidden by YoutubeUrlCallback on success, error and
        // failure alike.
        AppConstants.showProgress(this)

        // The tutorial address is fetched in the background; until it arrives, tutorialUrl keeps
        // its default.
        GuniGuruApp.apiService.registrationTutorialURL.enqueue(YoutubeUrlCallback(this))
        terms_condition.setMovementMethod(LinkMovementMethod.getInstance())
        learn_Register.setOnClickListener(ViewActionClickListener(this, 4))

        txt_login.setOnClickListener {
            startActivity(Intent(currentActivity, LoginScreen::class.java))
            finish()
        }


        // Checks run in order, and only the first failing check shows a toast and moves focus to
        // its field; the request is sent only when every check passes.
        txt_save.setOnClickListener {

            // Every value is trimmed, so a field of only spaces counts as empty and spaces at the
            // ends of a password are not counted or sent.
            var strName = edt_name.text.toString().trim()
            var strEmail = edt_email.text.toString().trim()
            var strPwd = edt_pwd.text.toString().trim()
            var strCfmPwd = edt_cfm_pwd.text.toString().trim()
            if (strName.equals("", ignoreCase = true)) {
                AppConstants.showToast(this, getString(R.string.name_validation))
                edt_name.setFocusableInTouchMode(true)
                edt_name.requestFocus()
            } else if (!Patterns.EMAIL_ADDRESS.matcher(strEmail).matches()) {
                AppConstants.showToast(this, getString(R.string.email_validation))
                edt_email.setFocusableInTouchMode(true)
                edt_email.requestFocus()
            } else if (strPwd.equals("", ignoreCase = true)) {
                AppConstants.showToast(this, getString(R.string.pwd_validation))
                edt_pwd.setFocusableInTouchMode(true)
                edt_pwd.requestFocus()
            } else if (strPwd.length < 8) {
                AppConstants.showToast(this, getString(R.string.pwd_length_Validation))
                edt_pwd.setFocusableInTouchMode(true)
                edt_pwd.requestFocus()
            } else if (strCfmPwd.equals("", ignoreCase = true)) {
                AppConstants.showToast(this, getString(R.string.confirm_pwd_validation))
                edt_cfm_pwd.setFocusableInTouchMode(true)
                edt_cfm_pwd.requestFocus()
            } else if (strPwd != strCfmPwd) {
                AppConstants.showToast(this, getString(R.string.password_mismatch))
                edt_cfm_pwd.setFocusableInTouchMode(true)
                edt_cfm_pwd.requestFocus()
            } else if (!terms_condition.isChecked()) {
                AppConstants.showToast(this, getString(R.string.accept_terms_conditions))
                terms_condition.setFocusableInTouchMode(true)
                terms_condition.requestFocus()
            } else {
                val please_wait = resources.getString(R.string.please_wait)
                AppConstants.showProgress(currentActivity)
                // The name, email and trimmed password go to firstTimeApiService; RegisterCallback
                // hides the progress shown just above.
                GuniGuruApp.firstTimeApiService.registerNew(RegisterRequest(strName, strEmail, strPwd))
                    .enqueue(RegisterCallback(this))
            }
        }
    }

    /*
     * FACEBOOK LOGIN
     * */
    val facebookPermissions = arrayOf(
        "openid",
        "user_friends",
        "public_profile",
        "email"
    )

    /**
     * Asks for the permissions listed above. Each tap registers FacebookLoginCallback2 on the same
     * callbackManager again, after the login request has been started.
     */
    @OnClick(R.id.facebook_login)
    fun LoginFacebook() {
        LoginManager.getInstance()
            .logInWithReadPermissions(this, callbackManager, facebookPermissions.toList())


        LoginManager.getInstance().registerCallback(callbackManager, FacebookLoginCallback2(this))
    }

    /* make the API call to revoke permissions */
    fun revokeFacebookPermissions() {
        // Without a current Facebook token there is nothing to revoke, so the method returns
        // without a request.
        if (AccessToken.getCurrentAccessToken() == null) {
            return
        }

        // Sends an asynchronous DELETE to the Graph API permissions edge of the current user,
        // using the current access token.
        GraphRequest(
            AccessToken.getCurrentAccessToken(),
            "/me/permissions/",
            null,
            HttpMethod.DELETE,
            FacebookLogOutCallback(1)
        ).executeAsync()
    }

    /**
     * Only logs the error message; the screen does not react to the failure.
     */
    override fun onConnectionFailed(result: ConnectionResult) {
        Log.e("error ConnectionFail:::", result.getErrorMessage())
    }

    /**
     * Handles the email registration reply and, on success, opens BasicInformationActivity with
     * the new account id.
     */
    private class RegisterCallback internal constructor(private val signUpActivity: SignUp) : Callback<RegisterData> {
        override fun onResponse(call: Call<RegisterData>, response: Response<RegisterData>) {
            try {
                // Hidden first, so the indicator goes away on every reply, including one that
                // later throws.
                AppConstants.hideProgress()
                if (response.isSuccessful) {
                    val body = response.body()
                    // A null body throws here; the outer catch only prints the stack trace, so
                    // nothing is shown and the user stays on this screen.
                    Log.e("Response", "body${body!!}")
                    val json = Gson().toJson(body)
                    Log.e("Register Response", response.toString())
                    val type = object : TypeToken<RegisterData>() {

                    }.type

                    // The body is written to JSON and read back as RegisterData, and the result is
                    // kept on the activity.
                    signUpActivity.registerData = Gson().fromJson(json, type)
                    Log.e("data", signUpActivity.registerData.data.toString())
                    // The id is taken from the text form of data: the string is split on commas,
                    // the sixth piece is taken and the text after its first "=" is kept. For
                    // example, a sixth piece " id=42" yields "42".
                    val token = signUpActivity.registerData.data.toString().split(",")
                    Log.e("whole id", token[5])
                    Log.e("id", token[5].split("=")[1])
                    Log.e("MSg", signUpActivity.registerData.message)
                    Log.e("errors", signUpActivity.registerData.errors.toString())


                    // Only a success flag equal to AppConstants.TRUE_VALUE leads onward; any other
                    // value shows nothing more and leaves the user here.
                    if (signUpActivity.registerData.success!! == AppConstants.TRUE_VALUE) {
                        AppConstants.showMessage(signUpActivity.currentActivity, signUpActivity.registerData.message)
                        val intent = Intent(signUpActivity.currentActivity, BasicInformationActivity::class.java)
                        intent.putExtra("id", token[5].split("=")[1])
                        intent.putExtra("isFromSocialLogin", false)
                        signUpActivity.startActivity(intent)
                        signUpActivity.finish()
                    }

                } else {
                    // For a non-2xx reply, the raw error body text is shown to the user before the
                    // response is handed to StringUtils.runInBackground.
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        AppConstants.showError(signUpActivity, errorBody.string())
                    }
                    StringUtils.runInBackground(signUpActivity.currentActivity, response)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Network failures and failures to parse the body end here: the progress is hidden and a
         * generic message is shown.
         */
        override fun onFailure(call: Call<RegisterData>, t: Throwable) {
            AppConstants.hideProgress()
            Log.e("Error", call.toString())
            Log.e("Error 1", t.message.toString())
            Log.e("Error 2", t.cause.toString())
            AppConstants.showMessage(
                signUpActivity.currentActivity,
                signUpActivity.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Handles the social login reply. It stores the returned tokens, then asks for the user
     * profile and passes on the is_new flag.
     */
    private class SocialLoginCallback internal constructor(private val signUpActivity: SignUp) :
        Callback<RegisterData> {   //social signup
        override fun onResponse(call: Call<RegisterData>, response: Response<RegisterData>) {
            try {
                AppConstants.hideProgress()
                if (response.isSuccessful) {
                    val body = response.body()
                    Log.e("Response", "body${body!!}")
                    val json = Gson().toJson(body)
                    Log.e("Register Response", response.toString())
                    val type = object : TypeToken<RegisterData>() {

                    }.type

                    // registerData is set before the JSON is parsed, so it holds the reply even if
                    // the parsing below fails.
                    signUpActivity.registerData = Gson().fromJson(json, type)
                    val obj = JSONObject(json)
                    Log.e("data", "jsonobject" + obj.get("data").toString())
                    try {
                        // The data value must be a JSON array. Only its first element is read, and
                        // a missing key or a non-array value ends in the JSONException handler,
                        // with no navigation.
                        val jsonarray = JSONArray(obj.getString("data"))
                        Log.e("data", "json array: " + jsonarray.length().toString())
                        val jsonobj = jsonarray.getJSONObject(0)
                        val id = jsonobj.getString("id")
                        val token = jsonobj.getString("access_token")
                        val tokenType = jsonobj.getString("token_type")
                        val tokenId = jsonobj.getString("token_id")
                        val id2 = jsonobj.getString("id")
                        Log.e("data", "tokentype :: " + tokenType + "\nid :: " + tokenId)
                        // The three token values are saved before the user request is queued
                        // below.
                        PreferenceHelper.putStringPreference("Access_token", token)
                        PreferenceHelper.putStringPreference("Access_token_id", tokenId.toString() + "")
                        PreferenceHelper.putStringPreference("token_type", tokenType)
                        // is_new goes to LoginCallback as isFromSocialLogin. When it is true,
                        // LoginCallback opens BasicInformationActivity instead of choosing between
                        // the preference screen and the main screen.
                        val is_new = jsonobj.getBoolean("is_new")

                        GuniGuruApp.apiService.user
                            .enqueue(LoginCallback(signUpActivity, is_new))

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                } else {
                    // Same error handling as RegisterCallback: the error body text is shown, then
                    // the response is handed to StringUtils.runInBackground.
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        AppConstants.showError(signUpActivity, errorBody.string())
                    }
                    StringUtils.runInBackground(signUpActivity.currentActivity, response)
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
            AppConstants.showMessage(
                signUpActivity.currentActivity,
                signUpActivity.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Receives the user profile after social login, saves it and marks the session as logged in
     * before choosing the next screen.
     */
    private class LoginCallback internal constructor(
        private val signUpActivity: SignUp,
        private val isFromSocialLogin: Boolean
    ) : Callback<ReturnObject> {
        override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
            AppConstants.hideProgress()
            try {
                if (response.isSuccessful) {
                    Log.e("Response", "body$response")
                    val json = Gson().toJson(response.body()!!.data)
                    Log.e("Login Response", response.toString())
                    val type = object : TypeToken<UserData>() {}.type
                    // data is written to JSON and read back as UserData; a null result leads to
                    // the "User data not found" error below.
                    val loginData: UserData? = Gson().fromJson(json, type)
                    if (loginData != null) {
                        // The user data, the logged-in flag and the OneSignal tags (user_id and
                        // role "student") are all saved before any screen change.
                        PreferenceHelper.saveUserData(loginData)
                        PreferenceHelper.putTrue(AppConstants.LOGGED_IN_KEY)
                        OneSignal.sendTag("user_id", loginData.id.toString())
                        OneSignal.sendTag("role", "student")
                        // With the flag set (is_new from the server), the user goes to
                        // BasicInformationActivity with the user id and isFromSocialLogin true.
                        if (isFromSocialLogin) {
                            val intent = Intent(signUpActivity.currentActivity, BasicInformationActivity::class.java)
                            intent.putExtra("id", loginData.id.toString())
                            intent.putExtra("isFromSocialLogin", true)
                            signUpActivity.startActivity(intent)
                            signUpActivity.finish()
                        } else {
                            val intent: Intent
                            // With no interest areas, the user goes to PrefSelectionActivity and
                            // the role key is set to the preference-selection value. Otherwise the
                            // user goes to MainActivity with the main role value.
                            if (loginData.student.user.my_interest_areas == null) {
                                intent = Intent(
                                    signUpActivity.currentActivity,
                                    PrefSelectionActivity::class.java
                                )
                                PreferenceHelper.putStringPreference(
                                    AppConstants.ROLE_KEY,
                                    AppConstants.PREF_SELECTION_ROLE_VALUE
                                )
                            } else {
                                intent =
                                    Intent(signUpActivity.currentActivity, MainActivity::class.java)
                                // CLEAR_TOP together with NEW_TASK opens MainActivity so that
                                // activities above an existing MainActivity in the task are
                                // cleared.
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                PreferenceHelper.putStringPreference(
                                    AppConstants.ROLE_KEY,
                                    AppConstants.MAIN_ROLE_VALUE
                                )
                            }
                            signUpActivity.startActivity(intent)
                        }
                        // Closes the sign-up screen after whichever screen was started, so Back
                        // does not return here.
                        signUpActivity.finish()
                    } else {
                        AppConstants.showError(signUpActivity, "User data not found")
                    }
                } else {
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        AppConstants.showError(signUpActivity, errorBody.string())
                    }
                    StringUtils.runInBackground(signUpActivity.currentActivity, response)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
            AppConstants.hideProgress()
            t.message
            AppConstants.showMessage(
                signUpActivity.currentActivity,
                signUpActivity.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Replaces the tutorial address with the one from the server, and hides the progress shown in
     * onCreate on every outcome.
     */
    private class YoutubeUrlCallback internal constructor(private val signUpActivity: SignUp) :
        Callback<ReturnObject> {
        override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
            try {
                AppConstants.hideProgress()
                if (response.isSuccessful) {
                    val json = Gson().toJson(response.body()!!.data)
                    Log.e("Video Response", response.toString())
                    val type = object : TypeToken<YoutubeUrl>() {

                    }.type
                    val youtubeUrl: YoutubeUrl = Gson().fromJson(json, type)
                    // The new address is stored on the activity; the code here does not read it
                    // back.
                    signUpActivity.tutorialUrl = youtubeUrl.tutorialUrl

                } else {
                    AppConstants.hideProgress()
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        AppConstants.showError(signUpActivity.currentActivity, errorBody.string())
                    }
                    StringUtils.runInBackground(signUpActivity.currentActivity, response)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * On failure only the progress is hidden, so tutorialUrl keeps its earlier value.
         */
        override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
            AppConstants.hideProgress()
        }
    }

    /**
     * Shared entry for social sign-in; the Google path calls it with provider "google". Any null
     * values are passed to SocialLoginRequest unchanged.
     */
    fun socialLogin(
        provider: String, email: String?, id: String?, givenName: String?, familyName: String?, fileUrl: String?,
        tokenId: String?
    ) {
        val please_wait = resources.getString(R.string.please_wait)
        // SocialLoginCallback hides this progress indicator on success, error and failure.
        AppConstants.showProgress(currentActivity)
        val request = SocialLoginRequest(provider, email, id, givenName, familyName, fileUrl, tokenId)
        GuniGuruApp.firstTimeApiService.socialLogin(request).enqueue(SocialLoginCallback(this))
    }

    companion object {
        const val zeroConstant = 0
    }
}
