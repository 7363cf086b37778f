/*
 * Handles replies to order or membership changes, such as the cancellation sent by
 * CancelMembershipListener. A success reloads the order history on the activity. An error reply or
 * a failure shows an error on hostActivity.
 */
package com.app.guniguru.Activity

import com.app.guniguru.Common.ReturnObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.StringUtils
import ui.AppConstants

class OrderHistoryCallback(val activity: OrderHistoryActivity) : Callback<ReturnObject?>
{
    override fun onResponse(call: Call<ReturnObject?>, response: Response<ReturnObject?>) {
        try {
            AppConstants.hideProgress()
            val instance = activity
            if (response.isSuccessful) {
                instance.loadOrderHistory()
            } else {
                val errorBody = response.errorBody()

                if (errorBody != null) {
                    AppConstants.showError(instance.hostActivity, errorBody.string())
                }
                // Error replies go to StringUtils.runInBackground even when there is no error body
                // to show.
                StringUtils.runInBackground(instance.hostActivity, response)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception during handling, such as one from reading the error body, is shown as
            // its toString.
            AppConstants.showError(activity.hostActivity, e.toString())
        }
    }

    override fun onFailure(call: Call<ReturnObject?>, e: Throwable) {
        AppConstants.hideProgress()
        AppConstants.showError(activity.hostActivity, e.toString())
    }
}
