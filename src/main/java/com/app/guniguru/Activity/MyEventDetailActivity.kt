/*
 * Shows one event's details loaded from the server by slug, and lets the user book seats, register
 * for free, or join a running meeting. onCreate reads the list type and slug from intent extras;
 * when there is no slug extra, it takes the slug from the incoming link and first sends logged-out
 * users to login. The Retrofit callback parses the response into eventData and sets each view's
 * visibility from the list type, registration deadline, purchase flag, seat counts and meeting
 * type. Most click handlers dereference eventData with !!, so they rely on that callback having
 * stored it. The participant count lives in seatCount and is mirrored in tv_add_count, whose text
 * payForEvent and registerFreeEvent send as the quantity.
 */
package com.app.guniguru.Activity

import android.content.Intent
import android.net.ParseException
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.ui.GalleryAdapter
import base.BaseActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.app.guniguru.Common.EventBookingRequest
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.EventData
import com.app.guniguru.Models.ImageData
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import deeplink.PrefsWriter
import ui.StringUtils
import ui.AppConstants
import ui.PreferenceHelper
import network.NetworkUtils
import us.zoom.sdk.ZoomSDK
import us.zoom.sdk.ZoomSDKInitParams

/**
 * Detail screen whose views are bound by ButterKnife, plus mutable state shared between the
 * details callback and the click handlers.
 */
class MyEventDetailActivity : BaseActivity() {


    @BindView(R.id.tv_event_name)
    lateinit var tv_event_name: AppCompatTextView

    @BindView(R.id.tv_date)
    lateinit var tv_date: AppCompatTextView

    @BindView(R.id.tv_address)
    lateinit var tv_address: AppCompatTextView

    @BindView(R.id.remaining_seats)
    lateinit var remaining_seats: AppCompatTextView

    @BindView(R.id.meeting)
    lateinit var meeting: AppCompatTextView
    @BindView(R.id.platform)
    lateinit var platform: AppCompatTextView

    @BindView(R.id.tv_mode)
    lateinit var tv_mode: AppCompatTextView

    @BindView(R.id.tv_instructor_user_name)
    lateinit var tv_instructor_user_name: AppCompatTextView

    @BindView(R.id.img_instructor)
    lateinit var img_instructor: AppCompatImageView

    @BindView(R.id.tv_review_instructor)
    lateinit var tv_review_instructor: AppCompatTextView

    @BindView(R.id.tv_student_instructor)
    lateinit var tv_student_instructor: AppCompatTextView

    @BindView(R.id.tv_courses_insturctor)
    lateinit var tv_courses_insturctor: AppCompatTextView

    @BindView(R.id.tv_about_event)
    lateinit var tv_about_event: AppCompatTextView

    @BindView(R.id.tv_eligibility_text)
    lateinit var tv_eligibility_text: AppCompatTextView

    @BindView(R.id.tv_eligibility)
    lateinit var tv_eligibility: AppCompatTextView

    @BindView(R.id.img_Row_Cover)
    lateinit var img_Row_Cover: AppCompatImageView

    @BindView(R.id.mode_card)
    lateinit var mode_card: CardView

    @BindView(R.id.btn_join_now)
    lateinit var btn_join_now: AppCompatTextView

    @BindView(R.id.img_minus_round)
    lateinit var img_minus_round: ImageView

    @BindView(R.id.img_plus_round)
    lateinit var img_plus_round: ImageView

    @BindView(R.id.tv_select_parti)
    lateinit var tv_select_parti: AppCompatTextView

    @BindView(R.id.tv_price)
    lateinit var tv_price: AppCompatTextView

    @BindView(R.id.tv_add_count)
    lateinit var tv_add_count: AppCompatTextView

    @BindView(R.id.txt_title_name)
    lateinit var txt_title_name: AppCompatTextView

