/*
 * Shows one course and lets the user enroll in it, buy it, wishlist it, share it or play its
 * preview. onCreate gets the course slug. It comes from the intent extras or, when the screen
 * opens from a link, from the link path, and a user who is not logged in is sent to the login
 * screen instead. onCreate then loads the reviews once. onResume runs on every return to the
 * screen. Through loadCourseDetail it fetches the course detail, which fills courseDetail that the
 * click handlers read, and it also fetches the section data into storeCourse. CartLoadTask then
 * reads the user's cart over a raw HTTP GET to update the cart badge and the add-to-cart button.
 * Every Retrofit call shows the shared progress dialog first and hides it in both onResponse and
 * onFailure.
 */
package com.app.guniguru.Activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.UrlQuerySanitizer
import android.os.AsyncTask
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.app.guniguru.Common.FreeCourseEnrollmentRequest
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.Common.StatusRequest
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.CartData
import com.app.guniguru.Models.CourseDetailData
import com.app.guniguru.Models.CourseSectionData
import com.app.guniguru.Models.LectureData
import com.app.guniguru.Models.OverAllRatingData
import com.app.guniguru.Models.StoreCourseData
import com.app.guniguru.Models.SubscriptionCoursesData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import app.ui.CourseDetailTypeAdapter
import app.ui.CourseSectionAdapter
import app.ui.ReviewAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import listener.ApiListner
import network.NetworkUtils
import deeplink.PrefsWriter
import ui.AppConstants
import ui.PreferenceHelper
import ui.ReadMoreUtils
import ui.StringUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.ProtocolException
import java.net.URL
import java.util.Locale

/**
 * Also acts as the ApiListner passed into CourseSectionAdapter. Most of its state is filled in by
 * network callbacks, so any member below that depends on courseDetail or storeCourse works only
 * after the matching response has arrived.
 */
class CourseDetailActivity : BaseActivity(), ApiListner {
    /// BindViews
    @BindView(R.id.recycler_Course_detail)
    lateinit var recycler_course_detail: RecyclerView

    @BindView(R.id.recycler_feedback)
    lateinit var recycler_feedback: RecyclerView

    @BindView(R.id.img_instructor)
    lateinit var img_instructor: AppCompatImageView

    @BindView(R.id.level)
    lateinit var level: ImageView

    @BindView(R.id.sequential)
    lateinit var sequential: ImageView

    /**
     * Starts out not shown and becomes visible only after Glide reports that the course thumbnail
     * has loaded, so sharing is possible only once thumbnailUrl and courseTitle are set.
     */
    @BindView(R.id.tv_share)
    lateinit var share: Button

    @BindView(R.id.certificate)
    lateinit var certificate: ImageView

    @BindView(R.id.tv_duration)
    lateinit var tv_duration: AppCompatTextView

    @BindView(R.id.tv_by_author)
    lateinit var tv_by_author: AppCompatTextView

    @BindView(R.id.tv_lecture)
    lateinit var tv_lecture: AppCompatTextView

    @BindView(R.id.tv_section)
    lateinit var tv_section: AppCompatTextView

    @BindView(R.id.tv_rating)
    lateinit var tv_rating: AppCompatTextView

    @BindView(R.id.ratingBarCustom)
    lateinit var ratingBarCustom: AppCompatRatingBar

    @BindView(R.id.tv_level)
    lateinit var tv_level: AppCompatTextView

    @BindView(R.id.tv_type)
    lateinit var tv_type: AppCompatTextView

    @BindView(R.id.tv_course)
    lateinit var tv_course: AppCompatTextView

    @BindView(R.id.recycler_type)
    lateinit var recycler_type: RecyclerView

    @BindView(R.id.tv_desc)
    lateinit var tv_desc: AppCompatTextView

    @BindView(R.id.tv_you_learn)
    lateinit var tv_you_learn: AppCompatTextView

    @BindView(R.id.tv_requirement)
    lateinit var tv_requirement: AppCompatTextView

    @BindView(R.id.tv_review_instructor)
    lateinit var tv_review_instructor: AppCompatTextView

    @BindView(R.id.tv_courses_insturctor)
    lateinit var tv_courses_insturctor: AppCompatTextView

    @BindView(R.id.tv_instructor_desc)
    lateinit var tv_instructor_desc: AppCompatTextView

    @BindView(R.id.tv_student_instructor)
    lateinit var tv_student_instructor: AppCompatTextView

    @BindView(R.id.tv_instructor_user_name)
    lateinit var tv_instructor_user_name: AppCompatTextView

    /**
     * Shows only the first entry of courseDetail.courseIncludes, with square brackets stripped.
     */
    @BindView(R.id.tv_course_key)
    lateinit var tv_course_key: AppCompatTextView

    @BindView(R.id.img_video_link)
    lateinit var img_video_link: AppCompatImageView

    @BindView(R.id.img_video_border)
    lateinit var img_video_border: AppCompatImageView

    @BindView(R.id.tv_price)
    lateinit var tv_price: AppCompatTextView

    @BindView(R.id.tv_discount_price)
    lateinit var tv_discount_price: AppCompatTextView

    @BindView(R.id.tv_mrp_price)
    lateinit var tv_mrp_price: AppCompatTextView

    @BindView(R.id.tv_name_language)
    lateinit var tv_name_language: AppCompatTextView

    @BindView(R.id.tv_buy_now)
    lateinit var tv_buy_now: AppCompatTextView

    @BindView(R.id.tv_add_cart)
    lateinit var tv_add_cart: AppCompatTextView

    /**
     * Hidden once the course is purchased; otherwise its icon shows whether the course is in the
     * wishlist.
     */
    @BindView(R.id.tv_add_wishlist)
    lateinit var tv_add_wishlist: LinearLayout

    @BindView(R.id.imgWishlistIcon)
    lateinit var imgWishlistIcon: ImageView

    @BindView(R.id.tv_start_learning)
    lateinit var tv_start_learning: AppCompatTextView

    @BindView(R.id.tv_get_this_program)
    lateinit var tv_get_this_program: AppCompatTextView

    @BindView(R.id.btn_back)
    lateinit var btn_back: AppCompatImageView

    @BindView(R.id.txt_view_more)
    lateinit var txt_view_more: AppCompatTextView

    /**
     * Cart badge. It always shows the KEY_CART_COUNT preference, which CartLoadTask rewrites after
     * each cart fetch.
     */
    @BindView(R.id.txt_card_items)
    lateinit var txt_card_items: TextView

    @BindView(R.id.tv_name)
    lateinit var tv_name: AppCompatTextView

    /**
     * Either this row or layout_addToCart is visible, depending on whether the KEY_SOURCE extra
     * equals VALUE_FULL_ACCESS.
     */
    @BindView(R.id.layoutFullAccess)
    lateinit var layoutFullAccess: LinearLayout

    @BindView(R.id.layoutMrp)
    lateinit var layoutMrp: LinearLayout

    @BindView(R.id.layout_addToCart)
    lateinit var layout_addToCart: LinearLayout

