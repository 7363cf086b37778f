/*
 * Handles the reply to a course-progress request for DashboardFragment. A successful body is
 * parsed with Gson into ProgressResponse, and its three counts are drawn as a pie in
 * courseProgressChart. Then the "learned_program" dashboard block is requested with
 * DashboardChartCallback, and the counts are written into the fragment's text views. A non-success
 * status shows the error body and passes the response to StringUtils.runInBackground. Any
 * exception is only printed, for example a missing "data" or "card_data" object hitting a !!, and
 * in that case the chart and the next request are skipped.
 */
package com.app.guniguru.Fragment

import com.anychart.APIlib
import com.anychart.AnyChart
import com.anychart.chart.common.dataentry.DataEntry
import com.anychart.chart.common.dataentry.ValueDataEntry
import com.anychart.charts.Pie
import com.anychart.graphics.vector.SolidFill
import com.app.guniguru.GuniGuruApp
import com.google.gson.GsonBuilder
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.StringUtils
import ui.AppConstants

class CourseProgressCallback(val fragment: DashboardFragment) : Callback<ResponseBody> {

    override fun onFailure(p0: Call<ResponseBody?>, p1: Throwable) {
        AppConstants.hideProgress()
    }

    override fun onResponse(p0: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        try {
            if (response.isSuccessful) {
                val responseString = response.body()!!.string()
                val gsonBuilder = GsonBuilder()
                val gson2 = gsonBuilder.create()
                var responsed = gson2.fromJson(responseString, DashboardFragment.ProgressResponse::class.java)
                // chart details
                APIlib.getInstance().setActiveAnyChartView(fragment.courseProgressChart)

                // With more than one chart view on the screen, AnyChart builds a new chart against
                // the active view, which is why courseProgressChart is made active just before
                // this.
                var cartesian: Pie = AnyChart.pie()
                var data: MutableList<DataEntry> = ArrayList()
                // Entry order sets the palette index: completed is item 0, not-started is item 1
                // and in-progress is item 2.
                data.add(ValueDataEntry("Completed.", responsed.getData()!!.getCardData()!!.getCompleted()))
                data.add(ValueDataEntry("Non-Start", responsed.getData()!!.getCardData()!!.getNotStarted()))
                data.add(ValueDataEntry("In-Progress", responsed.getData()!!.getCardData()!!.getInProgress()))

                cartesian.data(data)
                cartesian.palette()
                    .itemAt(0, SolidFill("#D9B98D", 1.0))
                cartesian.palette()
                    .itemAt(1, SolidFill("#cccccc", 1.0))
                cartesian.palette()
                    .itemAt(2, SolidFill("#cddccc", 1.0))
                // The legend is off; the same three counts appear as plain numbers in the text
                // views below.
                cartesian.legend()
                    .enabled(false)
                fragment.courseProgressChart.setChart(cartesian)

                // The next dashboard request is enqueued before the text views are filled.
                GuniGuruApp.apiService.getblockDatadashbarod("learned_program",""+GuniGuruApp.userData.id )
                    .enqueue(
                        DashboardChartCallback(
                            fragment
                        )
                    )

                fragment.completedCourseText.text = responsed.getData()!!.getCardData()!!.getCompleted().toString()
                fragment.nonStartedCourseText.text = responsed.getData()!!.getCardData()!!.getNotStarted().toString()
                fragment.inProgressText.text = responsed.getData()!!.getCardData()!!.getInProgress().toString()

            } else {
                if (response.errorBody() != null) {
                    AppConstants.showError(fragment.activity, response.errorBody()!!.string())
                }
                StringUtils.runInBackground(fragment.fragmentActivity, response)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
