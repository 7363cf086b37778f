/*
 * Two Retrofit callbacks for PrefSelectionActivity: one turns the interest-area list into
 * interestList rows, and the other reacts to saving the picked areas. Both hide the progress
 * indicator and use the activity's fields and hostActivity directly, so they rely on onCreate
 * having run. On an error response, each one shows the error body and passes the response to
 * StringUtils.runInBackground.
 */
package com.app.guniguru.Activity

import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.Models.PrefSelectionModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.StringUtils
import ui.AppConstants
import ui.PreferenceHelper

/**
 * Reads the raw response body itself, rather than a converted ReturnObject, and parses it as
 * PrefSelectionModel.
 */
class PrefSelectionCallback(val activity: PrefSelectionActivity) : Callback<ResponseBody> {

  override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
    try {
      AppConstants.hideProgress()
      if (response.isSuccessful) {
        // The old list is cleared before parsing, so a payload that fails to parse leaves the grid
        // empty.
        activity!!.interestList.clear()
        val gson = Gson()

        // string() consumes the OkHttp body, so it can be read only once.
        var json = response.body()!!.string(
        )
        Log.e("Login Response",""+response.toString())
        var type = object : TypeToken<PrefSelectionModel>() {}.type

        var collectionList = Gson().fromJson<PrefSelectionModel>(json, type)

        // A payload without detailDataList throws here, and the catch tells the user.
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
      // Any exception while reading or parsing ends here, after the stack trace is printed.
      Toast.makeText(activity, "Could not load interests", Toast.LENGTH_SHORT).show()
    }

  }

  /**
   * Only the progress indicator is hidden. The grid stays empty and no message is shown.
   */
  override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    val msg = t.message
    AppConstants.hideProgress()
  }
}

/**
 * Answers the save of the picked interest areas (createIntrestArea): on success MainActivity opens.
 */
class CreateInterestAreaCallback(val activity: PrefSelectionActivity) :
    Callback<ReturnObject?> {
    /**
     * Progress is hidden before anything else, even if the handling below throws.
     */
    override fun onResponse(call: Call<ReturnObject?>, response: Response<ReturnObject?>) {
        AppConstants.hideProgress()
        try {

            val instance = activity
            if (response.isSuccessful) {
                Log.e("Response", "body${response}")
                val gson = Gson()
                val returnObject = response.body()!!.getData()
                val json = gson.toJson(returnObject)
                Log.e("Login Response", response.toString())
                // Marks the login as complete. The skip path instead stores PREF_SELECTION_SKIPPED
                // under a different key.
                PreferenceHelper.putStringPreference(
                    AppConstants.LOGIN_STATUS_KEY,
                    AppConstants.LOGIN_STATUS_VALUE
                )
                val intent = Intent(instance.hostActivity, MainActivity::class.java)
                // NEW_TASK with CLEAR_TOP, then finish(), makes MainActivity replace this screen.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                instance.startActivity(intent)
                instance.finish()
            } else {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    AppConstants.showError(instance.hostActivity, errorBody.string())
                }
                StringUtils.runInBackground(instance.hostActivity, response)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A failed call only hides the progress indicator; the selection stays on screen so it can be
     * sent again.
     */
    override fun onFailure(call: Call<ReturnObject?>, e: Throwable) {
        AppConstants.hideProgress()
        e.message

    }

}
