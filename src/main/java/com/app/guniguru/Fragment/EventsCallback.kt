/*
 * Handles the instructor's upcoming-events response. It replaces the fragment's events with the
 * parsed list, refreshes eventAdapter, shows the error body on an error response, and then chains
 * the course request through loadCourses. Events are thus fetched before courses, and the empty
 * state is settled later by CoursesCallback. A network failure only hides progress, so courses are
 * not requested then.
 */
package com.app.guniguru.Fragment

import android.util.Log
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.Models.EventData
import com.google.gson.Gson
import ui.StringUtils
import ui.AppConstants

internal class EventsCallback(private val fragment: InstruProfileCourseEventFragment) :
    retrofit2.Callback<ReturnObject> {
    override fun onResponse(call: retrofit2.Call<ReturnObject>, response: retrofit2.Response<ReturnObject>) {
        try {
            AppConstants.hideProgress()
            if (response.isSuccessful) {
                fragment.events.clear()
                val json = Gson().toJson(response.body()!!.data)
                Log.e("Login Response", response.toString())
                // An empty list still leads to the course request; the return keeps the shared
                // call at the end from sending it a second time.
                if (json == "[]") {
                    InstruProfileCourseEventFragment.loadCourses(fragment)
                    return
                }
                val objectList: List<EventData> =
                    Gson().fromJson(json, EventDataListType().type)
                fragment.events.addAll(objectList)
                fragment.eventAdapter!!.notifyDataSetChanged()
            } else {
                val errorBody = response.errorBody()
                try {
                    errorBody?.let { AppConstants.showError(fragment.getActivity(), it.string()) }
                    StringUtils.runInBackground(fragment.getActivity(), response)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs after parsed data, an error response or a caught exception, so one course request
        // follows each events response.
        InstruProfileCourseEventFragment.loadCourses(fragment)
    }

    override fun onFailure(call: retrofit2.Call<ReturnObject>, t: Throwable) {
        AppConstants.hideProgress()
    }
}