    @BindView(R.id.tv_discount_acess_price)
    lateinit var tv_discount_acess_price: AppCompatTextView

    lateinit var sectionAdapter: CourseSectionAdapter

    /**
     * Set only by a successful loadCourseDetail response. Every click handler that reads it before
     * then hits an uninitialized lateinit property.
     */
    lateinit var courseDetail: CourseDetailData
    /**
     * Filled with the course name by loadCourseDetail; ShareClick overwrites it in place with a
     * lowercase, hyphenated form.
     */
    var courseTitle: String? = null
    /**
     * Assigned only when the course has a fullThumbnail; ShareClick builds a URL from it.
     */
    var thumbnailUrl: String? = null
    lateinit var feedbackAdapter: ReviewAdapter
    /**
     * Set to this in onCreate before any other use. The companion functions and the callbacks
     * reach resources and the progress dialog through it.
     */
    lateinit var hostActivity: CourseDetailActivity
    /**
     * Key for the detail, section and rating requests. It comes from the KEY_SLUG extra or from
     * the last path segment of the opening link.
     */
    var courseSlug: String? = null
    /**
     * Set through setCourseId from the loaded detail. CartLoadTask compares each cart item's
     * itemId with it to decide the add-to-cart button state.
     */
    var courseId = 0
    /**
     * Sent as the last argument of addCart. It stays "regular" unless the opening link carries a
     * ref query parameter.
     */
    var affiliateRef: String = "regular"
    /**
     * Request code for the subscription curriculum screen; onActivityResult reacts only to 155, so
     * results for this code have no effect here.
     */
    val requestCode = 100
    /**
     * Chooses between the add and the remove call in onCLickWishlist. It is updated from the
     * detail's isIs_in_wishlist and after each successful wishlist call.
     */
    var inWishlist = false
    /**
     * True only when the slug was read from the intent data. Back navigation then restarts
     * MainActivity in a fresh task instead of returning to a previous screen.
     */
    var openedFromLink = false

    // Curriculum data
    val curriculumSections = ArrayList<CourseSectionData>()
    /**
     * Set by the section request in onResume. markCourseCompleted reads its first purchase id, so
     * that request must have succeeded first.
     */
    lateinit var storeCourse: StoreCourseData
    /**
     * Compared with "MyCourse", SOURCE_CURRICULUM and "home" in onResume to decide whether the
     * first curriculum section starts expanded.
     */
    val sourceTab: String = ""
    /**
     * Fixed value that the SOURCE_CURRICULUM checks in onResume compare against "Curicullum",
     * including its spelling.
     */
    val defaultTab: String = "Curicullum"

    // Reviews shown in the list and all reviews loaded
    @JvmField val feedbackItems = ArrayList<OverAllRatingData>()
    /**
     * Every review from getSingleCoursesRating. It is filled once per onCreate, so it is not
     * appended to again on resume.
     */
    @JvmField val ratingItems = ArrayList<OverAllRatingData>()
    /** Whether "view more" shows all reviews (ViewActionClickListener kind 0 toggles it). */
    @JvmField var isExpanded = false

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun formatDuration(durationInSeconds: Int): String {
            val sec = durationInSeconds % 60
            val min = durationInSeconds / 60
            if (min >= 60) {
                // Reached only from one hour up; below that, minutes are shown without an hour
                // field.
                val num_hour = min / 60
                val num_min = min % 60
                // From 24 hours up a day count is added, and the hour field becomes the remainder
                // after whole days.
                if (num_hour >= 24) {
                    val num_day = num_hour / 24
                    return String.format(
                        "%d days %02dh %02dm %02ds",
                        num_day,
                        num_hour % 24,
                        num_min,
                        sec
                    )
                }
                return String.format("%02dh %02dm %02ds", num_hour, num_min, sec)
            }
            return String.format("%02dm %02ds", min, sec)
        }

        @JvmStatic
        fun formatRating(activity: CourseDetailActivity, rating: Double): String =
            if (rating == rating.toLong().toDouble())
                String.format("%d", rating.toLong()) else String.format("%s", rating)

        @JvmStatic
        fun setCourseId(activity: CourseDetailActivity, id: Int) {
            activity.courseId = id
        }

        @JvmStatic
        fun markCourseCompleted(activity: CourseDetailActivity) {
            val hostActivity = activity.hostActivity
            val dialog = activity.resources.getString(R.string.please_wait)
            AppConstants.showProgress(hostActivity)

            val update =
                GuniGuruApp.apiService.updateStudentCourses(
                    activity.storeCourse.purchases[0].id,
                    StatusRequest("completed")
                )
            update.enqueue(object : Callback<ReturnObject> {
                override fun onResponse(
                    call: Call<ReturnObject>,
                    responseData: Response<ReturnObject>
                ) {
                    try {
                        AppConstants.hideProgress()
                        if (responseData.isSuccessful) {
                            val json = Gson().toJson(responseData.body()!!.data)
                            Log.e("Login Response", responseData.toString())
                            val type = object : TypeToken<SubscriptionCoursesData>() {}.type
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }

                }

                override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                    AppConstants.hideProgress()
                }
            })
        }

