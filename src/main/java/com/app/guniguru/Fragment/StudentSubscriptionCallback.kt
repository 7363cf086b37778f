/*
 * Finishes the home resume-learning load. It parses the student's subscription response, stores
 * its top-level object on HomeFragment, appends its program courses flagged as subscription
 * courses, refreshes resumeAdapter and shows or hides the resume section by whether the list holds
 * any courses. HomeFragment.loadResumeCourses enqueues it after filling the regular courses, so
 * subscription courses follow them in the list. After a success or an error response it calls
 * MainActivity.handleNotificationRedirect.
 */
package com.app.guniguru.Fragment

import android.util.Log
import android.view.View
import com.app.guniguru.Activity.MainActivity
import com.app.guniguru.Models.ProgramCourseData
import com.app.guniguru.Models.StudentSubscriptionCourseData
import com.app.guniguru.Models.SubscriptioCourseDataMain
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import ui.StringUtils
import okhttp3.ResponseBody
import ui.AppConstants

internal class StudentSubscriptionCallback(private val fragment: HomeFragment) :
    retrofit2.Callback<ResponseBody> {
    override fun onResponse(call: retrofit2.Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
        try {
            // Hides the progress dialog that loadResumeCourses left open.
            AppConstants.hideProgress()
            if (response.isSuccessful) {
                try {
                    Gson()
                    // The raw body is read once as text, and both parses below use that same
                    // string.
                    val json = response.body()!!.string()
                    Log.e("Login Response", response.toString())
                    // An empty array skips parsing, but the adapter is still notified and the
                    // section visibility updated.
                    if (json != "[]") {
                        // The same JSON is parsed twice: as StudentSubscriptionCourseData for the
                        // fragment's subscriptionCourse, and as SubscriptioCourseDataMain for its
                        // course list.
                        val subscriptionCourse: StudentSubscriptionCourseData? =
                            Gson().fromJson(json, StudentSubscriptionType().type)
                        // Stored before the courses are added, so a click on one of them can read
                        // its type.
                        fragment.subscriptionCourse = subscriptionCourse
                        val dataMain = GsonBuilder().create()
                            .fromJson(json, SubscriptioCourseDataMain::class.java)
                        val objectList = java.util.ArrayList<ProgramCourseData?>()
                        // A null programCourseData makes addAll throw; the catch below then only
                        // sets the section visibility.
                        objectList.addAll(dataMain.programCourseData)
                        if (!objectList.isEmpty()) {
                            for (c in objectList.indices) {
                                objectList[c]!!.setStudentSubCourse(true)
                            }
                        }
                        // Appended after the regular courses that loadResumeCourses put in the
                        // list.
                        fragment.courses!!.addAll(objectList)
                    }
                    fragment.resumeAdapter!!.notifyDataSetChanged()
                    if (fragment.courses!!.isEmpty()) {
                        fragment.layout_ResumeLearning!!.visibility = View.GONE
                    } else {
                        fragment.layout_ResumeLearning!!.visibility = View.VISIBLE
                    }
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    // Visibility still follows the list after a parse failure, using whatever
                    // courses it already holds.
                    fragment.layout_ResumeLearning!!.visibility =
                        if (fragment.courses!!.isEmpty()) View.GONE else View.VISIBLE
                }
            } else {
                val errorBody = response.errorBody()
                try {
                    errorBody?.let { AppConstants.showError(fragment.getActivity(), it.string()) }
                    StringUtils.runInBackground(fragment.hostActivity, response)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    // Ends without the redirect when error handling itself throws.
                    return
                }
            }
            // Runs after a success or an error response. The return above skips it when error
            // handling throws.
            try {
                (fragment.host1 as MainActivity?)!!.handleNotificationRedirect()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only hides progress; the resume section and the redirect are left untouched.
     */
    override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
        AppConstants.hideProgress()
    }
}
