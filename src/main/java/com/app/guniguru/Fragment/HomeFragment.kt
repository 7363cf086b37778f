/*
 * Builds the student home screen: an auto-advancing square banner pager, an events list and a
 * resume-learning list of in-progress courses. onCreateView binds views, sizes the pager, starts
 * the banner timer and wires click routing for the course rows. onResume calls loadResumeCourses,
 * which fetches regular courses and then chains the subscription-course request handled by
 * StudentSubscriptionCallback. Both requests write into the same courses list that resumeAdapter
 * shows, regular courses first and subscription courses appended. The banner timer is held so
 * onDestroyView can cancel it.
 */
package com.app.guniguru.Fragment

import app.ui.BannerPagerAdapter
import app.ui.ProgramCourseAdapter2
import app.ui.StudentEventAdapter
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.app.guniguru.Activity.CurriculumActivity
import com.app.guniguru.Activity.FeedbackActivity
import com.app.guniguru.Activity.InstructorProfileActivity
import com.app.guniguru.Activity.MainActivity
import com.app.guniguru.Activity.PDFViewActivity
import com.app.guniguru.Activity.SubsciptioonCurriculumActivity
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.ProgramCourseData
import com.app.guniguru.Models.StudentEvent
import com.app.guniguru.Models.StudentSubscriptionCourseData
import com.google.gson.Gson
import com.pdv.guniguru.R
import java.util.Timer
import ui.AppConstants
import ui.StringUtils
import network.NetworkUtils

class HomeFragment : Fragment() {
    @JvmField
    @BindView(R.id.img_cover)
    var img_cover: ImageView? = null

    @JvmField
    @BindView(R.id.img_cover_1)
    var img_cover_1: ImageView? = null
    /**
     * Drawable ids handed to the banner adapter; their count is where BannerRunnable wraps
     * bannerIndex back to 0.
     */
    val bannerImages = intArrayOf(
        R.drawable.search_sub,
        R.drawable.search_course,
        R.drawable.search_event
    )

    @JvmField
    @BindView(R.id.viewPager)
    var viewPager: ViewPager? = null
    /**
     * Next page the banner runnable will show; only BannerRunnable reads and advances it.
     */
    var bannerIndex = 0
    /**
     * Taken from AppConstants.EVENT_LIST when the fragment is constructed and given to
     * eventAdapter; nothing in this class refills it.
     */
    val events = AppConstants.EVENT_LIST

    @JvmField
    @BindView(R.id.recyclerView_Event)
    var recyclerView_Event: RecyclerView? = null
    var eventAdapter: StudentEventAdapter? = null
    /**
     * Shared with resumeAdapter; loadResumeCourses clears and refills it with regular courses and
     * StudentSubscriptionCallback appends subscription courses, each followed by an adapter
     * notify.
     */
    val courses = AppConstants.COURSE_LIST

    @JvmField
    @BindView(R.id.txt_username)
    var txt_username: TextView? = null

    @JvmField
    @BindView(R.id.recycler_ResumeLearning)
    var recycler_ResumeLearning: RecyclerView? = null
    var resumeAdapter: ProgramCourseAdapter2? = null

    @JvmField
    @BindView(R.id.layout_ResumeLearning)
    var layout_ResumeLearning: LinearLayout? = null

    @JvmField
    @BindView(R.id.layout_goto_program_store)
    var layout_goto_program_store: RelativeLayout? = null

    @JvmField
    @BindView(R.id.tv_explore)
    var tv_explore: AppCompatTextView? = null
    /**
     * Set from getActivity() in onCreateView; adapters and later requests use it as their context.
     */
    var hostActivity: FragmentActivity? = null
    /**
     * The activity when it implements Host, otherwise null; StudentSubscriptionCallback casts it
     * to MainActivity for the notification redirect.
     */
    var host1: Host? = null
    /**
     * Kept so onDestroyView can stop the banner task.
     */
    private var bannerTimer: Timer? = null

    /**
     * Set by StudentSubscriptionCallback before it adds subscription courses; the click handler
     * reads its type when one of them is opened.
     */
    var subscriptionCourse: StudentSubscriptionCourseData? = null

    /**
     * Marker interface the host activity may implement; host1 is non-null only when it does.
     */
    interface Host