    @BindView(R.id.layout_add)
    lateinit var layout_add: LinearLayout

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.layout_minus)
    lateinit var layout_minus: RelativeLayout

    @BindView(R.id.layout_plus)
    lateinit var layout_plus: RelativeLayout

    @BindView(R.id.layout_select_Participant)
    lateinit var layout_select_Participant: ConstraintLayout

    /**
     * Null until a successful details response is parsed; each successful response resets it to
     * null before parsing.
     */
    var eventData: EventData? = null
    lateinit var adapter: GalleryAdapter
    /**
     * Backing list handed to GalleryAdapter in onCreate, so appending to it and notifying the
     * adapter refreshes the gallery without a new adapter.
     */
    val images: ArrayList<ImageData?> = ArrayList()
    /**
     * Participant count, kept between 1 and 6 by onClickMinus and onClickPlus and copied into
     * tv_add_count on each change.
     */
    var seatCount = 1
    /**
     * Stays ALL_EVENTS unless the intent supplies a list type; "MyEvent" switches the screen from
     * booking to joining.
     */
    var eventListType = AppConstants.ALL_EVENTS
    /**
     * Slug sent to getEventsDetails and placed at the end of the shared link, from either the
     * intent extra or the link's last path segment.
     */
    var eventId: String? = null
    /**
     * Replaced by the event name once details load, and normalized in ShareClick.
     */
    var eventSlug: String? = ""
    var imageUrl = ""
    /**
     * Set only when the slug came from a link; both back paths check it to restart MainActivity
     * instead of returning to a previous screen.
     */
    var fromDeepLink = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and shows it blank in the recent-apps
        // list.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_my_event_detail)
        // Binding has to follow setContentView so the @BindView ids resolve; reading any lateinit
        // view before this throws UninitializedPropertyAccessException.
        ButterKnife.bind(this)
        if (intent.hasExtra(AppConstants.EXTRA_EVENT_LIST_TYPE)) {
            // Both !! throw if the extras bundle or the string under this key is null, even though
            // the key is present.
            eventListType = intent.extras!!.getString(AppConstants.EXTRA_EVENT_LIST_TYPE)!!
            // Only the exact values "MyEvent" and ALL_EVENTS (ignoring case) change the selector
            // here; any other value leaves the layout defaults.
            if (eventListType.equals("MyEvent", ignoreCase = true)) {
                layout_select_Participant.visibility = View.GONE
                tv_select_parti.visibility = View.GONE
            } else if (eventListType.equals(AppConstants.ALL_EVENTS, ignoreCase = true)) {
                layout_select_Participant.visibility = View.VISIBLE
                tv_select_parti.visibility = View.VISIBLE
            }
        }
        txt_title_name.text = resources.getString(R.string.viewEvent)
        eventId = intent.extras?.getString(AppConstants.EXTRA_SLUG)

        // Opened from a link: the event slug is the last path segment (.../events/android/<slug>)
        if (eventId == null) {
            val mIntent = intent
            val action = mIntent.action
            val data = mIntent.data

            val sanitizer = UrlQuerySanitizer()
            sanitizer.allowUnregisteredParamaters = true
            sanitizer.parseUrl(data.toString())
            // With neither a slug extra nor a data URI on the intent, this !! throws and onCreate
            // stops.
            eventId = data!!.lastPathSegment
            fromDeepLink = true
            // A logged-out user is routed away: list type "event", the deep-link flag and the slug
            // go into preferences, LoginScreen starts, finishAffinity closes this task's
            // activities, and the return skips the network load.
            if (!PreferenceHelper.getBooleanPreference(AppConstants.PREF_LOGGED_IN, false)) {
                PrefsWriter.putString(AppConstants.EXTRA_EVENT_LIST_TYPE, "event")
                PrefsWriter.putBoolean(AppConstants.PREF_FROM_DEEP_LINK, fromDeepLink)
                PrefsWriter.putString(AppConstants.EXTRA_SLUG, eventId)
                startActivity(Intent(this, LoginScreen::class.java))
                finishAffinity()
                return
            }
        }
        // The adapter must exist before the response arrives, because the callback only appends to
        // images and notifies it.
        adapter = GalleryAdapter(this, images)
        recyclerView.adapter = adapter
        // Without a network nothing is requested, so eventData stays null and the views keep their
        // layout defaults.
        if (NetworkUtils.isNetworkAvailable(this)) {
            resources.getString(R.string.please_wait)
            AppConstants.showProgress(this)
            // Retrofit on Android delivers these callbacks on the main thread, so the view updates
            // below run directly without posting.
            GuniGuruApp.apiService.getEventsDetails(eventId).enqueue(object : Callback<ReturnObject> {
                override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
                    try {
                        AppConstants.hideProgress()
                        if (response.isSuccessful) {
                            eventData = null
                            // The untyped data field is serialized back to JSON and then parsed as
                            // EventData; a payload of exactly "[]" means no event, and the early
                            // return leaves the screen empty with progress hidden.
                            val data = Gson().toJson(response.body()!!.data)
                            Log.e("Login Response", response.toString())
                            if (data == "[]") {
                                return
                            }
                            val listType = object : TypeToken<EventData?>() {}.type
                            eventData = Gson().fromJson(data, listType)
                            tv_event_name.text = eventData!!.name
                            eventSlug = eventData!!.name
                            Log.e("datetime", eventData!!.startDate + " " + eventData!!.startTime)
                            tv_date.text = eventData!!.startDate + " | " + eventData!!.startTime + " to " + eventData!!.endTime
                            tv_address.text = eventData!!.address
                        } else {
                            // On a failed response the error body is read once for showError, and
                            // everything below is skipped.
                            if (response.errorBody() != null) {
                                AppConstants.showError(this@MyEventDetailActivity, response.errorBody()!!.string())
                            }
                            StringUtils.runInBackground(this@MyEventDetailActivity, response)
                            return
                        }
                        // Any exception while filling views lands in this try's catch, which
                        // returns, so the gallery, instructor image and mode badge that follow are
                        // not set either.
                        try {
                            // The count is written only while seats remain; for example, 50
                            // maximum and 47 enrolled give "Remaining seats: 3", while a full
                            // event keeps the layout's default text.
                            if (eventData!!.maximumSeats > eventData!!.enrolledSeats) {
                                val remaining = (eventData!!.maximumSeats - eventData!!.enrolledSeats).toDouble()
                                remaining_seats.text = "Remaining seats: ${remaining.toInt()}"
                            }
                            meeting.text = "Meeting: " + eventData!!.meeting_type
                            // For browsing lists, today's date is compared with the registration
                            // deadline to pick between closed, full and open states.
                            if (!eventListType.equals("MyEvent", ignoreCase = true)) {

                                val dateFormat: DateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                                try {
                                    var currentDate: Date? = null
                                    // Formatting now and parsing it back drops the time of day, so
                                    // on the deadline day itself compareTo returns 0 and
                                    // registration counts as still open.
                                    currentDate = dateFormat.parse(dateFormat.format(Date()))
                                    var end: Date? = null
                                    try {
                                        // If the deadline is missing or unparseable, end stays
                                        // null and neither deadline branch runs; only the
                                        // purchased branch and the meeting-type block below apply.
                                        end = dateFormat.parse(eventData!!.registrationLastDate)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    // The purchased check comes first, so a purchased event shows
                                    // the disabled subscribed button whatever the deadline.
                                    if (eventData!!.isIs_purchased) {
                                        btn_join_now.text = resources.getString(R.string.already_subscribed)
                                        btn_join_now.isEnabled = false
                                        btn_join_now.visibility = View.VISIBLE
                                        layout_add.visibility = View.GONE
                                        tv_price.visibility = View.GONE
                                        remaining_seats.visibility = View.GONE
                                        tv_select_parti.visibility = View.GONE
                                        layout_select_Participant.visibility = View.VISIBLE
                                        platform.visibility = View.GONE

                                    } else if (end != null && currentDate.compareTo(end) > 0) {
                                        layout_select_Participant.visibility = View.GONE
                                        tv_select_parti.visibility = View.GONE
                                    } else if (end != null && currentDate.compareTo(end) <= 0) {
                                        // Within the deadline, a full event disables the button
                                        // with the event-full label; otherwise the button and the
                                        // count, price and seat views are shown for booking.
                                        if (eventData!!.enrolledSeats >= eventData!!.maximumSeats) {
                                            btn_join_now.text = resources.getString(R.string.event_full)
                                            btn_join_now.isEnabled = false
                                            btn_join_now.visibility = View.VISIBLE
                                            layout_add.visibility = View.GONE
                                            tv_price.visibility = View.GONE
                                            remaining_seats.visibility = View.GONE
                                            tv_select_parti.visibility = View.GONE
                                            layout_select_Participant.visibility = View.VISIBLE
                                        } else {
                                            btn_join_now.text = resources.getString(R.string.join_now)
                                            btn_join_now.isEnabled = true
                                            btn_join_now.visibility = View.VISIBLE
                                            layout_add.visibility = View.VISIBLE
                                            tv_price.visibility = View.VISIBLE
                                            remaining_seats.visibility = View.VISIBLE
                                            layout_select_Participant.visibility = View.VISIBLE
                                            tv_select_parti.visibility = View.VISIBLE
                                        }
                                        platform.visibility = View.GONE
                                    }
                                    // This runs after the deadline branches and overrides their
                                    // tv_select_parti and layout_add visibility: online events
                                    // lock the count by disabling and dimming plus and minus to
                                    // alpha 0.5, and offline events re-enable them. A null
                                    // meeting_type throws here and is caught by the outer try's
                                    // catch, which returns.
                                    if (eventData!!.meeting_type!!.equals("online", ignoreCase = true)) {
                                        platform.text = "Platform: " + eventData!!.meeting_platform
                                        platform.visibility = View.VISIBLE
                                        layout_plus.isEnabled = false
                                        layout_minus.isEnabled = false
                                        img_plus_round.alpha = 0.5f
                                        img_minus_round.alpha = 0.5f
                                        tv_select_parti.text = resources.getString(R.string.participant)
                                        tv_select_parti.visibility = View.GONE
                                        layout_add.visibility = View.GONE
                                    } else {
                                        layout_plus.isEnabled = true
                                        layout_minus.isEnabled = true
                                        img_plus_round.alpha = 1.0f
                                        img_minus_round.alpha = 1.0f
                                        tv_select_parti.text = resources.getString(R.string.selectParticipants)
                                        // This "ongoing" check is case-sensitive, unlike the one
                                        // in onClickJoinNow.
                                        if (eventData!!.mode.equals("ongoing")) {
                                            tv_select_parti.visibility = View.GONE
                                        } else {
                                            tv_select_parti.visibility = View.VISIBLE
                                        }
                                        layout_add.visibility = View.VISIBLE
                                    }
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }
                            } else {
                                // For the user's own events, an online meeting gets an enabled
                                // join-meeting button, and an offline one hides the participant
                                // selector.
                                if (eventData!!.meeting_type!!.equals("online", ignoreCase = true)) {
                                    platform.text = "Platform: " + eventData!!.meeting_platform
                                    btn_join_now.text = resources.getString(R.string.join_meeting)
                                    btn_join_now.isEnabled = true
                                    btn_join_now.visibility = View.VISIBLE
                                    layout_select_Participant.visibility = View.VISIBLE
                                    layout_add.visibility = View.GONE
                                    tv_price.visibility = View.GONE

                                    remaining_seats.visibility = View.GONE
                                } else {
                                    layout_select_Participant.visibility = View.GONE
                                    tv_select_parti.visibility = View.GONE
                                }
                            }
                            // The cover uses the first image only when its fullUrl is present;
                            // Glide is asked to size it to the screen's width and height.
                            if (eventData!!.images != null && eventData!!.images.size > 0 &&
                                    (eventData!!.images[0] as ImageData).fullUrl != null) {
                                imageUrl = (eventData!!.images[0] as ImageData).fullUrl.toString()
                                Glide.with(this@MyEventDetailActivity).load((eventData!!.images[0] as ImageData).fullUrl).override(AppConstants.screenWidth(this@MyEventDetailActivity), AppConstants.screenHeight(this@MyEventDetailActivity)).into(img_Row_Cover)
                            }
                            // Only a price of exactly 0.0 shows the free label; otherwise the
                            // user's currency symbol, a space and the Double follow, so 499.0
                            // shows as the symbol then "499.0".
                            if (eventData!!.price == 0.0) {
                                tv_price.text = resources.getString(R.string.free)
                            } else {
                                tv_price.text = GuniGuruApp.userData.currency.symbol + " " + eventData!!.price
                            }
                            // Concatenating onto "" turns a null description into the text "null"
                            // instead of throwing.
                            tv_about_event.text = "" + eventData!!.description
                            // The eligibility heading and text are hidden together when there is
                            // no criteria and shown together otherwise.
                            if (eventData!!.eligibilityCriteria == null) {
                                tv_eligibility_text.visibility = View.GONE
                                tv_eligibility.visibility = View.GONE
                            } else {
                                tv_eligibility.text = "" + eventData!!.eligibilityCriteria
                                tv_eligibility_text.visibility = View.VISIBLE
                                tv_eligibility.visibility = View.VISIBLE
                            }
                            tv_instructor_user_name.text = "" + eventData!!.instructor.user.name
                            tv_review_instructor.text = "" + eventData!!.instructor.total_events + " Reviews"
                            tv_student_instructor.text = "" + eventData!!.instructor.total_students + " Student"
                            tv_courses_insturctor.text = "" + eventData!!.instructor.total_courses + " Courses"
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }
                        try {
                            // addAll throws if the event's image list is null; that exception is
                            // caught below and skips the instructor image and mode badge.
                            images.addAll(eventData!!.images)
                            if (images != null) {
                                adapter.notifyDataSetChanged()
                            }
                            (if (eventData!!.instructor.user.image != null)
                                Glide.with(this@MyEventDetailActivity).load(eventData!!.instructor.user.image.fullUrl).override(AppConstants.screenWidth(this@MyEventDetailActivity), AppConstants.screenHeight(this@MyEventDetailActivity))
                            else
                                Glide.with(this@MyEventDetailActivity).load(resources.getDrawable(R.drawable.default_profile_male)).override(AppConstants.screenWidth(this@MyEventDetailActivity), AppConstants.screenHeight(this@MyEventDetailActivity))).into(img_instructor)
                            // The badge appears only in the user's own list: ongoing shows the
                            // live label, otherwise a new event shows the new label, and anything
                            // else hides it.
                            if (eventListType.equals("MyEvent", ignoreCase = true)) {
                                if (eventData!!.mode.equals("ongoing")) {
                                    mode_card.visibility = View.VISIBLE
                                    tv_mode.text = resources.getString(R.string.live)
                                } else if (eventData!!.isNew) {
                                    mode_card.visibility = View.VISIBLE
                                    tv_mode.text = resources.getString(R.string.new_)
                                } else {
                                    mode_card.visibility = View.GONE
                                }
                            } else if (eventListType.equals(AppConstants.ALL_EVENTS, ignoreCase = true)) {
                                mode_card.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A transport failure only hides progress; no message is shown and eventData stays
                // as it was.
                override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                    AppConstants.hideProgress()
                }
            })
        }
    }

    /**
     * Normalizes the event name, then builds this event's link and shares it on a background
     * thread; any exception is shown as a toast.
     */
    @OnClick
    fun ShareClick() {
        try {
            // For example, "Yoga Day: Part 1" becomes "yoga-day-part-1"; a null eventSlug makes !!
            // throw into the catch below.
            eventSlug = eventSlug!!.lowercase(Locale.getDefault()).replace(" ", "-").replace(":", "").replace(";", "")
            // The path ends with eventId, and onCreate reads the last path segment of an incoming
            // link as the slug, so opening a shared link loads the same event.
            var track = AppConstants.BASE_URL + "/events/android/" + eventId
            // Only one of the two host prefixes is stripped, checked in this order, and replace
            // removes every occurrence of that prefix.
            if (track.contains("dev.")) {
                track = track!!.replace("dev.", "")
            } else if (track.contains("staging.")) {
                track = track!!.replace("staging.", "")
            }
            val finalTrack: String = track!!
            // The link is shared from a new background thread, away from the main thread.
            Thread { EventLinkShare.generateShortLink(finalTrack, this@MyEventDetailActivity) }.start()
        } catch (e: Exception) {
            Toast.makeText(applicationContext, e.toString(), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Decides the join button's action from the list type, purchase flag and price; list types
     * other than "MyEvent" and ALL_EVENTS do nothing.
     */
    @OnClick
    fun onClickJoinNow() {
        if (eventListType.equals("MyEvent", ignoreCase = true)) {
            if (eventData!!.isIs_purchased) {

                // A purchased event without both meeting type and platform hides the participant
                // selector instead of joining.
                if (!TextUtils.isEmpty(eventData!!.meeting_type) && !TextUtils.isEmpty(eventData!!.meeting_platform)) {
                    // Mode picks the action: "ongoing" opens the meeting, while "upcoming" and
                    // "completed" only show an alert with the start or end date and time.
                    if (eventData!!.mode!!.equals("ongoing", ignoreCase = true)) {
                        if (eventData!!.meeting_platform.equals("other", ignoreCase = true) ||
                                eventData!!.meeting_platform.equals("meet", ignoreCase = true)) {

                            // The meeting URL is handed as an ACTION_VIEW intent to whichever app
                            // on the device handles it.
                            val uri = Uri.parse(eventData!!.meeting_url)
                            startActivity(Intent(Intent.ACTION_VIEW, uri))
                        } else if (eventData!!.meeting_platform.equals("zoom", ignoreCase = true)) {
                            resources.getString(R.string.please_wait)
                            AppConstants.showProgress(this)
                            // The Zoom SDK is initialized with a ZoomInitListener for this
                            // activity; nothing in this method hides the progress shown just
                            // above.
                            val sdk = ZoomSDK.getInstance()
                            val initParams = ZoomSDKInitParams()
                            initParams.appKey = "YOUR_ZOOM_APP_KEY"
                            initParams.appSecret = "YOUR_ZOOM_APP_SECRET"
                            initParams.domain = "zoom.us"
                            initParams.enableLog = true
                            sdk.initialize(this, ZoomInitListener(this), initParams)
                        }
                    } else if (eventData!!.mode.equals("upcoming", ignoreCase = true)) {
                        val message = eventData!!.name + " will be start on " + eventData!!.startDate + " and " + eventData!!.startTime
                        AppConstants.showAlert(this, message)
                    } else if (eventData!!.mode.equals("completed", ignoreCase = true)) {
                        val message = eventData!!.name + " end on " + eventData!!.endDate + " and " + eventData!!.endTime
                        AppConstants.showAlert(this, message)

                    }
                } else {
                    layout_select_Participant.visibility = View.GONE
                    tv_select_parti.visibility = View.GONE
                }
            } else {
                // An unpurchased event from the user's own list is booked the same way as in the
                // browsing branch: free by registration, otherwise by payment.
                if (eventData!!.price == 0.0) {
                    registerFreeEvent()
                } else {
                    payForEvent()
                }
            }
        } else if (eventListType.equals(AppConstants.ALL_EVENTS, ignoreCase = true)) {
            if (eventData!!.isIs_purchased) {
                AppConstants.showAlert(this, resources.getString(R.string.alertPurchaseEvent))
                // The OK result is only recorded here; the caller receives it when this activity
                // later finishes.
                setResult(RESULT_OK)
            } else {
                if (eventData!!.price == 0.0) {
                    registerFreeEvent()
                } else {
                    payForEvent()
                }
            }
        }
    }

    /**
     * Sends a paid booking for the current user with type and currency attributes, the event id,
     * name, price and the tv_add_count text as quantity, for example "3" after two plus taps.
     */
    fun payForEvent() {
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(this)
        val meta: HashMap<String, String> = HashMap()
        meta["attributes[type]"] = "event"
        meta["attributes[currency]"] = GuniGuruApp.userData.currency.code

        // Kotlin's "App\\Event" literal sends the single-backslash string App\Event.
        GuniGuruApp.apiService.addJoinNow("" + GuniGuruApp.userData.id, "App\\Event", "" + eventData!!.id, eventData!!.name, tv_add_count.text.toString(), "" + eventData!!.price, meta).enqueue(object : Callback<ReturnObject> {
            override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
                try {
                    AppConstants.hideProgress()
                    // A success and a 422 error both reach onRequestFinished; any other error
                    // shows the error body and returns before it.
                    if (response.isSuccessful) {
                        val data = Gson().toJson(response.body()!!.data)
                        Log.e("Login Response", response.toString())
                    } else if (response.code() != 422) {
                        if (response.errorBody() != null) {
                            AppConstants.showError(this@MyEventDetailActivity, response.errorBody()!!.string())
                        }
                        StringUtils.runInBackground(this@MyEventDetailActivity, response)
                        return
                    }
                    NetworkUtils.onRequestFinished(this@MyEventDetailActivity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                AppConstants.hideProgress()
            }
        })
    }

    /**
     * Registers the user for a free event with the current participant count, then closes the
     * screen with RESULT_OK on success.
     */
    fun registerFreeEvent() {
        /* RegisterFreeEvent*/
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(this)

        // The count comes from tv_add_count's text, not seatCount, so it is whatever onClickMinus
        // and onClickPlus last wrote there.
        val requestModel = EventBookingRequest(eventData!!.id, GuniGuruApp.userData.id, tv_add_count.text.toString())
        GuniGuruApp.apiService.createFreeEvent(requestModel).enqueue(object : Callback<ReturnObject> {
            override fun onResponse(call: Call<ReturnObject>, response: Response<ReturnObject>) {
                try {
                    AppConstants.hideProgress()
                    if (response.isSuccessful) {
                        // The message is serialized as JSON, so a string message appears in the
                        // toast wrapped in double quotes.
                        val data = Gson().toJson(response.body()!!.message)
                        Log.e("Login Response", response.toString())
                        // The button is disabled before finish so it cannot trigger a second
                        // registration while the screen closes.
                        btn_join_now.isEnabled = false
                        Toast.makeText(this@MyEventDetailActivity, data, Toast.LENGTH_LONG).show()
                        setResult(RESULT_OK)
                        finish()
                    } else {

                        if (response.errorBody() != null) {
                            AppConstants.showError(this@MyEventDetailActivity, response.errorBody()!!.string())
                        }
                        StringUtils.runInBackground(this@MyEventDetailActivity, response)
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                AppConstants.hideProgress()
            }
        })
    }

    /**
     * When opened from a link, NEW_TASK with CLEAR_TASK starts MainActivity as the root of a fresh
     * task and removes this screen with the rest of the old task.
     */
    override fun onBackPressed() {
        if (fromDeepLink) {
            val i = Intent(this@MyEventDetailActivity, MainActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(i)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Same routing as the system back button, except that the normal case calls finish directly.
     */
    @OnClick
    fun onClickBack() {
        if (fromDeepLink) {
            val i = Intent(this@MyEventDetailActivity, MainActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(i)
        } else {
            finish()
        }
    }

    /**
     * Opens the instructor's profile, passing the instructor's id and slug from eventData.
     */
    @OnClick
    fun onClickInstructor() {
        val intent = Intent(this@MyEventDetailActivity, InstructorProfileActivity::class.java)
        intent.putExtra(AppConstants.EXTRA_INSTRUCTOR_ID, eventData!!.instructor.id)
        intent.putExtra(AppConstants.EXTRA_SLUG, eventData!!.instructor.slug)
        startActivity(intent)
    }

    /**
     * The count never drops below 1, so a booking always requests at least one participant.
     */
    @OnClick
    fun onClickMinus() {
        if (seatCount > 1) {
            seatCount = seatCount - 1
            tv_add_count.text = "" + seatCount
        }
    }

    /**
     * Caps the count at 6 and at the number of remaining seats; with 10 maximum and 7 enrolled,
     * total is 3.0, so taps move 1 to 2 to 3 and then stop because 3 < 3.0 is false.
     */
    @OnClick
    fun onClickPlus() {
        if (seatCount != 6) {
            val total = (eventData!!.maximumSeats - eventData!!.enrolledSeats).toDouble()
            if (seatCount >= 1 && seatCount < total) {
                seatCount = seatCount + 1
                tv_add_count.text = "" + seatCount
            }
        }
    }

}
