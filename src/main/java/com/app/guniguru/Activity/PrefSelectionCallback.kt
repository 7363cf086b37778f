package com.app.guniguru.Activity

import android.util.Log
import com.app.guniguru.Models.PrefSelectionModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.StringUtils
import ui.AppConstants

/**
 * Fills PrefSelectionActivity's interest list in place from the interest-area response.
 */
class PrefSelectionCallback(val activity: PrefSelectionActivity) : Callback<ResponseBody> {

  override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
    try {
      AppConstants.hideProgress()
      if (response.isSuccessful) {
        // Cleared first so a repeated load doesn't duplicate items. If parsing then fails, the
        // list stays empty.
        activity!!.interestList.clear()
        val gson = Gson()

        // string() consumes the body, so it can be read only once.
        var json = response.body()!!.string(
        )
        Log.e("Login Response",""+response.toString())
        var type = object : TypeToken<PrefSelectionModel>() {}.type

        var collectionList = Gson().fromJson<PrefSelectionModel>(json, type)

        // A payload without detailDataList throws here, and the catch only prints it.
        activity!!.interestList.addAll(collectionList?.detailDataList!!)
        activity!!.interestAdapter.notifyDataSetChanged()
      } else {
        if (response.errorBody() != null) {
           AppConstants.showError(activity.hostActivity, response.errorBody()!!.string())
        }
        StringUtils.runInBackground(activity.hostActivity, response)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }

  }

  override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    val msg = t.message
    AppConstants.hideProgress()
  }
}

