/*
 * Retrofit callback that fills the Programs fragment's plan list from the subscription plans
 * response. The progress indicator is hidden on every outcome. On success the body's data is
 * re-encoded and parsed with PlanListTypeToken, replaces planList, and the adapter is notified.
 * Otherwise the error body text is shown and the response goes to StringUtils.runInBackground.
 */
package com.app.guniguru.Fragment

import android.util.Log
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.Models.PlanData
import com.google.gson.Gson
import ui.StringUtils
import ui.AppConstants
class PlanListCallback (private val programs: Programs) :
    retrofit2.Callback<ReturnObject> {
    override fun onFailure(call: retrofit2.Call<ReturnObject>, t: Throwable) {
        AppConstants.hideProgress()
    }

    override fun onResponse(call: retrofit2.Call<ReturnObject>, response: retrofit2.Response<ReturnObject>) {
        try {
            AppConstants.hideProgress()
            if (response.isSuccessful) {
                try {
                    val json = Gson().toJson(response.body()!!.data)
                    Log.e("Login Response", response.toString())
                    val entityListType = PlanListTypeToken().type
                    val datalist = Gson().fromJson<List<PlanData>>(json, entityListType)
                    programs.planList.clear()
                    programs.planList.addAll(datalist)
                    // Index 0 carries the billing-cycle flag for the whole screen, so plans start
                    // in yearly mode. An empty list throws here, and the catch then skips the
                    // notify.
                    programs.planList[0].isYearly = true
                    programs.adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    AppConstants.showError(
                        programs.activity,
                        errorBody.string()
                    )
                }
                StringUtils.runInBackground(programs.hostActivity, response)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
