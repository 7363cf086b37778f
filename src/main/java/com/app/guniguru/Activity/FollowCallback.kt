/*
 * Handles the follow request for an instructor profile. On success it serializes the response data
 * back to JSON and stops if it is an empty array; otherwise it relabels activity.tv_follow and
 * calls loadProfile. Error statuses pass the error body to showError and the response to
 * runInBackground. Network failures are ignored.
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

class FollowCallback(val activity: InstructorProfileActivity) : Callback<ReturnObject> {
    override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
        val isSuccess: Boolean = try {
            response.isSuccessful
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            if (isSuccess) {
                val jsonData = Gson().toJson(response.body()!!.data)
                Log.e("Login Response", response.toString())
                // Gson renders an empty list as "[]", which is taken to mean there is nothing to
                // apply.
                if (jsonData == "[]") {
                    return
                }
                activity.tv_follow.text = activity.resources.getString(R.string.follow)
                activity.loadProfile()
            } else {
                response.errorBody()?.let { AppConstants.showError(activity, it.string()) }
                StringUtils.runInBackground(activity, response)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<ReturnObject>, throwable: Throwable) {}
}
