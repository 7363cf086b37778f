/*
 * Handles the server's reply to a coupon request made from CartActivity. On success it clears the
 * coupon field and the cart rows, then starts a new FetchCartTask to redraw the cart if the
 * network is up. On an HTTP error it shows the error body and passes the response to
 * StringUtils.runInBackground. On a transport failure it only hides the progress dialog.
 */
package com.app.guniguru.Activity

import network.NetworkUtils
import android.util.Log
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.Models.CartData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.StringUtils
import ui.AppConstants

class ApplyCodeCallback(private val activity: CartActivity) :
    Callback<ReturnObject> {
    override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
        try {
            // The coupon field is emptied before the status check, so both success and error
            // replies clear it.
            activity.edt_discountCoupon.setText("")
            AppConstants.hideProgress()
            if (response.isSuccessful) {
                val json = Gson().toJson(response.body()!!.data)
                Log.e("Login Response", response.toString())
                val returnObject = object : TypeToken<CartData?>() {

                }.type
                // FetchCartTask.onPostExecute appends with addAll, so the rows must be cleared
                // first or every item would show twice.
                activity.cartItems.clear()
                if (NetworkUtils.isNetworkAvailable(activity.activity)) {
                    activity.FetchCartTask().execute()
                }
            } else {
                AppConstants.hideProgress()
                val error = response.errorBody()
                if (error != null) {
                    AppConstants.showError(
                        activity.activity,
                        error.string()
                    )
                }
                StringUtils.runInBackground(activity.activity, response)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
        AppConstants.hideProgress()
    }
}
