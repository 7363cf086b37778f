/*
 * Shows an instructor's description, upcoming events and courses on a profile tab. onCreateView
 * reads the instructor id from the arguments, binds both lists to their adapters and, when the
 * network is up, requests events; EventsCallback then calls loadCourses, and CoursesCallback fills
 * courses and calls updateEmptyState. A scroll listener on the course list calls loadCourses again
 * when its last item comes into view, advancing page. The events and courses lists live here and
 * are filled by those callbacks.
 */
package com.app.guniguru.Fragment

import app.ui.EventAdapter
import app.ui.StoreCourseAdapter2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.app.guniguru.Activity.InstructorProfileActivity
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.EventData
import com.app.guniguru.Models.StoreCourseData
import com.pdv.guniguru.R
import ui.AppConstants
import network.NetworkUtils

class InstruProfileCourseEventFragment : Fragment() {
    @JvmField
    @BindView(R.id.ll_no_program)
    var ll_no_program: LinearLayout? = null

    @JvmField
    @BindView(R.id.recyclerViewEvent)
    var recyclerViewEvent: RecyclerView? = null
    /**
     * Filled by EventsCallback; eventAdapter shows this same list.
     */
    @JvmField
    val events = ArrayList<EventData>()
    var eventAdapter: EventAdapter? = null

    @JvmField
    @BindView(R.id.recyclerViewCourse)
    var recyclerViewCourse: RecyclerView? = null
    /**
     * Filled by CoursesCallback; courseAdapter shows this same list.
     */
    @JvmField
    val courses = ArrayList<StoreCourseData>()
    var courseAdapter: StoreCourseAdapter2? = null

    @JvmField
    @BindView(R.id.tv_popular_course)
    var tv_popular_course: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_popular_events)
    var tv_popular_events: AppCompatTextView? = null
    lateinit var rootView: View
    lateinit var descText: AppCompatTextView
    /**
     * Read from the arguments as a double and sent unchanged with both requests.
     */
    var instructorId = 0.0
    /**
     * Counted up by the scroll listener; CoursesCallback reads it to update the empty state only
     * on page 1.
     */
    var page: Int = INITIAL_PAGE
    /**
     * Item count when a page was last requested; another request is made only after the count
     * grows past it.
     */
    private var requestedAtCount = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = layoutInflater.inflate(R.layout.fragment_course_event_instru_profile, container, false)
        ButterKnife.bind(this, rootView)
        descText = rootView.findViewById(R.id.tv_desc)
        // Arguments must be set; a missing id key yields 0.0 from getDouble.
        instructorId = getArguments()!!.getDouble(AppConstants.EXTRA_ID)
        eventAdapter = EventAdapter(requireActivity(), events)
        courseAdapter = StoreCourseAdapter2(requireActivity(), courses)
        // Description comes from the static profileData on InstructorProfileActivity; when it is
        // null the text stays as in the layout.
        val profileData = InstructorProfileActivity.profileData
        if (null != profileData) {
            descText.setText(profileData.getDetails())
        }
        recyclerViewCourse!!.setAdapter(courseAdapter)
        recyclerViewEvent!!.setAdapter(eventAdapter)
        courseAdapter!!.listener = CourseClickHandler(this)
        eventAdapter!!.listener = EventItemListener(this)
        // Without a network nothing is requested, so neither list is filled and the empty state is
        // not updated.
        if (NetworkUtils.network(getActivity())) {
            resources.getString(R.string.please_wait)
            AppConstants.showProgress(getActivity())
            // Only events are requested here; the course request follows from EventsCallback.
            GuniGuruApp.apiService.getEvents(instructorId, "upcoming").enqueue(
                EventsCallback(
                    this@InstruProfileCourseEventFragment
                )
            )
        }
        recyclerViewCourse!!.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val linearLayoutManager: LinearLayoutManager =
                        LinearLayoutManager::class.java.cast(recyclerView.layoutManager)
                    val visibleItemCount = linearLayoutManager.itemCount
                    // One past the last visible index, so it can be compared with the item count.
                    val topPosition = linearLayoutManager.findLastVisibleItemPosition() + 1
                    // Loads the next page once the last course is visible
                    if (visibleItemCount > requestedAtCount && topPosition >= visibleItemCount) {
                        // Example: 10 courses with index 9 visible gives 10 >= 10 and 10 > 0, so
                        // requestedAtCount becomes 10 and page becomes 2; later scrolls with 10
                        // items request nothing more.
                        requestedAtCount = visibleItemCount
                        page++
                        loadCourses(this@InstruProfileCourseEventFragment)
                    }
                }
            }
        )
        return rootView
    }

    /** The listener that courseAdapter is handed; OpenCourseClickListener opens courses through it. */
    class CourseClickHandler(@JvmField val fragment: InstruProfileCourseEventFragment) :
        StoreCourseAdapter2.StoreListener

    /** The listener that eventAdapter is handed; EventClickListener opens events through it. */
    class EventItemListener(@JvmField val outerFragment: InstruProfileCourseEventFragment) :
        EventAdapter.EventClickListener

    companion object {
        private const val INITIAL_PAGE = 1

        @JvmStatic
        fun loadCourses(fragment: InstruProfileCourseEventFragment) {
            fragment.resources.getString(R.string.please_wait)
            AppConstants.showProgress(fragment.getActivity())
            GuniGuruApp.apiService.getCoursesInstructorProfile(
                fragment.instructorId
            ).enqueue(CoursesCallback(fragment))
        }

        // Hides the empty sections and shows the placeholder when both are empty
        @JvmStatic
        fun updateEmptyState(fragment: InstruProfileCourseEventFragment) {
            val isEmptyEvents = fragment.events.isEmpty()
            val isEmptyCourses = fragment.courses.isEmpty()
            if (isEmptyEvents && isEmptyCourses) {
                fragment.ll_no_program!!.visibility = View.VISIBLE
                fragment.recyclerViewCourse!!.visibility = View.GONE
                fragment.recyclerViewEvent!!.visibility = View.GONE
                fragment.tv_popular_course!!.visibility = View.GONE
                fragment.tv_popular_events!!.visibility = View.GONE
            }
            if (isEmptyEvents) {
                fragment.recyclerViewEvent!!.visibility = View.GONE
                fragment.tv_popular_events!!.visibility = View.GONE
            }
            if (isEmptyCourses) {
                fragment.tv_popular_course!!.visibility = View.GONE
                fragment.recyclerViewCourse!!.visibility = View.GONE
            }
        }
    }
}
