/*
 * Dashboard screen. onCreateView inflates the layout, assigns the public text view and chart
 * fields, then calls loadCourses. loadCourses shows the progress indicator and asks for the
 * "courses" dashboard block with DashboardCountCallback. The callbacks write straight into those
 * fields and each one starts the next block request, so the fields must be assigned before any
 * request is sent. ProgressResponse and DashboardResponse are Gson models with the same "data"
 * then "card_data" nesting: the first holds course counts, the second lecture totals.
 */
package com.app.guniguru.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import butterknife.ButterKnife
import com.anychart.AnyChartView
import com.app.guniguru.GuniGuruApp
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.pdv.guniguru.R
import java.util.Calendar
import ui.AppConstants
class DashboardFragment : Fragment() {

    /**
     * Set from getActivity() in onCreateView and null before that; callbacks pass it to
     * StringUtils.runInBackground.
     */
    var fragmentActivity: FragmentActivity? = null
    /**
     * These lateinit views are filled in onCreateView; a callback reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myCourseText: TextView
    lateinit var mySubscriptionText: TextView
    lateinit var myEventsText: TextView
    lateinit var certificatesEarnedText: TextView
    lateinit var completedCourseText: TextView
    lateinit var nonStartedCourseText: TextView
    lateinit var inProgressText: TextView
    lateinit var learnedLectureText: TextView
    lateinit var totalLectureText: TextView

    lateinit var courseProgressChart: AnyChartView
    lateinit var secondChart: AnyChartView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null parent, layout parameters on the root of fragment_dashboard are not applied
        // to the returned view.
        val view = inflater!!.inflate(R.layout.fragment_dashboard, null)
        fragmentActivity = getActivity()
        ButterKnife.bind(this, view)

        val c = Calendar.getInstance()


        myCourseText = view.findViewById(R.id.txtMycourse)
        mySubscriptionText = view.findViewById(R.id.txtMysubscription)
        myEventsText = view.findViewById(R.id.txtmyevents)
        certificatesEarnedText = view.findViewById(R.id.txtmycertificatedearned)
        completedCourseText = view.findViewById(R.id.txtComplatedCourse)
        nonStartedCourseText = view.findViewById(R.id.txtNonstartedCourse)
        inProgressText = view.findViewById(R.id.txtinprogress)
        learnedLectureText = view.findViewById(R.id.txtlearnerdLecture)
        totalLectureText = view.findViewById(R.id.txtTotalLecture)
        courseProgressChart = view.findViewById(R.id.chartcourseProgress)
        secondChart = view.findViewById(R.id.anychart2)

        // Called only after every view field above is assigned, since the callbacks write into
        // them.
        loadCourses()

        return view
    }

    fun loadCourses(){
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(fragmentActivity)
        // The user id is turned into a string by concatenation, e.g. 42 gives "42".
        GuniGuruApp.apiService.getblockDatadashbarod("courses",""+GuniGuruApp.userData.id )
            .enqueue(DashboardCountCallback(this))
    }

    inner class ProgressResponse {

        /**
         * Gson fills these private fields by their JSON keys; a missing "data" or "card_data" key
         * leaves the getter returning null, which callers then hit with !!.
         */
        @SerializedName("data")
        @Expose
        private val data: ProgressCardData? = null

        fun getData(): ProgressCardData? {
            return data
        }

        inner class ProgressCardData {

            @SerializedName("card_data")
            @Expose
            private var cardData: ProgressCounts? = null

            @SerializedName("card_graph_data")
            @Expose
            private var cardGraphData: Int = 0

            fun getCardData(): ProgressCounts? {
                return cardData
            }

            inner class ProgressCounts {

                @SerializedName("completed")
                @Expose
                private var completed: Int = 0

                /**
                 * Hyphenated keys such as "not-started" are not Kotlin names, so the JSON key is
                 * given here; an absent key keeps 0.
                 */
                @SerializedName("not-started")
                @Expose
                private var notStarted: Int = 0

                @SerializedName("in-progress")
                @Expose
                private var inProgress: Int = 0

                fun getCompleted(): Int {
                    return completed
                }

                fun getNotStarted(): Int {
                    return notStarted
                }

                fun getInProgress(): Int {
                    return inProgress
                }

            }

        }

    }

    inner class DashboardResponse {

        @SerializedName("data")
        @Expose
        private val data: DashboardCardData? = null

        fun getData(): DashboardCardData? {
            return data
        }

        inner class DashboardCardData {

            @SerializedName("card_data")
            @Expose
            private var cardData: LectureCounts? = null

            @SerializedName("card_graph_data")
            @Expose
            private var cardGraphData: Int = 0

            fun getCardData(): LectureCounts? {
                return cardData
            }

            inner class LectureCounts {

                /**
                 * Absent totals stay 0 instead of null.
                 */
                @SerializedName("total_lectures")
                @Expose
                private var totalLectures: Int = 0

                @SerializedName("total_learned_lectures")
                @Expose
                private var totalLearnedLectures: Int = 0

                fun getTotalLearnedLectures(): Int {
                    return totalLearnedLectures
                }

                fun getTotalLectures(): Int {
                    return totalLectures
                }

            }

        }

    }

}