    /** The listener that resumeAdapter is handed; its row relays reach it under both names. */
    abstract class ProgramClickHandler : ProgramCourseAdapter2.CourseListener {
        fun onProgramClick(v: View, pos: Int) = onItemClick(v, pos)
    }

    /**
     * Base for the anonymous listener in onCreateView, which supplies onItemClick.
     */
    abstract class HomeItemListener : ProgramClickHandler()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_home, null)
        hostActivity = getActivity()
        host1 = hostActivity as? Host
        /**
         * Binding has to happen before any annotated view field is dereferenced below.
         */
        ButterKnife.bind(this, rootView)
        txt_username!!.text = "" + GuniGuruApp.userData.getName()

        /**
         * The pager is made square: width is the screen width and height is the display width
         * divided by ratio 1, e.g. 1080 by 1080 pixels.
         */
        viewPager!!.getLayoutParams().width = AppConstants.screenWidth(getActivity())
        val ratio = 1

        viewPager!!.getLayoutParams().height = getActivity()!!.windowManager.defaultDisplay.let {
            val outMetrics = DisplayMetrics()
            it.getMetrics(outMetrics)
            (outMetrics.widthPixels / ratio)
        }
        /**
         * These filter layouts are static views on MainActivity and are hidden while the home
         * screen is built.
         */
        MainActivity.filterDropdownLayout!!.visibility = View.GONE
        MainActivity.eventFilterLayout!!.visibility = View.GONE
        viewPager!!.adapter = BannerPagerAdapter(hostActivity, bannerImages)
        /**
         * Created on the main thread that runs onCreateView, so the timer task's posts change
         * banner pages on the main thread.
         */
        val handler = Handler()
        val runnable = BannerRunnable(this@HomeFragment)
        val timer = Timer()
        bannerTimer = timer
        // Advances the banner pager every 2.5 seconds, starting after half a second
        timer.schedule(BannerTimerTask(handler, runnable), 500, 2500)
        eventAdapter = StudentEventAdapter(hostActivity, events)
        recyclerView_Event!!.setAdapter(eventAdapter)

        /**
         * courses holds both regular and subscription courses, so the click handler checks
         * isStudentSubCourse before choosing a screen.
         */
        resumeAdapter = ProgramCourseAdapter2(hostActivity!!, courses)
        resumeAdapter!!.listener = object : HomeItemListener() {
            // Chooses the target screen by the id of the clicked view; any id not matched below
            // opens the course curriculum.
            override fun onItemClick(view: View, postion: Int) {
                val intent: Intent
                if (view.id == R.id.tv_Give_FeedBack) {
                    intent = Intent(getActivity(), FeedbackActivity::class.java)
                    intent.putExtra(AppConstants.EXTRA_ID, courses!![postion]!!.getId())
                    intent.putExtra(AppConstants.EXTRA_TYPE, "course")
                } else if (view.id == R.id.tv_DownloadCertifi) {
                    // With no purchases, or no certificate on the first purchase, the click does
                    // nothing; only the first purchase's certificate is opened.
                    if (courses!![postion]!!.getPurchases().size == 0) {
                        return
                    }
                    if (courses[postion]!!.getPurchases().get(0).getCertificate() == null) {
                        return
                    }
                    intent = Intent(getActivity(), PDFViewActivity::class.java)
                    intent.putExtra(
                        AppConstants.EXTRA_ID,
                        courses[postion]!!.getPurchases().get(0).getCertificate().getCertificatePdf()
                    )
                    intent.putExtra("name", "")
                } else if (view.id == R.id.layout_instructor || view.id == R.id.tv_by) {
                    intent = Intent(getActivity(), InstructorProfileActivity::class.java)
                    intent.putExtra(AppConstants.EXTRA_ID, courses!![postion]!!.getInstructor().id)
                    intent.putExtra(
                        AppConstants.EXTRA_SLUG,
                        courses[postion]!!.getInstructor().getSlug()
                    )
                } else {
                    // Subscription courses open SubsciptioonCurriculumActivity with the type from
                    // subscriptionCourse, which StudentSubscriptionCallback sets before adding
                    // such courses.
                    if (courses!![postion]!!.isStudentSubCourse()) {
                        intent = Intent(getActivity(), SubsciptioonCurriculumActivity::class.java)
                        intent.putExtra(
                            AppConstants.EXTRA_SUBSCRIPTION_TYPE,
                            subscriptionCourse!!.getType()
                        )
                    } else {
                        intent = Intent(getActivity(), CurriculumActivity::class.java)
                    }
                    intent.putExtra(AppConstants.EXTRA_SLUG, courses[postion]!!.slug)
                    intent.putExtra(AppConstants.EXTRA_SOURCE, "home")
                    intent.putExtra("type", courses[postion]!!.getType())
                    // The subscription flag passed on mirrors the branch chosen above.
                    if (courses[postion]!!.isStudentSubCourse()) {
                        intent.putExtra(AppConstants.EXTRA_IS_SUBSCRIPTION, true)
                    } else {
                        intent.putExtra(AppConstants.EXTRA_IS_SUBSCRIPTION, false)
                    }
                }
                startActivity(intent)
            }
        }
        recycler_ResumeLearning!!.setAdapter(resumeAdapter)
        /**
         * The program-store entry is shown while the events list and the explore link stay hidden.
         */
        layout_goto_program_store!!.setVisibility(View.VISIBLE)
        recyclerView_Event!!.setVisibility(View.GONE)

        tv_explore!!.visibility = View.GONE
        return rootView
    }

    /**
     * Fetches in-progress courses for the current student, replaces courses with them and then
     * requests subscription courses. The progress shown here is hidden by
     * StudentSubscriptionCallback or by onFailure.
     */
    fun loadResumeCourses() {
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(hostActivity)
        // Without a student there is no id to query, so progress is hidden and nothing is loaded.
        if (GuniGuruApp.userData.getStudent() == null) {
            AppConstants.hideProgress()
            return
        }
        GuniGuruApp.apiService
            .getStudentCoursesInProgress(GuniGuruApp.userData.getStudent().getId())
            .enqueue(object : retrofit2.Callback<ReturnObject> {
                override fun onResponse(
                    call: retrofit2.Call<ReturnObject>,
                    response: retrofit2.Response<ReturnObject>
                ) {
                    try {
                        if (response.isSuccessful) {
                            // Cleared only on a successful response; an error response leaves the
                            // earlier contents in place.
                            courses!!.clear()
                            val json = Gson().toJson(response.body()!!.getData())
                            Log.e("Login Response", response.toString())
                            val objectList: List<ProgramCourseData?> =
                                Gson().fromJson(json, ProgramCourseListType().type)
                            // Marks each regular course as not a subscription course; a null
                            // element throws here and the outer catch then skips the subscription
                            // request.
                            if (!objectList.isEmpty()) {
                                for (c in objectList.indices) {
                                    objectList[c]!!.setStudentSubCourse(false)
                                }
                            }
                            courses.addAll(objectList)
                            resumeAdapter!!.notifyDataSetChanged()
                        } else {
                            val errorBody = response.errorBody()
                            try {
                                errorBody?.let {
                                    AppConstants.showError(
                                        getActivity(),
                                        it.string()
                                    )
                                }
                                StringUtils.runInBackground(hostActivity, response)
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                            }
                        }
                        // Subscription courses are loaded after the regular ones
                        GuniGuruApp.apiService
                            .getStudentSubscriptionCoursesInProgress(
                                GuniGuruApp.userData.getStudent().getId()
                            ).enqueue(StudentSubscriptionCallback(this@HomeFragment))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Only hides progress; no subscription request follows a failure.
                override fun onFailure(call: retrofit2.Call<ReturnObject>, t: Throwable) {
                    AppConstants.hideProgress()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        if (hostActivity is MainActivity) {
            (hostActivity as MainActivity).setToolbarTitle("Home")
        }
        // An empty list is loaded only when the network is available; a non-empty list is reloaded
        // without that check and the event list is refreshed.
        if (courses!!.isEmpty()) {
            if (NetworkUtils.network(hostActivity)) {
                loadResumeCourses()
            }
        } else {
            loadResumeCourses()
            eventAdapter!!.notifyDataSetChanged()
            eventAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Cancels the banner timer before the view is torn down so no more page changes are posted to
     * a destroyed pager.
     */
    override fun onDestroyView() {
        bannerTimer?.cancel()
        bannerTimer = null
        super.onDestroyView()
    }

    companion object {
        const val initialIndex = 0
    }
}
