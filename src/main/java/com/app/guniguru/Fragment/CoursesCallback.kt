/*
 * Handles the instructor-profile course response. On success it replaces the fragment's courses
 * with the parsed list and refreshes courseAdapter; on an error response it shows the error body;
 * afterwards it updates the empty-state views. EventsCallback starts this request after filling
 * events, so updateEmptyState can weigh both lists. The progress dialog is hidden first on every
 * response and on failure.
 */
package com.app.guniguru.Fragment

import android.util.Log
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.Models.StoreCourseData
import com.google.gson.Gson
import ui.StringUtils
import ui.AppConstants

internal class CoursesCallback(private val fragment: InstruProfileCourseEventFragment) :
    retrofit2.Callback<ReturnObject> {
    override fun onResponse(call: retrofit2.Call<ReturnObject>, response: retrofit2.Response<ReturnObject>) {
        try {
            AppConstants.hideProgress()
            if (response.isSuccessful) {
                // Each successful response replaces the list rather than appending to it.
                fragment.courses.clear()
                // The data field is turned back into JSON text so it can be compared with "[]" and
                // parsed again into typed StoreCourseData objects.
                val json = Gson().toJson(response.body()!!.data)
                Log.e("Login Response", response.toString())
                // The list is already cleared at this point, so the adapter is told. On page 1 the
                // empty state is updated; on later pages the other views are left unchanged.
                if (json == "[]") {
                    fragment.courseAdapter!!.notifyDataSetChanged()
                    if (fragment.page == 1) {
                        InstruProfileCourseEventFragment.updateEmptyState(fragment)
                    }
                    return
                }
                // StoreCourseListType supplies the generic list type that Gson needs, since a
                // plain class literal would lose the element type.
                val objectList: List<StoreCourseData> =
                    Gson().fromJson(json, StoreCourseListType().type)
                fragment.courses.addAll(objectList)
                fragment.courseAdapter!!.notifyDataSetChanged()
            } else {
                val errorBody = response.errorBody()
                try {
                    // The error body is read as a string for the message, and runInBackground then
                    // receives the same response.
                    errorBody?.let { AppConstants.showError(fragment.getActivity(), it.string()) }
                    StringUtils.runInBackground(fragment.getActivity(), response)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached after parsed data, an error response or a caught exception, but not after the
        // empty-list return above or after onFailure.
        InstruProfileCourseEventFragment.updateEmptyState(fragment)
    }

    /**
     * Only hides progress; the empty state and the lists are left as they were.
     */
    override fun onFailure(call: retrofit2.Call<ReturnObject>, t: Throwable) {
        AppConstants.hideProgress()
    }
}
