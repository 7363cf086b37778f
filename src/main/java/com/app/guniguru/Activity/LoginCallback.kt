/*
 * Handles the profile response that follows a password or social log-in: it reads the response's
 * data as a UserData, saves it with the logged-in flag, tags the device in OneSignal and opens the
 * next screen, then finishes the LoginScreen. LoginScreen enqueues it after storing the access
 * token, passing whether the log-in was social and whether the account is new. Those two flags and
 * the user's interest areas together pick the destination. The progress indicator that LoginScreen
 * shows is hidden here on every outcome.
 */
package com.app.guniguru.Activity

import android.content.Intent
import android.util.Log
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.Models.user.UserData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.onesignal.OneSignal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.AppConstants
import ui.PreferenceHelper
import ui.StringUtils
/**
 * screen serves as the context for errors and navigation, and its activity field, set in
 * LoginScreen.onCreate, is the Intent source.
 */
class LoginCallback(val screen: LoginScreen, val fromSocialLogin: Boolean, val isNewUser: Boolean) : Callback<ReturnObject> {

    override fun onFailure(call: Call<ReturnObject>?, t: Throwable?) {
        AppConstants.hideProgress()
        AppConstants.showError(screen, t?.message ?: "Request failed")
    }

    override fun onResponse(call: Call<ReturnObject>?, response: Response<ReturnObject>?) {
        AppConstants.hideProgress()
        try {
            if (response!!.isSuccessful) {
                Log.e("Response", "body" + response.toString())
                // The untyped data payload is written back to JSON and read again as UserData. A
                // null response or body throws here and ends in the catch, which shows the
                // exception message.
                val json = Gson().toJson(response.body()!!.data)
                Log.e("Login Response", response.toString())
                val type = object : TypeToken<UserData>() {
                }.type
                val userData = Gson().fromJson<UserData>(json, type)
                if (userData != null) {

                    PreferenceHelper.saveUserData(userData)
                    PreferenceHelper.putTrue(AppConstants.KEY_LOGGED_IN)

                    OneSignal.sendTag("user_id", userData.id.toString())
                    OneSignal.sendTag("role", "student")

                    // Only a new account from social log-in goes to BasicInformationActivity,
                    // carrying the user id as a string and isFromSocialLogin. An existing social
                    // account or any password log-in falls through to the interest check below.
                    if (fromSocialLogin && isNewUser) {
                        val intent = Intent(screen.activity, BasicInformationActivity::class.java)
                        intent.putExtra("id", userData.id.toString())
                        intent.putExtra("isFromSocialLogin", true)
                        screen.startActivity(intent)

                    } else {

                        // A null interest list sends the user to preference selection, and
                        // KEY_NEXT_SCREEN is stored first so the saved destination matches the
                        // screen opened. Otherwise MainActivity opens with CLEAR_TOP and NEW_TASK.
                        if (userData.student.user.my_interest_areas == null) {
                            PreferenceHelper.putStringPreference(AppConstants.KEY_NEXT_SCREEN, AppConstants.SCREEN_PREF_SELECTION)
                            val intent = Intent(screen.activity, PrefSelectionActivity::class.java)
                            screen.startActivity(intent)
                        } else {
                            PreferenceHelper.putStringPreference(AppConstants.KEY_NEXT_SCREEN, AppConstants.SCREEN_MAIN)
                            val intent = Intent(screen.activity, MainActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            screen.startActivity(intent)
                        }
                    }

                    // Runs after whichever of the three destinations was started, so the log-in
                    // screen is not left behind it.
                    screen.finish()
                } else {
                    AppConstants.showError(screen, "User data not found")
                }
            } else {
                // A failed HTTP status shows the raw error body, if there is one, and then hands
                // the response to StringUtils.runInBackground with the screen's activity.
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    AppConstants.showError(screen, errorBody.string())
                }

                StringUtils.runInBackground(screen.activity, response)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppConstants.showError(screen, e.message ?: "Login failed")
        }

    }

}
