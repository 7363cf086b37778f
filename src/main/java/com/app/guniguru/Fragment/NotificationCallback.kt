package com.app.guniguru.Fragment

import android.util.Log
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.Models.Notifications
import com.google.gson.Gson
import ui.StringUtils
import ui.AppConstants
class NotificationCallback(private val fragment: NotificationFragment) :
    q5.d_2<ReturnObject> {
    override fun onFailure(call: q5.b<ReturnObject>, t: Throwable) {
        AppConstants.hideProgress()
    }

    override fun onResponse(call: q5.b<ReturnObject>, response: q5.z_2<ReturnObject>) {
        try {
            AppConstants.hideProgress()
            val success = response.c()
            val returnObject = response.b
            try {
                if (success) {
                    // The data field is untyped, so it is serialized back to JSON and reparsed
                    // into a list of Notifications.
                    val json = Gson().toJson(returnObject!!.data)
                    Log.e("Wishlist Response", response.toString())
                    val entityListType = NotificationListTypeToken().type
                    val datalist = Gson().fromJson<List<Notifications>>(json, entityListType)
                    // New items are appended without clearing first, so each successful response
                    // adds to what is already shown.
                    fragment.items.addAll(datalist)
                    fragment.adapter.notifyDataSetChanged()
                } else {
                    if (returnObject != null) AppConstants.showMessage(
                        fragment.activity,
                        returnObject.message
                    )
                    StringUtils.runInBackground(fragment.hostActivity, response)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
