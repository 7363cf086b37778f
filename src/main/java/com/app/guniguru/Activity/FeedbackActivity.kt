/*
 * Shows a five-question course feedback form and submits the user's answers. onCreate reads the
 * course id and title from the launching intent, fetches the question list, and fills the five
 * question labels only when at least five questions arrive. Each of the five rating bars writes
 * its own rating field and recomputes the average shown in txttotalRating. Submitting needs all
 * five bars to be non-zero and the questions to be loaded; it then sends a ReviewRequest whose
 * reply goes to FeedbackCallback. Pressing back returns RESULT_OK only once ratingSubmitted is
 * true.
 */
package com.app.guniguru.Activity

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import base.BaseActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.app.guniguru.Common.ReviewRequest
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.FeedbackQUestionModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.AppConstants
import ui.StringUtils

class FeedbackActivity : BaseActivity() {

    @BindView(R.id.img_back)
    lateinit var img_back: ImageView

    @BindView(R.id.txtquetion1)
    lateinit var txtquetion1: AppCompatTextView

    @BindView(R.id.txtquetion2)
    lateinit var txtquetion2: AppCompatTextView

    @BindView(R.id.txtquetion3)
    lateinit var txtquetion3: AppCompatTextView
    @BindView(R.id.txtquetion4)
    lateinit var txtquetion4: AppCompatTextView

    @BindView(R.id.txtquetion5)
    lateinit var txtquetion5: AppCompatTextView

    @BindView(R.id.txttotalRating)
    lateinit var txttotalRating: AppCompatTextView

    @BindView(R.id.ratingBarCustom1)
    lateinit var ratingBarCustom1: RatingBar

    @BindView(R.id.ratingBarCustom2)
    lateinit var ratingBarCustom2: RatingBar

    @BindView(R.id.ratingBarCustom3)
    lateinit var ratingBarCustom3: RatingBar

    @BindView(R.id.ratingBarCustom4)
    lateinit var ratingBarCustom4: RatingBar

    @BindView(R.id.ratingBarCustom5)
    lateinit var ratingBarCustom5: RatingBar

    /**
     * These fields hold the latest value of each bar. They start at 0.0, so bars not yet touched
     * count as zero in the average.
     */
    var rating1 = 0.0
    var rating2 = 0.0
    var rating3 = 0.0
    var rating4 = 0.0
    var rating5 = 0.0

    /**
     * The sum of the five fields is always divided by 5, whatever the number of bars rated. For
     * example, rating only the first bar with 4 gives 4.0 / 5 = 0.8.
     */
    var totalRating = 0.0

    @BindView(R.id.et_feedback)
    lateinit var et_feedback: AppCompatEditText

    @BindView(R.id.layout_feedback)
    lateinit var layout_feedback: LinearLayout

    @BindView(R.id.layout_thankYou)
    lateinit var layout_thankYou: LinearLayout

    @BindView(R.id.imgthankyou)
    lateinit var imgthankyou: ImageView

    /**
     * This is assigned only when a successful response parses, so the submit handler checks
     * isInitialized before reading it.
     */
    lateinit var questionModel: FeedbackQUestionModel

    var courseId = 0

    var courseTitle: String? = null

    /**
     * When this is true, back sets RESULT_OK and finishes; while it is false, the default back
     * handling runs.
     */
    var ratingSubmitted = false

