/*
 * Lists the reviews of one course five per page, under a rating bar filled from the launching
 * intent. onCreate reads the course id and rating, attaches ReviewAdapter to ratingList and loads
 * page 1. Each tap on txt_view_more raises currentPage and calls loadRatings again. The response's
 * data fills ratingList, and its meta sets the total text and whether more pages remain.
 */
package com.app.guniguru.Activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ReviewAdapter
import network.NetworkUtils
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.MetaData
import com.app.guniguru.Models.OverAllRatingData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.AppConstants
import ui.StringUtils

class OverAllRatingActivity : BaseActivity() {
    @BindView(R.id.ratingBarCustom)
    lateinit var ratingBarCustom: RatingBar
    @BindView(R.id.tv_total)
    lateinit var tv_total: AppCompatTextView
    @BindView(R.id.txt_view_more)
    lateinit var txt_view_more: AppCompatTextView
    @BindView(R.id.txt_title_name)
    lateinit var txt_title_name: AppCompatTextView
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    lateinit var hostActivity: OverAllRatingActivity
    lateinit var ratingAdapter: ReviewAdapter
    /**
     * Shared with ReviewAdapter and changed in place: page 1 replaces its contents, later pages
     * append to it.
     */
    val ratingList = ArrayList<OverAllRatingData>()
    /**
     * The 1-based page that the next loadRatings call requests.
     */
    var currentPage = 1
    var courseId: String? = null

    @OnClick
    fun onCLickBack() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_over_all_rating)
        ButterKnife.bind(this)
        hostActivity = this
        // The launching intent must carry extras, or the !! throws. A missing course id stays null
        // and is sent as null.
        courseId = intent.extras!!.getString(AppConstants.EXTRA_COURSE_ID)
        // getFloat returns 0 when EXTRA_DATA is absent, leaving the bar empty.
        ratingBarCustom.rating =  intent.extras!!.getFloat(AppConstants.EXTRA_DATA)
        txt_title_name!!.text = resources.getString(R.string.viewFeedbacks)
        ratingAdapter = ReviewAdapter(hostActivity, ratingList)
        recyclerView.adapter = ratingAdapter

        if (NetworkUtils.isNetworkAvailable(hostActivity)) {
            loadRatings()
        }

        // currentPage is raised before the request is made, once a page has loaded. If that
        // request fails, it is lowered again so the next tap asks for the same page.
        txt_view_more.setOnClickListener(){
            // With an empty list the page is not raised, so the tap simply retries page 1.
            if (ratingList.isNotEmpty()) currentPage++
                loadRatings()
        }
    }


    fun loadRatings() {
        // the loading indicator is only shown for the first page
        if (currentPage == 1) {
            resources.getString(R.string.please_wait)
            AppConstants.showProgress(hostActivity)
        }

        // Requests page currentPage of courseId, with 5 reviews per page.
        GuniGuruApp.apiService!!.getSingleCoursesRating(courseId, currentPage,5).enqueue(object : Callback<ReturnObject> {
            override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
                try {
                    AppConstants.hideProgress()
                    if (response.isSuccessful) {
                        val gson = Gson()

                        var json = gson.toJson(response.body()!!.data)
                        Log.e("Login Response",""+response.toString())
                        val type = object : TypeToken<List<OverAllRatingData>>() {}.type


                        // Page 1 replaces the list; later pages append to it.
                        if (currentPage == 1) {
                            ratingList.clear()
                        }

                        ratingList.addAll(Gson().fromJson<ArrayList<OverAllRatingData>>(json, type))
                        ratingAdapter.notifyDataSetChanged()

                        val type1 = object : TypeToken<MetaData>() {}.type
                         json = gson.toJson(response.body()!!.meta)

                        val metaData = Gson().fromJson<MetaData>(json, type1)
                        // If getLastPage() returns 3, pages 1 and 2 leave the button visible and
                        // page 3 hides it.
                        if (currentPage == metaData.getLastPage()){
                            txt_view_more.visibility=View.GONE
                        }else{
                            txt_view_more.visibility=View.VISIBLE
                        }
                        // A meta total of 12 shows "Total 12 Reviews and Ratings".
                        tv_total.text="Total "+metaData.getTotal()+" Reviews and Ratings"


                    } else {
                        AppConstants.hideProgress()
                        // Undoes the raise made by the tap, but never goes below page 1.
                        if (currentPage > 1) currentPage--
                        if (response.errorBody() != null) {
                           AppConstants.showError(hostActivity, response.errorBody()!!.string())
                        }
                        StringUtils.runInBackground(hostActivity!!, response)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                AppConstants.hideProgress()
                // Same rollback as for an error response, then the failure message is shown.
                if (currentPage > 1) currentPage--
                AppConstants.showError(hostActivity, t.message.toString())
            }
        })
    }
}
