/*
 * Handles the unfollow request the same way as the follow callback, with two differences. It hides
 * the progress indicator first on both paths. On success it calls loadProfile before setting
 * tv_follow to the unFollow string. Any exception thrown while handling a response is printed and
 * swallowed, so the screen keeps its previous state.
 */
package com.app.guniguru.Activity

import android.util.Log
import com.app.guniguru.Common.ReturnObject
import com.google.gson.Gson
import com.pdv.guniguru.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.StringUtils
import ui.AppConstants

class UnfollowCallback(val activity: InstructorProfileActivity) : Callback<ReturnObject> {
    override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
        val isSuccess = try {
            AppConstants.hideProgress()
            response.isSuccessful
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            if (isSuccess) {
                val jsonData = Gson().toJson(response.body()!!.data)
                Log.e("Login Response", response.toString())
                // An empty data array, serialized by Gson as "[]", ends handling without
                // refreshing the profile or relabeling the button.
                if (jsonData == "[]") {
                    return
                }
                val profileData = InstructorProfileActivity.profileData
                activity.loadProfile()
                activity.tv_follow.text = activity.resources.getString(R.string.unFollow)
            } else {
                response.errorBody()?.let { AppConstants.showError(activity, it.string()) }
                StringUtils.runInBackground(activity, response)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<ReturnObject>, throwable: Throwable) {
        AppConstants.hideProgress()
    }
}
