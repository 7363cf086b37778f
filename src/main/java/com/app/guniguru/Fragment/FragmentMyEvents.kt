/*
 * Shows a list of events, either the student's own or the explore listing depending on the
 * KEY_TYPE argument, and reloads it from the API service. onCreateView binds the views, builds the
 * adapter over the events list and attaches click listeners to static views held by MainActivity.
 * onResume and the completed and upcoming tabs set mode and call loadEvents, which picks one of
 * four calls from eventType and mode. The callback refills events in place and toggles between the
 * empty-state view and the list. onDestroy resets those shared MainActivity views and removes the
 * listeners this fragment set on them.
 */
package com.app.guniguru.Fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.EventAdapter2
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.app.guniguru.Activity.InstructorProfileActivity
import com.app.guniguru.Activity.MainActivity
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.EventData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.AppConstants
import ui.StringUtils
import network.NetworkUtils

class FragmentMyEvents : Fragment() {
    /**
     * The adapter is built over this exact instance, and loadEvents clears and refills it rather
     * than replacing it, so notifyDataSetChanged shows the new data without a new adapter.
     */
    @JvmField
    val events = ArrayList<EventData?>()
    var currentActivity: FragmentActivity? = null
    lateinit var eventAdapter: EventAdapter2

    /**
     * An empty mode selects the unfiltered calls in loadEvents; the tab clicks and onResume set it
     * to "completed" or "upcoming".
     */
    var mode = ""
    @JvmField
    var eventType = ""
    /**
     * onActivityResult compares incoming results against this value, which is why that method's
     * parameter is named requestCode1.
     */
    @JvmField
    val requestCode = 400
    /**
     * A RESULT_OK for code 400 switches the screen to the "MyEvent" type, updates the adapter
     * filter and title, and reloads; any exception on the way, such as a null titleView, is
     * swallowed.
     */
    override fun onActivityResult(requestCode1: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode1, resultCode, data)
        if (requestCode1 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // eventType must change before loadEvents runs, because loadEvents reads it to
                    // choose the student-specific call.
                    eventType = "MyEvent"
                    eventAdapter.filterMode = eventType
                    MainActivity.titleView!!.text = eventType
                    loadEvents()
                } catch (e: Exception) {

                }
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mainView = inflater.inflate(R.layout.fragment_myevents, container, false)
        ButterKnife.bind(this, mainView)
        currentActivity = getActivity()
        // The argument is required: a missing bundle or missing KEY_TYPE throws here.
        eventType = arguments!!.getString(AppConstants.KEY_TYPE)!!
        // The explore button is hidden when the list already shows the explore listing.
        if (eventType == AppConstants.TYPE_EXPLORE) {
            exploreEvents!!.setVisibility(View.GONE)
        } else {
            exploreEvents!!.setVisibility(View.VISIBLE)
        }
        MainActivity.titleView!!.text = eventType
        eventAdapter = EventAdapter2(requireActivity(), events, eventType)
        rv_my_event!!.setAdapter(eventAdapter)
        eventAdapter.listener = object : EventClickHandler(this) {
            override fun onItemClick(view: View?, position: Int) {
                val id = view!!.getId()
                // Only the instructor views react; position indexes events, and that event's
                // instructor must be non-null or the click throws.
                if (id == R.id.tv_by || id == R.id.layout_instructor) {
                    val intent = Intent(getActivity(), InstructorProfileActivity::class.java)
                    intent.putExtra(AppConstants.KEY_INSTRUCTOR_ID, events.get(position)!!.instructor!!.id)
                    intent.putExtra(AppConstants.KEY_SLUG, events.get(position)!!.instructor!!.slug)
                    startActivity(intent)
                }
            }
        }
        // These views are static on MainActivity and shared across screens, so the listeners set
        // here capture this fragment until onDestroy clears them.
        MainActivity.eventFilterLayout.setOnClickListener { v: View? ->
            MainActivity.filterDropdownLayout.setVisibility(
                View.VISIBLE
            )
        }
        MainActivity.completedTab.setOnClickListener {
            MainActivity.filterDropdownLayout.setVisibility(View.GONE)
            MainActivity.selectedTab.setText(MainActivity.completedTab.getText())
            mode = "completed"
            // When offline, the tab label and mode still change but no reload happens until the
            // next tab click or onResume.
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                loadEvents()
            }
        }
        MainActivity.upcomingTab.setOnClickListener {
            MainActivity.filterDropdownLayout.setVisibility(View.GONE)
            MainActivity.selectedTab.setText(MainActivity.upcomingTab.getText())
            mode = "upcoming"
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                loadEvents()
            }
        }
        return mainView
    }

    /** Reloads the list for the current type and mode. */
    fun refreshEvents() = loadEvents()

    /** The listener that eventAdapter is handed; MyEventClickListener opens events through it. */
    abstract class EventClickHandler(@JvmField val fragment: FragmentMyEvents) : EventAdapter2.EventListener

    companion object {
        /** The list's default mode: 0, the upcoming events that onResume selects. */
        const val defaultMode = 0
    }

    /**
     * The call is chosen from two inputs: for example, eventType "MyEvent" with mode "upcoming"
     * calls getEventsByMode(studentId, "upcoming"), while any other type with an empty mode calls
     * getEvents() with no arguments. The type comparison ignores case.
     */
    fun loadEvents() {
        val mEvent: Call<ReturnObject>
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(getActivity())
        if (mode.isEmpty()) {
            if (eventType.equals("MyEvent", ignoreCase = true)) {
                mEvent = GuniGuruApp.apiService.getEvents(GuniGuruApp.userData.student.getId())
            } else {
                mEvent = GuniGuruApp.apiService.getEvents()
            }
        } else {
            if (eventType.equals("MyEvent", ignoreCase = true)) {
                mEvent = GuniGuruApp.apiService.getEventsByMode(
                    GuniGuruApp.userData.student.getId(),
                    mode
                )
            } else {
                mEvent = GuniGuruApp.apiService.getEventsByMode(mode)
            }
        }
        // The request is asynchronous; the views are only updated inside the callback.
        mEvent.enqueue(object : Callback<ReturnObject> {
            override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>
            ) {
                // If hiding the progress dialog throws, the response is dropped and the list keeps
                // its previous content.
                try {
                    AppConstants.hideProgress()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                if (response.isSuccessful) {
                    try {
                        // Clearing first means a "[]" response leaves no stale items behind.
                        events.clear()
                        // The response data is serialized back to JSON and parsed again with a
                        // TypeToken so it becomes a typed List<EventData>.
                        val json =
                            Gson().toJson(response.body()!!.getData())
                        Log.e("Login Response", response.toString())
                        // An empty array is caught by its JSON text before parsing; it shows the
                        // explore button and the empty-state view and hides the list.
                        if (json == "[]") {
                            exploreEvents!!.setVisibility(View.VISIBLE)
                            ll_no_order!!.setVisibility(View.VISIBLE)
                            rv_my_event!!.setVisibility(View.GONE)
                            return
                        }
                        val userListType: Type = object : TypeToken<List<EventData>>() {
                        }.type
                        val eventList =
                            Gson().fromJson<List<EventData>>(
                                json,
                                userListType
                            )
                        events.addAll(eventList)
                        if (events == null) {
                            ll_no_order!!.setVisibility(View.VISIBLE)
                            rv_my_event!!.setVisibility(View.GONE)
                        } else {
                            ll_no_order!!.setVisibility(View.GONE)
                            rv_my_event!!.setVisibility(View.VISIBLE)
                            eventAdapter.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // On an HTTP error the error body text, when present, is shown, and the
                    // response is then handed to StringUtils.runInBackground.
                    try {
                        val error = response.errorBody()
                        if (error != null) {
                            AppConstants.showError(getActivity(), error.string())
                        }
                        StringUtils.runInBackground(currentActivity, response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // A network failure only hides the progress dialog; the list keeps whatever it showed
            // before.
            override fun onFailure(call: Call<ReturnObject>, e: Throwable) {
                AppConstants.hideProgress()
            }
        })
    }

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.exploreEvents)
    @JvmField
    var exploreEvents: AppCompatTextView? = null

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_no_order)
    @JvmField
    var ll_no_order: LinearLayout? = null

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rv_my_event)
    @JvmField
    var rv_my_event: RecyclerView? = null

    @OnClick(R.id.exploreEvents)
    fun onClickExploreEvent() {
        // Explore replaces this screen with a new FragmentMyEvents whose KEY_TYPE is TYPE_EXPLORE,
        // and only when the host is MainActivity.
        if (this.currentActivity is MainActivity) {
            (this.currentActivity as MainActivity?)!!.replaceFragment(
                FragmentMyEvents().apply {
                    arguments = Bundle().apply {
                        putString(AppConstants.KEY_TYPE, AppConstants.TYPE_EXPLORE)
                    }
                },
                "My Event"
            )
        }
    }

    /**
     * Resets MainActivity's shared filter views to their default state and removes the listeners,
     * so later taps no longer call into this destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        MainActivity.filterDropdownLayout.setVisibility(View.GONE)
        MainActivity.eventFilterLayout.setVisibility(View.GONE)
        MainActivity.selectedTab.setText(resources.getString(R.string.filter))
        MainActivity.eventFilterLayout.setOnClickListener(null)
        MainActivity.completedTab.setOnClickListener(null)
        MainActivity.upcomingTab.setOnClickListener(null)
    }

    /**
     * Every resume resets the filter to upcoming and reloads, so a "completed" choice does not
     * survive leaving the screen and coming back.
     */
    override fun onResume() {
        super.onResume()
        if (currentActivity is MainActivity) {
            if (eventType.equals(AppConstants.TYPE_EXPLORE, ignoreCase = true)) {
                (currentActivity as MainActivity).setToolbarTitle("Explore Event")
                exploreEvents!!.visibility = View.GONE
            } else {
                (currentActivity as MainActivity).setToolbarTitle("My Event")
            }
        }
        MainActivity.filterDropdownLayout.setVisibility(View.GONE)
        MainActivity.eventFilterLayout.visibility = View.VISIBLE
        MainActivity.selectedTab.text = resources.getString(R.string.upComing)
        mode = "upcoming"
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadEvents()
        }
    }
}