    lateinit var activity: FeedbackActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_feedback)
        ButterKnife.bind(this)
        activity = this
        // Both reads use !!, which throws if the intent carries no extras. A missing KEY_COURSE_ID
        // gives 0 through getInt's default, and a missing FEEDBACK_TYPE leaves courseTitle null.
        courseId = intent.extras!!.getInt(AppConstants.KEY_COURSE_ID)
        courseTitle = intent.extras!!.getString(AppConstants.FEEDBACK_TYPE)
        val progressMessage = this.resources.getString(R.string.please_wait)

        // Both onResponse and onFailure call hideProgress, so every way the request ends closes
        // what is opened here.
        AppConstants.showProgress(activity)

        // Retrofit on Android delivers these callbacks on the main thread, which is why the views
        // are set directly inside them.
        GuniGuruApp.apiService.getFeedbackquestion().enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    AppConstants.hideProgress()
                    if (response.isSuccessful) {
                        Gson()
                        // The body stream can be read only once. A null body throws at !!, and the
                        // catch below only prints the stack trace.
                        val jsonData = response.body()!!.string()
                        Log.e("Login Response", response.toString())
                        val dataType = object : TypeToken<FeedbackQUestionModel>() {

                        }.type
                        questionModel = Gson().fromJson(jsonData, dataType)
                        // The labels are filled only when there are at least five entries. With
                        // fewer, they keep their layout text, and submitting later returns early
                        // through the size < 5 check.
                        if (questionModel.data.size > 4) {
                            txtquetion1.text = "1 " + questionModel.data[0].value

                            txtquetion2.text = "2 " + questionModel.data[1].value

                            txtquetion3.text = "3 " + questionModel.data[2].value

                            txtquetion4.text = "4 " + questionModel.data[3].value

                            txtquetion5.text = "5 " + questionModel.data[4].value
                        }

                    } else {
                        // A non-success response is handed whole to StringUtils.runInBackground,
                        // and no labels change.
                        StringUtils.runInBackground(activity, response)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, e: Throwable) {
                e.message
                AppConstants.hideProgress()
            }
        })

        // The listener runs for every rating change, and fromUser is ignored. All five listeners
        // share the same average formula, so changing any one bar refreshes the total.
        ratingBarCustom1.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            rating1 = rating.toDouble()

            // For example, ratings 5, 4, 3, 0 and 0 give 12.0 / 5 = 2.4, shown as "Your Rating
            // 2.4".
            totalRating = (rating1 + rating2 + rating3 + rating4 + rating5) / 5

            txttotalRating.text = "Your Rating " + totalRating.toString()
        }

        ratingBarCustom2.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            rating2 = rating.toDouble()

            totalRating = (rating1 + rating2 + rating3 + rating4 + rating5) / 5

            txttotalRating.text = "Your Rating " + totalRating.toString()
        }

        ratingBarCustom3.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            rating3 = rating.toDouble()

            totalRating = (rating1 + rating2 + rating3 + rating4 + rating5) / 5

            txttotalRating.text = "Your Rating " + totalRating.toString()
        }

        ratingBarCustom4.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            rating4 = rating.toDouble()

            totalRating = (rating1 + rating2 + rating3 + rating4 + rating5) / 5

            txttotalRating.text = "Your Rating " + totalRating.toString()
        }

        ratingBarCustom5.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            rating5 = rating.toDouble()

            totalRating = (rating1 + rating2 + rating3 + rating4 + rating5) / 5

            txttotalRating.text = "Your Rating " + totalRating.toString()
        }
    }

    @OnClick(R.id.img_back)
    fun onClickBack() {
        onBackPressed()
    }

    override fun onBackPressed() {
        if (ratingSubmitted) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    @OnClick(R.id.btn_submit)
    fun onCLickSendFeeedback() {

        // A bar left at 0 stops the submit with the plzReview message, so every question needs at
        // least part of a star.
        if (ratingBarCustom1.rating == 0f || ratingBarCustom2.rating == 0f || ratingBarCustom3.rating == 0f || ratingBarCustom4.rating == 0f
            || ratingBarCustom5.rating == 0f
        ) {
            AppConstants.showMessage(activity, resources.getString(R.string.plzReview))
        } else {

            // This returns silently, with no message, while the questions are not loaded or fewer
            // than five came back. Note that the progress indicator has not been shown yet at this
            // point.
            if (!this::questionModel.isInitialized || questionModel.data.size < 5) return

            val progressMessage = this.resources.getString(R.string.please_wait)

            AppConstants.showProgress(activity)

            // The single rating argument comes from the first bar only, not from totalRating. The
            // last string joins each bar's Float text with the matching question title in order.
            // For example, a rating of 4 on the first bar begins it with
            // [{"rating":4.0,"question": followed by data[0].title as it stands.
            val coursesRatingRequest = ReviewRequest(
                courseTitle, courseId,
                GuniGuruApp.userData.id,
                ratingBarCustom1.rating.toDouble(),
                et_feedback.text.toString()
                ,"[{\"rating\":" + ratingBarCustom1.rating.toString() + ",\"question\":"
                        + questionModel.data[0].title + "},{\"rating\":" + ratingBarCustom2.rating.toString() + ",\"question\":"
                        + questionModel.data[1].title + "},{\"rating\":" + ratingBarCustom3.rating.toString() + ",\"question\":"
                        + questionModel.data[2].title + "},{\"rating\":" + ratingBarCustom4.rating.toString() + ",\"question\":"
                        + questionModel.data[3].title + "},{\"rating\":" + ratingBarCustom5.rating.toString() + ","
                        + "\"question\":" + questionModel.data[4].title + "}]"
            )

            // The reply is handled by FeedbackCallback, which is given this activity.
            GuniGuruApp.apiService.saveCoursesRating(coursesRatingRequest)
                .enqueue(FeedbackCallback(activity))
        }
    }

}
