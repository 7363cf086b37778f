package com.app.guniguru.Activity

import com.app.guniguru.Common.ReturnObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.StringUtils
import ui.AppConstants

class OrderHistoryCallback(val activity: OrderHistoryActivity) : Callback<ReturnObject?>
{
    override fun onResponse(b: Call<ReturnObject?>, z: Response<ReturnObject?>) {
        try {
            AppConstants.hideProgress()
            val _jsonResponse = z.isSuccessful
            val instance = activity
            if (_jsonResponse) {
                // On success the list is reloaded so the changed membership shows its new state.
                instance.loadOrderHistory()
            } else {
                val c = z.errorBody()

                if (c != null) {
                    // string() consumes the error body, so it is read once here as text.
                    AppConstants.showError(instance.hostActivity, c.string())
                }
                StringUtils.runInBackground(instance.hostActivity, z)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppConstants.showError(activity.hostActivity, e.toString())
        }
    }

    override fun onFailure(b: Call<ReturnObject?>, e: Throwable) {
        AppConstants.hideProgress()
        AppConstants.showError(activity.hostActivity, e.toString())
    }
}