        @JvmStatic
        fun navigateToCart(hostActivity: CourseDetailActivity) {
            val intent = Intent(hostActivity.hostActivity, CartActivity::class.java)
            hostActivity.startActivityForResult(intent, 155)
        }
    }

    @OnClick
    fun OnclickStartLearning() {
        if (courseDetail.isIs_purchased) {

            if (courseDetail.purchased_in != null) {
                // Case-sensitive match: only the exact value "subscription" takes this branch.
                if (courseDetail.purchased_in.equals("subscription")) {
                    val subscription_type: String = courseDetail.subscription_type
                    val i = Intent(GuniGuruApp.appContext, SubsciptioonCurriculumActivity::class.java)
                    i.putExtra(AppConstants.KEY_SLUG, courseDetail.slug)
                    // The subscription type is passed on so that the subscription curriculum
                    // screen receives it together with the slug.
                    i.putExtra(AppConstants.KEY_SUBSCRIPTION_TYPE, subscription_type)
                    startActivityForResult(i, requestCode)
                } else {
                    val typeFromPurchase = courseDetail.type
                    val i = Intent(GuniGuruApp.appContext, CurriculumActivity::class.java)
                    i.putExtra(AppConstants.KEY_SLUG, courseDetail.slug)
                    i.putExtra(AppConstants.KEY_SOURCE, AppConstants.SOURCE_CURRICULUM)
                    i.putExtra(AppConstants.KEY_IS_SUB_COURSE, false)
                    startActivity(i)
                }
            }
        }

        courseDetail.subscriptionPlans.size
    }


    @OnClick
    fun onCLickWishlist() {
        // Not in the wishlist yet, so the add request is sent; the else branch sends the remove
        // request.
        if (!inWishlist) {

            try {
                val dialog = hostActivity.resources.getString(R.string.please_wait)
                AppConstants.showProgress(hostActivity)
                val new = GuniGuruApp.apiService.addTowishlist(
                    GuniGuruApp.userData.id,
                    courseDetail.id
                )
                new.enqueue(object : Callback<ReturnObject> {
                    override fun onResponse(
                        call: Call<ReturnObject>,
                        responseData: Response<ReturnObject>
                    ) {
                        try {
                            AppConstants.hideProgress()
                            if (responseData.isSuccessful) {
                                // Success
                                val json = Gson().toJson(responseData.body()!!.data)
                                Log.e("Login Response", responseData.toString())
                                val type = object : TypeToken<CourseDetailData>() {}.type
                                // Flipped only after success so that the next tap sends the
                                // opposite request.
                                inWishlist = true
                                AppConstants.showMessage(
                                    hostActivity,
                                    "Item added to wishlist"
                                )

                                val imgResId =
                                    resources.getDrawable(R.drawable.ic_remove_white)
                                // The remove icon signals that the next tap will take the course
                                // out of the wishlist.
                                imgWishlistIcon.setImageDrawable(imgResId)
                            } else {
                                val errorBody = responseData.errorBody()
                                // A 422 response shows the server's error text and returns at
                                // once, so the general error handling below is skipped for it.
                                if (responseData.code() == 422) {
                                    AppConstants.showError(
                                        hostActivity,
                                        errorBody!!.string()
                                    )
                                    return
                                }
                                AppConstants.hideProgress()
                                if (errorBody != null) {
                                    AppConstants.showError(
                                        hostActivity,
                                        errorBody.string()
                                    )
                                }
                                // Other failures show the error body when there is one and then
                                // hand the response to StringUtils.runInBackground.
                                StringUtils.runInBackground(hostActivity, responseData)
                            }
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }

                    override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                        AppConstants.hideProgress()
                    }
                })
            } catch (e: java.lang.Exception) {

            }
        } else {
            val dialog = hostActivity.resources.getString(R.string.please_wait)
            AppConstants.showProgress(hostActivity)

            val update =
                GuniGuruApp.apiService.removeFromwishlist(
                    GuniGuruApp.userData.id,
                    courseDetail.id
                )
            update.enqueue(object : Callback<ReturnObject> {
                override fun onResponse(
                    call: Call<ReturnObject>,
                    responseData: Response<ReturnObject>
                ) {
                    try {
                        AppConstants.hideProgress()
                        if (responseData.isSuccessful) {
                            // Success
                            val json = Gson().toJson(responseData.body()!!.data)
                            Log.e("Login Response", responseData.toString())
                            val type = object : TypeToken<CourseDetailData>() {}.type
                            // Cleared after a successful removal so that the next tap adds the
                            // course again.
                            inWishlist = false
                            AppConstants.showMessage(
                                hostActivity,
                                "Item Deleted from wishlist"
                            )

                            val imgResId =
                                resources.getDrawable(R.drawable.ic_plus)
                            // The icon switches back to a plus icon to show that the course can be
                            // added again.
                            imgWishlistIcon.setImageDrawable(imgResId)
                        } else {
                            val errorBody = responseData.errorBody()
                            // Same 422 handling as in the add branch: show the message and stop.
                            if (responseData.code() == 422) {
                                AppConstants.showError(
                                    hostActivity,
                                    errorBody!!.string()
                                )
                                return
                            }
                            AppConstants.hideProgress()
                            if (errorBody != null) {
                                AppConstants.showError(
                                    hostActivity,
                                    errorBody.string()
                                )
                            }
                            StringUtils.runInBackground(hostActivity, responseData)
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                    AppConstants.hideProgress()
                }
            })
        }

    }

    @OnClick
    fun onClickPlay() {

        var mediaLibraryID = ""
        try {
            mediaLibraryID = courseDetail.videoBannerMedia.mediaLibraryId
            Log.e("getVideoBannerMedia getMediaLibraryId :: ", mediaLibraryID)
        } catch (e: Exception) {
        }

        if (mediaLibraryID.isEmpty()) {
            Toast.makeText(hostActivity, "Video not found", Toast.LENGTH_SHORT).show()

        } else {
            val videoUrl = courseDetail.videoBanner
            // The stored token type and access token are joined with a space to form the
            // authorization value for gettokn.
            val tokenType = PreferenceHelper.getStringPreference("token_type", "")
            val accessToken = PreferenceHelper.getStringPreference("Access_token", "")

            // ExoPlayerLaunchCallback receives the token response together with the banner video
            // URL and the media id.
            GuniGuruApp.apiService.gettokn(tokenType + " " + accessToken, "2")
                .enqueue(ExoPlayerLaunchCallback(this, videoUrl, mediaLibraryID))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording of this window and hides its content
        // in the recent apps view.
        getWindow()
            .setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        setContentView(R.layout.activity_course_detail)
        // Must run before any view field is used; all of the lateinit views are bound here.
        ButterKnife.bind(this)
        // Set before the network calls below, because their callbacks and the companion helpers
        // read hostActivity.
        hostActivity = this


        // The cart badge starts from the stored count, "0" when none has been saved yet, until
        // CartLoadTask rewrites it.
        txt_card_items.setVisibility(View.VISIBLE)

        txt_card_items.setText(
            PreferenceHelper.getStringPreference(
                AppConstants.KEY_CART_COUNT.toString(),
                "0"
            )
        )
        Log.e(
            "cart added in course",
            "" + PreferenceHelper.getStringPreference(AppConstants.KEY_CART_COUNT.toString(), "0")
        )

        val bundle = intent.extras
        // Null when there are no extras or no KEY_SLUG entry; the link branch below then takes
        // over.
        courseSlug = bundle?.getString(AppConstants.KEY_SLUG)

        // No slug in the extras means the screen was opened from a link. The slug is then read
        // from the link's last path segment (.../courses/android/<slug>), and intent.data must be
        // present.
        if (courseSlug == null) {

            val intent: Intent = getIntent()
            val action = intent.action
            val data = intent.data!!
            val sanitizer = UrlQuerySanitizer()
            // Unregistered parameters must be allowed, or the sanitizer would drop the ref
            // parameter because it was never registered.
            sanitizer.setAllowUnregisteredParamaters(true)
            sanitizer.parseUrl(data.toString())

            // For a link path ending in .../courses/android/kotlin-basics with ref=abc, the slug
            // is "kotlin-basics" and affiliateRef becomes "abc".
            courseSlug = data.lastPathSegment

            openedFromLink = true

            if (sanitizer.hasParameter("ref")) {
                // Replaces the "regular" default so that addPaidCourseToCart sends the link's ref.
                affiliateRef = sanitizer.getValue("ref")

                // Nothing in the code shows what else this worker did; it logs the ref, which
                // addCart later sends.
                val thread = Thread { Log.i("Affiliate", "course $courseSlug opened with ref $affiliateRef") }
                thread.start()
            }

            Log.e("Affiliate : ", affiliateRef)

            // A user who is not logged in is sent to login. Source, link flag and slug are stored
            // first so that the course can be reopened afterwards. finishAffinity closes this
            // task's activities, and the return skips the rest of setup, including the adapters
            // and the rating request.
            if (!PreferenceHelper.getBooleanPreference(AppConstants.KEY_LOGGED_IN, false)) {
                PrefsWriter.putString(AppConstants.KEY_SOURCE, "course")
                PrefsWriter.putBoolean(AppConstants.KEY_OPENED_FROM_LINK, openedFromLink)
                PrefsWriter.putString(AppConstants.KEY_SLUG, courseSlug)

                startActivity(
                    Intent(
                        this,
                        LoginScreen::class.java
                    )
                )
                finishAffinity()
                return
            }
        }

        //Full Access UI
        if (intent.hasExtra(AppConstants.KEY_SOURCE) && intent.extras!!.getString(AppConstants.KEY_SOURCE)!!
                .equals(AppConstants.VALUE_FULL_ACCESS, true)
        ) {

            // A KEY_SOURCE extra equal to VALUE_FULL_ACCESS, ignoring case, swaps the add-to-cart
            // row for the full-access row. Without the extra the cart row is shown.
            layout_addToCart.visibility = View.GONE
            layoutFullAccess.visibility = View.VISIBLE
        } else {
            layout_addToCart.visibility = View.VISIBLE
            layoutFullAccess.visibility = View.GONE
        }

        // The adapter holds feedbackItems itself, so the rating callback changes that list and
        // then calls notifyDataSetChanged.
        feedbackAdapter = ReviewAdapter(hostActivity, feedbackItems)
        // Nested scrolling is off so that the review list scrolls with the page rather than on its
        // own.
        recycler_feedback.setNestedScrollingEnabled(false)
        recycler_feedback.setAdapter(feedbackAdapter)

        // Set up here with no data passed in.
        val typeAdapter = CourseDetailTypeAdapter()
        recycler_type.setAdapter(typeAdapter)


        // Reviews are requested only once per creation, and only with a connection. Offline, the
        // list stays empty and the view-more state keeps its layout default.
        if (NetworkUtils.isConnected(hostActivity)) {
            val dialog = hostActivity.resources.getString(R.string.please_wait)
            AppConstants.showProgress(hostActivity)
            val new = GuniGuruApp.apiService.getSingleCoursesRating(
                courseSlug, 0
            )
            new.enqueue(object : Callback<ReturnObject> {
                override fun onResponse(
                    call: Call<ReturnObject>,
                    responseData: Response<ReturnObject>
                ) {
                    try {
                        AppConstants.hideProgress()
                        // A successful response is decoded by turning its data back into JSON and
                        // parsing that as a list of OverAllRatingData.
                        if (responseData.isSuccessful) {
                            val json = Gson().toJson(responseData.body()!!.data)
                            Log.e("Login Response", responseData.toString())
                            val type = object : TypeToken<List<OverAllRatingData>>() {}.type
                            val datas = Gson().fromJson<List<OverAllRatingData>>(json, type)
                            // All reviews are kept in ratingItems; only a slice is copied to
                            // feedbackItems below.
                            ratingItems.addAll(datas)
                        } else {
                            AppConstants.hideProgress()
                            val errorBody = responseData.errorBody()
                            if (errorBody != null) {
                                AppConstants.showError(
                                    hostActivity,
                                    errorBody.string()
                                )
                            }
                            StringUtils.runInBackground(hostActivity, responseData)
                            // On an error response the list is not filled, and the second try
                            // block is skipped.
                            return
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        // A parse failure also returns early, so the review list stays empty.
                        return
                    }
                    try {
                        var localData: List<OverAllRatingData> = ratingItems
                        val feedbackSize = ratingItems.size
                        val mArrlistItems = feedbackItems
                        // Show at most four reviews until "view more" is used
                        if (feedbackSize > 4) {
                            txt_view_more.text = resources.getText(R.string.view_more)
                            txt_view_more.visibility = View.VISIBLE
                            // With 7 reviews loaded, the first 4 go to feedbackItems and the
                            // view-more link is shown; with 3, all of them go in and the link is
                            // hidden.
                            localData = localData.take(4)
                        } else {
                            txt_view_more.visibility = View.GONE
                        }
                        mArrlistItems.addAll(localData)
                        feedbackAdapter.notifyDataSetChanged()
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                    AppConstants.hideProgress()
                }
            })
        }

        txt_view_more.setOnClickListener(ViewActionClickListener(this, 0))

        // Nothing in the code shows what else this worker did; it logs that the screen was
        // set up.
        val thread = Thread { Log.i("CourseDetail", "opened course $courseSlug") }

        thread.start()
    }

    /**
     * Runs on every return to the screen, for example after the cart or a curriculum screen.
     * Course detail, curriculum and cart count are therefore reloaded each time, and so is the
     * purchase state after an enrollment elsewhere.
     */
    override fun onResume() {
        super.onResume()

        if (NetworkUtils.isConnected(hostActivity)) {
            // Started first; its request and the section request below run in parallel, and each
            // one manages the shared progress dialog on its own.
            loadCourseDetail()

            val dialog = hostActivity.resources.getString(R.string.please_wait)
            AppConstants.showProgress(hostActivity)
            // Sections are requested for the logged-in student's id, as a string, and the course
            // slug.
            val response = GuniGuruApp.apiService.getCourseSection(
                "" + GuniGuruApp.userData.student.id,
                courseSlug
            )

            response.enqueue(object : Callback<ReturnObject> {
                override fun onResponse(
                    call: Call<ReturnObject>,
                    responseData: Response<ReturnObject>
                ) {

                    try {
                        AppConstants.hideProgress()
                        if (responseData.isSuccessful) {
                            // Success
                            val json = Gson().toJson(responseData.body()!!.data)
                            Log.e("Login Response", responseData.toString())
                            val type = object : TypeToken<StoreCourseData>() {}.type
                            // Cleared before parsing so that repeated resumes don't append the
                            // same sections twice.
                            curriculumSections.clear()
                            storeCourse = Gson().fromJson(json, type)

                            if (storeCourse.purchases != null) {
                                storeCourse.purchases[0].id.toInt()
                            } else {
                                storeCourse.progress
                            }

                            if (storeCourse.purchases != null
                            ) {

                                // The completion report is sent only when the first purchase's
                                // status equals STATUS_COMPLETED and its progressStatus is at
                                // least 100.
                                if (storeCourse.purchases[0].status.equals(AppConstants.STATUS_COMPLETED)
                                ) {
                                    if (storeCourse.purchases[0].progressStatus >= 100) {
                                        markCourseCompleted(this@CourseDetailActivity)
                                    }
                                }
                            }

                        } else {
                            AppConstants.hideProgress()
                            StringUtils.runInBackground(hostActivity, responseData)
                            if (responseData.errorBody() != null) {
                                // An error response that has a body closes the screen; without a
                                // body the screen stays open with no curriculum.
                                finish()
                            }
                            return
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        return
                    }
                    try {

                        // The parsed sections are appended to the list the adapter will show.
                        curriculumSections.addAll(storeCourse.courseSections)
                        // The first section starts expanded unless the source is "MyCourse". A
                        // SOURCE_CURRICULUM source forces it open when defaultTab is "Curicullum"
                        // and closed otherwise, and "home" always closes it. Later checks override
                        // earlier ones.
                        var showExpanedFirstItem =
                            !sourceTab.equals("MyCourse", ignoreCase = true)

                        if (sourceTab.equals(
                                AppConstants.SOURCE_CURRICULUM,
                                ignoreCase = true
                            ) && defaultTab.equals("Curicullum")
                        )
                            showExpanedFirstItem = true

                        if (sourceTab.equals(
                                AppConstants.SOURCE_CURRICULUM,
                                ignoreCase = true
                            ) && !defaultTab.equals("Curicullum")
                        )
                            showExpanedFirstItem = false

                        if (sourceTab.equals("home", ignoreCase = true))
                            showExpanedFirstItem = false

                        // Purchased courses pass the first purchase's progress to the adapter;
                        // unpurchased ones pass null.
                        if (storeCourse.purchases != null) {
                            sectionAdapter =
                                CourseSectionAdapter(
                                    courseSlug,
                                    hostActivity,
                                    curriculumSections,
                                    storeCourse.fullThumbnail,
                                    AppConstants.COURSE_LABEL,
                                    storeCourse.type, storeCourse.purchases[0].progress,
                                    showExpanedFirstItem,

                                    this@CourseDetailActivity
                                )
                        } else {
                            sectionAdapter =
                                CourseSectionAdapter(
                                    courseSlug,
                                    hostActivity,
                                    curriculumSections,
                                    storeCourse.fullThumbnail,
                                    AppConstants.COURSE_LABEL,
                                    storeCourse.type, null,
                                    showExpanedFirstItem,
                                    this@CourseDetailActivity
                                )
                        }

                        // A new adapter is built and attached on every resume, so its state does
                        // not carry over between visits.
                        recycler_course_detail.setAdapter(sectionAdapter)
                        sectionAdapter.notifyDataSetChanged()

                        // The section response's thumbnail is drawn into the same image view as
                        // the detail thumbnail, so whichever of the two responses finishes last
                        // decides the picture.
                        Glide.with(hostActivity)
                            .load(storeCourse.fullThumbnail)
                            .override(
                                AppConstants.screenWidth(hostActivity),
                                AppConstants.screenHeight(hostActivity)
                            )
                            .transform(CenterCrop(), RoundedCorners(25))
                            .into(
                                img_video_link
                            )
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                    AppConstants.hideProgress()
                }
            })
        }

        // Redraws the badge from the stored count, which is the value CartLoadTask saved most
        // recently.
        txt_card_items.setVisibility(View.VISIBLE)

        txt_card_items.setText(
            PreferenceHelper.getStringPreference(
                AppConstants.KEY_CART_COUNT.toString(),
                "0"
            )
        )
        Log.e(
            "cart added in course",
            "" + PreferenceHelper.getStringPreference(AppConstants.KEY_CART_COUNT.toString(), "0")
        )
    }

    @OnClick
    fun ShareClick() {
        try {
            // For example, "Intro: Kotlin Basics" becomes "intro:-kotlin-basics" after lowercasing
            // and replacing spaces, and "intro-kotlin-basics" once the colon is removed. Running
            // it again gives the same value.
            courseTitle = courseTitle!!.lowercase(Locale.getDefault())
                .replace(" ", "-")
                .replace(":", "")
                .replace(";", "")
            // Uses the same /courses/android/<slug> path that onCreate reads back when the app is
            // opened from such a link.
            var shareLink = AppConstants.BASE_URL + "/courses/android/" + courseSlug
            // Shared links always point to the production host
            if (shareLink.contains("dev.")) {
                // Every "dev." in the link is removed, so a base host starting with dev. loses
                // that prefix; only one of the two prefixes is ever handled.
                shareLink = shareLink.replace("dev.", "")
            } else if (shareLink.contains("staging.")) {
                shareLink = shareLink.replace("staging.", "")
            }
            val url = URL(thumbnailUrl)
            // The image share runs on a new thread with the thumbnail URL, the link, the
            // reformatted title and a fixed recommendation line.
            Thread(ImageShareTask(this, url, shareLink, courseTitle!!, "Let me Recommend you this Course")).start()
        } catch (e: Exception) {
            Toast.makeText(applicationContext, e.toString(), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Fetches the course by slug and stores it in courseDetail. It records the course id and
     * starts CartLoadTask, then fills every detail view and sets the purchase, price and wishlist
     * state. It is called from onResume and again after a free enrollment succeeds, so the buttons
     * reflect the new purchase state.
     */
    fun loadCourseDetail() {
        val dialog = hostActivity.resources.getString(R.string.please_wait)
        AppConstants.showProgress(hostActivity)
        val response = GuniGuruApp.apiService.getCourseDetail(courseSlug)
        response.enqueue(object : Callback<ReturnObject> {
            override fun onResponse(
                call: Call<ReturnObject>,
                responseData: Response<ReturnObject>
            ) {
                try {
                    AppConstants.hideProgress()
                    if (responseData.isSuccessful) {
                        // Success
                        val json = Gson().toJson(responseData.body()!!.data)
                        Log.e("Login Response", responseData.toString())
                        val type = object : TypeToken<CourseDetailData>() {}.type
                        courseDetail = Gson().fromJson(json, type)

                        // Set before CartLoadTask starts, so the cart result is matched against
                        // this course's id.
                        setCourseId(this@CourseDetailActivity, courseDetail.id)

                        CartLoadTask().execute()

                        img_video_border.setBackground(resources.getDrawable(R.drawable.bottom_rounded_corner_tras))
                        // The border overlay is sized to the full screen so that it covers the
                        // thumbnail drawn at the same size.
                        img_video_border.layoutParams.height =
                            AppConstants.screenHeight(hostActivity)
                        img_video_border.layoutParams.width =
                            AppConstants.screenWidth(hostActivity)
                        if (courseDetail.fullThumbnail != null) {
                            val gi = Glide.with(hostActivity)
                                .load(courseDetail.fullThumbnail)
                            // The listener only shows the share button once the image is ready.
                            // Both methods return false, so Glide still sets the image or handles
                            // the failure as usual.
                            gi.listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    share.setVisibility(View.VISIBLE)
                                    return false
                                }
                            })
                            // Loads at screen size, cropped to fill, with corners rounded by 25
                            // pixels.
                            gi.override(
                                AppConstants.screenWidth(hostActivity),
                                AppConstants.screenHeight(hostActivity)
                            )
                                .transform(CenterCrop(), RoundedCorners(25))
                                .into(
                                    img_video_link
                                )
                            img_video_border.setVisibility(View.VISIBLE)
                            // Only set here, so a course without a thumbnail leaves thumbnailUrl
                            // null and sharing fails into the toast.
                            thumbnailUrl = courseDetail.fullThumbnail
                        } else {
                            img_video_border.setVisibility(View.GONE)
                            // With no thumbnail, the logo is drawn at full screen size in place of
                            // the image, and the border is hidden.
                            img_video_link.setBackgroundDrawable(resources.getDrawable(R.drawable.ic_logo))
                            img_video_link.layoutParams.height =
                                AppConstants.screenHeight(hostActivity)
                            img_video_link.layoutParams.width =
                                AppConstants.screenWidth(hostActivity)
                        }
                        // The instructor photo is loaded only when both the image and its URL
                        // exist, at a third of the screen width in each dimension.
                        if (courseDetail.instructor.user.image != null && courseDetail.instructor.user.image.fullUrl != null) {
                            Glide.with(hostActivity)
                                .load(courseDetail.instructor.user.image.fullUrl)
                                .override(
                                    AppConstants.screenWidth(this@CourseDetailActivity) / 3,
                                    AppConstants.screenWidth(this@CourseDetailActivity) / 3
                                )
                                .into(
                                    img_instructor
                                )
                        }

                        tv_name.text = courseDetail.name
                        courseTitle = courseDetail.name

                        // A level of "all" hides the level row; any other level is shown with a
                        // capital first letter, so "BEGINNER" becomes "Beginner". An empty level
                        // makes substring throw, and the outer catch then skips all the view setup
                        // that follows.
                        if (courseDetail.level.equals("all", ignoreCase = true)) {
                            tv_level.visibility = View.GONE
                            level.visibility = View.GONE
                        } else {
                            tv_level.visibility = View.VISIBLE
                            level.visibility = View.VISIBLE
                            tv_level.text =
                                courseDetail.level.substring(0, 1).uppercase(Locale.getDefault()) +
                                        courseDetail.level.substring(1).lowercase(Locale.getDefault())
                        }

                        // Matches the type against the sequential string resource, ignoring case.
                        // This branch only ever makes the views visible, so other types keep the
                        // layout's default visibility.
                        if (courseDetail.type.equals(
                                resources.getString(R.string.sequential),
                                ignoreCase = true
                            )
                        ) {
                            sequential.visibility = View.VISIBLE
                            tv_type.visibility = View.VISIBLE
                            tv_type.text =
                                courseDetail.type.substring(0, 1).uppercase(Locale.getDefault()) +
                                        courseDetail.type.substring(1).lowercase(Locale.getDefault())

                        }

                        // Any value of 1 or more counts as a certificate course.
                        if (courseDetail.isCertificateCourse >= 1) {
                            tv_course.visibility = View.VISIBLE
                            certificate.visibility = View.VISIBLE
                        } else {
                            certificate.visibility = View.GONE
                            tv_course.visibility = View.GONE
                        }

                        tv_by_author.text = "By " + courseDetail.instructor.user.name

                        //Free Course UI
                        if (courseDetail.price == 0f) {
                            // A price of exactly 0 makes the course free: no cart button and no
                            // MRP row, the price reads as free, and the buy button says "Enroll
                            // Now".
                            tv_add_cart.visibility = View.GONE
                            layoutMrp.visibility = View.GONE
                            tv_price.text = resources.getString(R.string.free)
                            tv_buy_now.text = "Enroll Now"
                        } else {
                            tv_add_cart.visibility = View.VISIBLE
                            layoutMrp.visibility = View.VISIBLE
                            // Float.toString is used, so 499 shows as the currency symbol followed
                            // by "499.0".
                            tv_price.text =
                                GuniGuruApp.userData.currency.symbol + " " + courseDetail.price.toString()
                            // An MRP of 0 hides the struck-through price row, even for paid
                            // courses.
                            if (courseDetail.mrp == 0f) {
                                layoutMrp.visibility = View.GONE
                            } else {
                                tv_mrp_price.text =
                                    GuniGuruApp.userData.currency.symbol + " " + courseDetail.mrp.toString()
                            }

                        }

                        ratingBarCustom.setRating(courseDetail.rating.toFloat())
                        // Whole ratings lose the decimal part here, for example 4.0 shows as "4".
                        tv_rating.text = "" + formatRating(
                            this@CourseDetailActivity,
                            courseDetail.rating.toDouble()
                        )

                        tv_name_language.text = courseDetail.getLanguage().getName()
                        Log.d("language", courseDetail.getLanguage().getName())
                        tv_section.text =
                            courseDetail.courseSectionsCount.toString() + " Sections"
                        tv_lecture.text =
                            courseDetail.courseLecturesCount.toString() + " Lectures"
                        // The total video seconds are turned into text by formatDuration, for
                        // example 3725 becomes "01h 02m 05s total length".
                        tv_duration.text = formatDuration(courseDetail.totalVideoSeconds) +
                                " total length"
                        tv_duration.getText().toString()
                        tv_instructor_user_name.text = courseDetail.instructor.user.name
                        val colorInstBtnBkg = Color.parseColor("#ff00ff")
                        val colorTextLink = Color.parseColor("#ff00ff")
                        val colorInstBtnText = Color.parseColor("#D9B98D")
                        val colorProgressBarBkg = Color.parseColor("#D9B98D")


                        ///Course detail
                        if (!TextUtils.isEmpty(courseDetail.description)) {

                            // Text longer than 200 characters is set as a plain spannable string
                            // and collapsed to three lines with a ".. See More" link. Shorter text
                            // is rendered as HTML with Html.fromHtml. The same rule is repeated
                            // below for what students learn, requirements and instructor details.
                            if (courseDetail.description.length > 200) {
                                tv_desc.setText(
                                    courseDetail.description,
                                    TextView.BufferType.SPANNABLE
                                )
                                ReadMoreUtils.setupReadMore(tv_desc, 3, ".. See More", true)
                            } else {
                                tv_desc.setText(Html.fromHtml(courseDetail.description))
                            }
                        }
                        if (!TextUtils.isEmpty(courseDetail.studentLearn)) {
                            if (courseDetail.studentLearn.length > 200) {
                                tv_you_learn.setText(
                                    courseDetail.studentLearn,
                                    TextView.BufferType.SPANNABLE
                                )
                                ReadMoreUtils.setupReadMore(tv_you_learn, 3, ".. See More", true)
                            } else {

                                tv_you_learn.setText(Html.fromHtml(courseDetail.studentLearn))
                            }
                        }

                        if (!TextUtils.isEmpty(courseDetail.requirement)) {


                            if (courseDetail.requirement.length > 200) {
                                tv_requirement.setText(
                                    courseDetail.requirement, TextView.BufferType.SPANNABLE
                                )
                                ReadMoreUtils.setupReadMore(
                                    tv_requirement, 3, ".. See More",
                                    true
                                )
                            } else {
                                tv_requirement.setText(Html.fromHtml(courseDetail.requirement))

                            }
                        }
                        // The instructor's rating, student count and course count are each shown
                        // with a fixed singular label.
                        tv_review_instructor.text =
                            courseDetail.instructor.rating.toString() + " Review"
                        tv_student_instructor.text =
                            courseDetail.instructor.totalStudents.toString() + " Student"
                        tv_courses_insturctor.text =
                            courseDetail.instructor.totalCourses.toString() + " Course"

                        if (!TextUtils.isEmpty(courseDetail.instructor.details)) {

                            if (courseDetail.instructor.details.length > 200) {
                                tv_instructor_desc.setText(
                                    courseDetail.instructor.details,
                                    TextView.BufferType.SPANNABLE
                                )
                                ReadMoreUtils.setupReadMore(
                                    tv_instructor_desc, 3, ".. See More",
                                    true
                                )
                            } else {
                                tv_instructor_desc.setText(
                                    Html.fromHtml(
                                        courseDetail.instructor.details
                                    )
                                )

                            }
                        }



                        // If courseIncludes prints as a bracketed list such as "[Lifetime access,
                        // Certificate]", splitting on commas gives "[Lifetime access" first. After
                        // the brackets are stripped, only "Lifetime access" is shown.
                        if (!courseDetail.courseIncludes.toString().isEmpty()) {
                            val a: Array<String> =
                                courseDetail.courseIncludes.toString().split(",").toTypedArray()



                            if (a.isNotEmpty()) {
                                a[0] = a[0].replace("[", "").replace("]", "")
                                tv_course_key.setText("" + a[0])
                            }
                        }

                        // A purchased course hides the cart, buy and wishlist controls and shows
                        // only start learning.
                        if (courseDetail.isIs_purchased) {
                            tv_add_cart.visibility = View.GONE
                            tv_buy_now.visibility = View.GONE
                            tv_add_wishlist.visibility = View.GONE
                            tv_start_learning.visibility = View.VISIBLE

                        } else {
                            // A free course that is not purchased still hides add-to-cart, because
                            // enrollment goes through the buy button.
                            if (courseDetail.price == 0f) {
                                tv_add_cart.visibility = View.GONE
                            } else {
                                tv_add_cart.visibility = View.VISIBLE
                            }
                            tv_buy_now.visibility = View.VISIBLE
                            tv_add_wishlist.visibility = View.VISIBLE
                            tv_start_learning.visibility = View.GONE


                            var imgResId: Drawable? = null
                            // The wishlist flag is set to true here when the server says so, and
                            // the icon is chosen to match, so onCLickWishlist sends the right
                            // request.
                            if (courseDetail.isIs_in_wishlist) {
                                inWishlist = true
                                imgResId = resources.getDrawable(R.drawable.ic_remove_white)

                            } else {
                                imgResId = resources.getDrawable(R.drawable.ic_add_white)
                            }
                            imgWishlistIcon.setImageDrawable(imgResId)
                        }


                    } else {
                        // On an error response the server's error text is shown, and the views
                        // keep whatever they showed before.
                        AppConstants.hideProgress()
                        if (responseData.errorBody() != null)
                            AppConstants.showError(
                                hostActivity,
                                responseData.errorBody()!!.string()
                            )

                        StringUtils.runInBackground(hostActivity, responseData)
                        return
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                AppConstants.hideProgress()
            }
        })
    }


    /**
     * Request code 155 comes from navigateToCart. A RESULT_OK from the cart closes this screen
     * too.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 155 && resultCode == RESULT_OK) {
            this.finish()
        }
    }

    override fun onBackPressed() {
        // When the screen was opened from a link, back starts MainActivity in a new, cleared task,
        // because there may be no app screen beneath this one.
        if (openedFromLink) {

            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {
            super.onBackPressed()
            // Outside the link case, the caller is given RESULT_CANCELED.
            setResult(RESULT_CANCELED)
        }
    }

    @OnClick
    fun onClickAddToCart() {
        try {
            if (courseDetail.isIs_purchased) {
                AppConstants.showMessage(hostActivity, resources.getString(R.string.alertPurchase))
                return
            }

            if (courseDetail.price == 0f) {
                addFreeCourseToCart()
            } else {
                addPaidCourseToCart(true)
            }
        } catch (_: Exception) {
        }
    }


    @OnClick
    fun onClickBack() {
        if (openedFromLink) {
            //on Back button Click open main activity
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else
            finish()
    }

    @OnClick
    fun onClickBuyNow() {

        try {
            if (courseDetail.isIs_purchased) {
                AppConstants.showMessage(hostActivity, resources.getString(R.string.alertPurchase))
                return
            }
            if (courseDetail.price == 0f) {
                addFreeCourseToCart()
            } else {
                addPaidCourseToCart(false)
            }
        } catch (_: Exception) {
        }

    }

    @OnClick
    fun onClickHeaderCart() {
        val intent = Intent(this, CartActivity::class.java)
        startActivity(intent)
    }

    @OnClick
    fun onClickInstr() {
        // Opens the instructor profile with the instructor id and slug, but only when the detail
        // has an instructor.
        if (courseDetail.instructor != null) {
            val intent = Intent(this, InstructorProfileActivity::class.java)
            intent.putExtra(AppConstants.KEY_INSTRUCTOR_ID, courseDetail.instructor.id)
            intent.putExtra(AppConstants.KEY_SLUG, courseDetail.instructor.slug)
            startActivity(intent)
        }
    }

    @OnClick
    fun onClickProgram() {
        // Returns RESULT_OK to the caller and closes this screen.
        setResult(RESULT_OK)
        finish()
    }

    override fun playLecture(
        value1: String?,
        value2: String?,
        value3: String?,
        value4: String?,
        section: CourseSectionData?,
        lecture: LectureData?
    ) {

    }

    override fun selectLecture(section: CourseSectionData?, lecture: LectureData?) {

    }

    /**
     * Enrolls the user in a free course with the course id and the user id as a string. On success
     * the server message is shown, then loadCourseDetail runs again so that the screen switches to
     * the purchased layout.
     */
    fun addFreeCourseToCart() {

        val dialog = hostActivity.getResources().getString(R.string.please_wait)
        AppConstants.showProgress(hostActivity)
        val request = FreeCourseEnrollmentRequest(courseDetail.id, "" + GuniGuruApp.userData.id)
        val new = GuniGuruApp.apiService.addCartFree(request)
        new.enqueue(object : Callback<ReturnObject> {
            override fun onResponse(
                call: Call<ReturnObject>,
                responseData: Response<ReturnObject>
            ) {
                try {
                    AppConstants.hideProgress()
                    if (responseData.isSuccessful) {
                        // Success
                        val json = Gson().toJson(responseData.body()!!.message)
                        Log.e("Login Response", responseData.toString())
                        val type = object : TypeToken<CourseDetailData>() {}.type
                        AppConstants.showMessage(hostActivity, json)

                        loadCourseDetail()

                    } else {
                        val errorBody = responseData.errorBody()
                        // A 422 response shows the server's error text and stops without the
                        // general error handling.
                        if (responseData.code() == 422) {
                            AppConstants.showError(
                                hostActivity,
                                errorBody!!.string()
                            )
                            return
                        }
                        AppConstants.hideProgress()
                        if (errorBody != null) {
                            AppConstants.showError(
                                hostActivity,
                                errorBody.string()
                            )
                        }
                        StringUtils.runInBackground(hostActivity, responseData)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                AppConstants.hideProgress()
            }
        })
    }

    /**
     * Adds the paid course to the cart: its id as a double, its name, quantity 1, its price, the
     * user's currency code and affiliateRef. stayOnUI chooses between staying on this screen with
     * the button marked as added and going on to the cart.
     */
    fun addPaidCourseToCart(stayOnUI: Boolean) {
        val dialog = hostActivity.resources.getString(R.string.please_wait)
        AppConstants.showProgress(hostActivity)
        val new = GuniGuruApp.apiService.addCart(
            GuniGuruApp.userData.id,
            "App\\Course",
            courseDetail.id.toDouble(),
            courseDetail.name,
            1,
            courseDetail.price.toDouble(),
            "course",
            GuniGuruApp.userData.currency.code,
            affiliateRef
        )
        new.enqueue(object : Callback<ReturnObject> {
            override fun onResponse(
                call: Call<ReturnObject>,
                responseData: Response<ReturnObject>
            ) {
                try {
                    AppConstants.hideProgress()
                    if (responseData.isSuccessful) {
                        // Success
                        val json = Gson().toJson(responseData.body()!!.data)
                        Log.e("Login Response", responseData.toString())
                        val type = object : TypeToken<CourseDetailData>() {}.type
                        // On success the button is marked as added and disabled, and the cart is
                        // reloaded to refresh the badge.
                        tv_add_cart.text = resources.getString(R.string.addedTOCart)
                        tv_add_cart.setEnabled(false)
                        CartLoadTask().execute()
                        // Add-to-cart stops here; buy-now falls through to navigateToCart below.
                        if (stayOnUI) return
                    } else {

                        // Any error other than 422 shows the error body when there is one, passes
                        // the response to StringUtils.runInBackground and stays on this screen.
                        if (responseData.code() != 422) {
                            AppConstants.hideProgress()
                            val errorBody = responseData.errorBody()
                            if (errorBody != null) {
                                AppConstants.showError(
                                    hostActivity,
                                    errorBody.string()
                                )
                            }
                            StringUtils.runInBackground(hostActivity, responseData)
                            return
                        }
                        // 422: the course is already in the cart
                        if (stayOnUI) {
                            // For add-to-cart a 422 only marks the button; for buy-now the code
                            // goes on to open the cart.
                            tv_add_cart.text = resources.getString(R.string.addedTOCart)
                            tv_add_cart.setEnabled(false)
                            return
                        }
                    }
                    // Reached after a successful buy-now or after a 422 on buy-now. Request code
                    // 155 lets the cart's RESULT_OK close this screen.
                    navigateToCart(this@CourseDetailActivity)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                AppConstants.hideProgress()
            }
        })
    }

    /**
     * Reads the current user's cart over HttpURLConnection on the AsyncTask background thread. On
     * the main thread it then stores the item count and updates the badge and the add-to-cart
     * button for courseId. It is started from loadCourseDetail and after a paid course is added.
     */
    inner class CartLoadTask : AsyncTask<Void?, Void?, Any?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            val dialog = hostActivity.resources.getString(R.string.please_wait)
            // Shows the progress dialog; onPostExecute hides it before parsing.
            AppConstants.showProgress(hostActivity)
        }

        override fun doInBackground(vararg p0: Void?): Any? {
            var result: String? = null
            try {
                val apiUrl: String = AppConstants.BASE_URL
                // The user id is added directly to the query string of the carts endpoint under
                // BASE_URL.
                val url = URL("$apiUrl/api/carts?user_id=" + GuniGuruApp.userData.id)
                println("API INPUT:" + apiUrl + "/api/carts?user_id=" + GuniGuruApp.userData.id)
                val conn: HttpURLConnection = url.openConnection() as HttpURLConnection
                // Read and connect timeouts are both 40 seconds.
                conn.setReadTimeout(40000)
                conn.setConnectTimeout(40000)
                conn.setRequestMethod("GET")
                // Sent with the same token type and access token pair that onClickPlay uses.
                val Authorization: String = PreferenceHelper.getStringPreference(
                    "token_type",
                    ""
                ) + " " + PreferenceHelper.getStringPreference("Access_token", "")
                conn.setRequestProperty("Authorization", Authorization)
                conn.setRequestProperty(
                    "Content-Type",
                    "application/x-www-form-urlencoded"
                )
                conn.setRequestProperty("Accept", "application/json")
                val stream: InputStream
                // Any status other than 200 reads the error stream, so an error body is also
                // handed to the JSON parser.
                if (conn.getResponseCode() == 200) {
                    stream = conn.getInputStream()
                } else {
                    stream = conn.getErrorStream()
                }

                // Read the response body
                val reader = BufferedReader(InputStreamReader(stream))
                val buffer = StringBuffer()
                var line: String? = ""
                // Lines are joined without separators; that is enough for a JSON body.
                while ((reader.readLine().also { line = it }) != null) {
                    buffer.append(line)
                }
                return buffer.toString()
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: ProtocolException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Null is returned only after one of the caught IO-related exceptions.
            return result
        }

        override fun onPostExecute(resp: Any?) {
            super.onPostExecute(resp)
            val response = resp as String?
            AppConstants.hideProgress()
            println("JSON RESP:$response")
            val type = object : TypeToken<CartData>() {}.type
            // Gson returns null for a null or empty body, and the method then stops with the
            // dialog hidden and the count unchanged.
            val localData: CartData = Gson().fromJson<CartData>(response, type) ?: return
            // The stored count is the number of cart items, or "0" when data is null.
            PreferenceHelper.putStringPreference(
                AppConstants.KEY_CART_COUNT,
                "" + (localData.data?.size ?: 0)
            )
            txt_card_items.setVisibility(View.VISIBLE)

            txt_card_items.setText(
                PreferenceHelper.getStringPreference(
                    AppConstants.KEY_CART_COUNT.toString(),
                    ""
                )
            )
            // An empty or missing cart always re-enables the add-to-cart button.
            if (localData.data == null || localData.data.size <= 0) {
                tv_add_cart.text = resources.getString(R.string.addTOCart)
                tv_add_cart.setEnabled(true)
            } else {
                // Each item that doesn't match resets the button, and the first match marks it as
                // added and stops the loop. So the button ends up added exactly when some item
                // matches. For example, items 12 and 40 with courseId 40 end added.
                for (data in localData.data) {
                    if (data.itemId == courseId) {
                        tv_add_cart.text = resources.getString(R.string.addedTOCart)
                        tv_add_cart.setEnabled(false)
                        break
                    } else {
                        tv_add_cart.text = resources.getString(R.string.addTOCart)
                        tv_add_cart.setEnabled(true)
                    }
                }
            }
        }
    }
}
