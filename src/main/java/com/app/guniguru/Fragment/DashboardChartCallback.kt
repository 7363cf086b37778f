/*
 * Retrofit callback that, on a successful response, parses the body as
 * DashboardFragment.DashboardResponse and builds a two-slice pie of learned and total lectures. It
 * writes both counts into the fragment's text views and hands the pie to target.secondChart. On an
 * unsuccessful response it shows the error body text and passes the response to
 * StringUtils.runInBackground. Exceptions are printed and swallowed, and a network failure only
 * hides the progress indicator.
 */
package com.app.guniguru.Fragment

import android.util.Log

import com.app.guniguru.Models.DashboradCountModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import com.anychart.APIlib
import com.anychart.AnyChart
import com.anychart.graphics.vector.SolidFill
import json.XValueObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import okhttp3.ResponseBody

import ui.StringUtils

import java.lang.reflect.Type
import ui.AppConstants

class DashboardChartCallback(val target:DashboardFragment) : Callback<ResponseBody?> {
    override fun onResponse(
        call: Call<ResponseBody?>,
        response: Response<ResponseBody?>
    ) {

        try{
            val isResponseSuccess = response.isSuccessful
            try {
                if (isResponseSuccess) {
                    Gson()
                    val data = response.body()!!.string()

                    Log.e("Login Response", response.toString())
                    val dataType: Type =
                        object : TypeToken<DashboradCountModel?>() {}.type
                    val modelobject: DashboardFragment.DashboardResponse =
                        GsonBuilder().create()
                            .fromJson(
                                data,
                                DashboardFragment.DashboardResponse::class.java
                            )

                    // The chart view is made active before AnyChart.pie() so that the pie built
                    // next belongs to secondChart.
                    APIlib.getInstance().setActiveAnyChartView(target.secondChart)

                    val cartesian = AnyChart.pie()

                    val data1: MutableList<XValueObject> =
                        ArrayList<XValueObject>()
                    // The two counts go in as separate slices. With 3 learned and 10 total, the
                    // pie splits 3 to 10 (about 23% to 77%).
                    data1.add(
                        XValueObject(
                            "Learned Lecture",
                            modelobject.getData()!!.getCardData()!!.getTotalLearnedLectures()
                        )
                    );
                    data1.add(
                        XValueObject(
                            "Total Lecture",
                            modelobject.getData()!!.getCardData()!!.getTotalLectures()
                        )
                    );


                    cartesian.data(data1);
                    // Palette indexes follow the order the items were added: 0 colours the learned
                    // slice and 1 the total slice.
                    cartesian.palette().itemAt(0, SolidFill("#D9B98D", 1.0));
                    cartesian.palette().itemAt(1, SolidFill("#cccccc", 1.0));

                    // The legend is turned off on the chart itself.
                    cartesian.legend().enabled(false);

                    // If getData() or getCardData() is null, the !! throws and the inner catch
                    // prints it, so the texts and chart keep their old content.
                    target.learnedLectureText!!.text=modelobject.getData()!!.getCardData()!!.getTotalLearnedLectures().toString()
                    target.totalLectureText!!.text=modelobject.getData()!!.getCardData()!!.getTotalLectures().toString()

                    target.secondChart!!.setChart(cartesian)
                } else {
                    // The error body can be read only once, so its string is taken straight into
                    // the error dialog.
                    val errorBody = response.errorBody()

                    if (errorBody != null) {
                        AppConstants.showError(
                            target.getActivity(),
                            errorBody!!.string()
                        )
                    }
                    StringUtils.runInBackground(target.fragmentActivity, response)
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Only the progress indicator is hidden; the chart and texts are left as they were.
     */
    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        AppConstants.hideProgress()
    }
}
