/*
 * Retrofit callback that loads notifications into a NotificationFragment's list. Every outcome
 * hides the progress indicator first, and a failure does nothing else. On success the body's data
 * is parsed into Notifications, replaces fragment.items and the adapter is notified. When the
 * response is not successful, the body's message is shown if there is a body, and the response is
 * passed to StringUtils.runInBackground.
 */
package com.app.guniguru.Fragment

import android.util.Log
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.Models.Notifications
import com.google.gson.Gson
import ui.StringUtils
import ui.AppConstants
class NotificationCallback(private val fragment: NotificationFragment) :
    retrofit2.Callback<ReturnObject> {
    override fun onFailure(call: retrofit2.Call<ReturnObject>, t: Throwable) {
        AppConstants.hideProgress()
    }

    override fun onResponse(call: retrofit2.Call<ReturnObject>, response: retrofit2.Response<ReturnObject>) {
        try {
            AppConstants.hideProgress()
            val success = response.isSuccessful
            val returnObject = response.body()
            try {
                if (success) {
                    // data is re-encoded to JSON and parsed back with NotificationListTypeToken to
                    // get typed items. A null body makes the !! throw, and the inner catch
                    // swallows it, leaving the list unchanged.
                    val json = Gson().toJson(returnObject!!.data)
                    Log.e("Wishlist Response", response.toString())
                    val entityListType = NotificationListTypeToken().type
                    val datalist = Gson().fromJson<List<Notifications>>(json, entityListType)
                    // The shared list is refilled, so each visit shows the server's list once.
                    fragment.items.clear()
                    fragment.items.addAll(datalist)
                    fragment.adapter.notifyDataSetChanged()
                } else {
                    if (returnObject != null) AppConstants.showMessage(
                        fragment.activity,
                        returnObject.message
                    )
                    StringUtils.runInBackground(fragment.fragmentActivity, response)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
