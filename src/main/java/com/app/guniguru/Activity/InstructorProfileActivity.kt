/*
 * Shows one instructor's public profile: name, tag, course and event counts, rating, follower
 * count, avatar, social links, and a two-tab pager. onCreate takes the instructor slug from the
 * extras, or from the link that opened the screen, and sends logged-out link users to LoginScreen
 * before anything loads. loadProfile fetches the profile with Retrofit, stores it in the shared
 * companion field profileData, fills the header, builds the tabs through setupTabs, and then asks
 * the server whether the current user already follows this instructor. The follow button's label
 * is the follow state: onCLickFollow reads it to choose between follow and unfollow, and each
 * request ends by reloading the follower relation so the label and the followers list stay in
 * step. The share and social-link handlers do nothing until profileData has been filled.
 */
package com.app.guniguru.Activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.Fragment.InstruProfileCourseEventFragment
import com.app.guniguru.Fragment.InstruProfilePostFragment
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.DataFollow
import com.app.guniguru.Models.InstructorProfileData
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import base.BaseActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import network.NetworkUtils
import deeplink.PrefsWriter
import ui.AppConstants
import ui.PreferenceHelper
import ui.StringUtils

/**
 * The header views and pager are injected by ButterKnife in onCreate, so no lateinit view below
 * may be read before ButterKnife.bind runs.
 */
class InstructorProfileActivity : BaseActivity() {

    @BindView(R.id.tv_tag)
    lateinit var tv_tag: AppCompatTextView

    @BindView(R.id.tv_name)
    lateinit var tv_name: AppCompatTextView

    @BindView(R.id.tv_follower)
    lateinit var tv_follower: AppCompatTextView

    @BindView(R.id.tv_courseEvent)
    lateinit var tv_courseEvent: AppCompatTextView

    @BindView(R.id.ratingBarCustom)
    lateinit var ratingBarCustom: AppCompatRatingBar

    @BindView(R.id.img_profile)
    lateinit var img_profile: ImageView

    @BindView(R.id.tv_follow)
    lateinit var tv_follow: AppCompatTextView

    @BindView(R.id.tv_share)
    lateinit var tv_share: AppCompatTextView

    @BindView(R.id.tab_layout_Discover)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.ViewPager_Discover)
    lateinit var viewPager: ViewPager

    @BindView(R.id.txt_title_name)
    lateinit var txt_title_name: AppCompatTextView

    @BindView(R.id.imgfacebook)
    lateinit var imgfacebook: ImageView

    @BindView(R.id.imgtwitter)
    lateinit var imgtwitter: ImageView

    @BindView(R.id.imginstagram)
    lateinit var imginstagram: ImageView

    @BindView(R.id.imgyoutube)
    lateinit var imgyoutube: ImageView

    @BindView(R.id.imglinkIn)
    lateinit var imglinkIn: ImageView
    /**
     * Holds the follow records that link the logged-in user to this instructor, as parsed from
     * getUserFollowers; the unfollow branch deletes the record at index 0, so it must hold at
     * least one entry when the label reads unfollow.
     */
    var followers: MutableList<com.app.guniguru.Models.DataFollow>? = java.util.ArrayList()

    /**
     * Created once by setupTabs on its first call and reused afterwards, so the fragments list is
     * filled only once.
     */
    var pagerAdapter: ProfilePagerAdapter? = null
    /**
     * Passed as a Double to both tab fragments; it comes from the extras (0.0 when absent) and is
     * replaced by the loaded profile's id before the first setupTabs in the success path.
     */
    var instructorId: Double = 0.0
    /**
     * The key the profile request is made with, taken from the extras or from the last path
     * segment of the opening link.
     */
    var instructorSlug: String? = null
    /**
     * Set only when the slug came from a link; it makes back navigation restart MainActivity and
     * is saved to preferences for the login flow.
     */
    var fromDeepLink = false


    /**
     * Filled by ProfilePagerAdapter's init block, with the posts tab at index 0 and the
     * course/event tab at index 1; the adapter reads from this list and keeps no copy of its own.
     */
    val fragments = ArrayList<Fragment>()

    companion object {
        // profileData lives in the companion, so it outlives this activity; onCreate clears it,
        // so the click handlers below never read what an earlier screen's load stored.
        var profileData: InstructorProfileData? = null

        // Takes the activity as a parameter because it lives in the companion, and may be called
        // many times: after the profile loads, after an empty profile reply, and after each follow
        // or unfollow. Each call attaches another page-change listener to the pager but reuses the
        // adapter and rebuilds the tab strip from it.
        fun setupTabs(context: InstructorProfileActivity) {

            // Keeps the tab indicator in step when the user swipes pages instead of tapping tabs.
            context.viewPager.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(
                    context.tabLayout
                )
            )
            // The adapter is built lazily so that the profile's instructorId, set just before the
            // first call, goes into the fragments' arguments; later calls only redraw the pager.
            if (context.pagerAdapter == null) {
                context.pagerAdapter = context.ProfilePagerAdapter(context.supportFragmentManager)
                context.viewPager.adapter = context.pagerAdapter
            } else {
                // Only asks for a redraw; the fragments are neither rebuilt nor given a new
                // instructor id here.
                context.viewPager.invalidate()
            }
            // The tabs are rebuilt without icons, so the tint listener of an earlier call goes first.
            context.tabLayout.clearOnTabSelectedListeners()
            context.tabLayout.setupWithViewPager(context.viewPager)

            // setupWithViewPager has just created one tab per adapter page, so indexes 0 and 1
            // exist as long as the adapter holds two fragments; a shorter list would make the !!
            // throw here.
            context.tabLayout.getTabAt(0)!!.setIcon(
                R.drawable.ic_v_post
            )

            context.tabLayout.getTabAt(1)!!.setIcon(
                R.drawable.ic_profile
            )

            // Only the first tab's icon is tinted here because page 0 is the one shown after
            // setup; the selected-tab listener added next handles tinting after that.
            context.tabLayout.getTabAt(0)!!.icon!!.setColorFilter(
                context.resources.getColor(R.color.logo_1),
                PorterDuff.Mode.SRC_IN
            )
            context.tabLayout.addOnTabSelectedListener(
                InstructorTabListener(
                    context
                )
            )
        }
    }

    /**
     * Decides whether the screen may load: a link opened by a logged-out user is saved and handed
     * to the login flow, a missing network leaves the screen unloaded, and every other path ends
     * in loadProfile.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE stops the window content from appearing in screenshots, screen recordings
        // and on non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_instructor_profile)
        ButterKnife.bind(this)
        // Must come before any request starts so the share, follow and social handlers see null
        // until this screen's own load succeeds.
        profileData = null
        txt_title_name.text = resources.getString(R.string.trainerProfile)

        // Checked first because Bundle.getDouble returns 0.0 for a missing key, which would not be
        // told apart from a real id of zero.
        if (intent.hasExtra(AppConstants.INSTRUCTOR_ID)) {

            instructorId = intent.extras!!.getDouble(AppConstants.INSTRUCTOR_ID)

        }
        // Uses a safe call because a link launch may carry no extras at all; a null or empty
        // result sends control into the link branch below.
        instructorSlug = intent.extras?.getString(AppConstants.INSTRUCTOR_SLUG)
        // An empty slug means the activity was opened from a link, so the slug is taken from the
        // link's last path segment (.../instructors/<slug>) instead of the extras.
        if (TextUtils.isEmpty(instructorSlug)) {
            val action = intent.action
            val data = intent.data
            val sanitizer = UrlQuerySanitizer()
            sanitizer.setAllowUnregisteredParamaters(true)
            sanitizer.parseUrl(data.toString())
            instructorSlug = data!!.lastPathSegment
            // The flag is set whether or not the user is logged in, because both the saved login
            // state and back navigation depend on it.
            fromDeepLink = true

            // A logged-out user gets the user type, the link flag and the slug written to
            // preferences so the login flow can route back to this profile afterwards;
            // finishAffinity then closes this activity and those below it in the task, and return
            // skips loadProfile.
            if (!PreferenceHelper.getBooleanPreference(AppConstants.IS_LOGGED_IN, false)) {
                PrefsWriter.putString(AppConstants.USER_TYPE, "instructor")
                PrefsWriter.putBoolean(AppConstants.FROM_DEEP_LINK, fromDeepLink)
                PrefsWriter.putString(AppConstants.INSTRUCTOR_SLUG, instructorSlug)
                startActivity(Intent(this, LoginScreen::class.java))
                finishAffinity()
                return
            } else {
                // With no network the method returns before loadProfile, so the screen stays on
                // its layout defaults with no request made and nothing retried.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    return
                }
            }
        } else {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                return
            }

        }

        // Reached only with a non-empty slug and an available network.
        loadProfile()

    }

    /**
     * Runs the profile request and, on success, fills the header, builds the tabs, and chains a
     * second request that sets the follow label; every callback runs on the main thread through
     * Retrofit, so views are touched directly.
     */
    fun loadProfile() {
        val context = this
        val isFirstTime = true
        var isFirstTime1 = isFirstTime
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(context)
        // The request is keyed by slug, not id; the numeric id is learned from the response.
        val apiCall = GuniGuruApp.apiService.getInstructorsProfileDetail(instructorSlug)
        apiCall.enqueue(object : Callback<ReturnObject> {
            override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                AppConstants.hideProgress()
            }

            override fun onResponse(
                call: Call<ReturnObject>,
                response: Response<ReturnObject>
            ) {
                // The progress dialog is hidden before the status is read, and an exception here
                // returns at once so none of the later branches run.
                val isSuccess = try {
                    AppConstants.hideProgress()
                    response.isSuccessful
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                try {
                    if (isSuccess) {
                        // The untyped data payload is turned back into JSON text so it can be
                        // checked for emptiness and then parsed into a typed model; an empty list
                        // payload serializes to exactly "[]".
                        val data1 = Gson().toJson(response.body()!!.data)
                        Log.e("Login Response", response.toString())
                        // An empty payload means no profile; the tabs are still built, using
                        // whatever instructorId came from the extras, and the header keeps its
                        // layout defaults.
                        if (data1 == "[]") {
                            setupTabs(context)
                        } else {
                            if (isFirstTime1) {
                                val token = object : TypeToken<InstructorProfileData>() {}.type
                                // Gson maps the payload onto InstructorProfileData; a payload that
                                // serializes to "null" parses to null, which the next check
                                // guards.
                                profileData = Gson().fromJson(data1, token)
                                if (profileData != null) {
                                    // Set before setupTabs so that, on the first call, the
                                    // adapter's init block puts the server id into both fragments'
                                    // arguments.
                                    instructorId = profileData!!.id.toDouble()
                                    setupTabs(context)
                                    tv_name.text = profileData!!.userData.name
                                    tv_tag.text = "Trainer"
                                    tv_courseEvent.text =
                                        "${profileData!!.total_courses} Course | ${profileData!!.total_events} Events"
                                    ratingBarCustom.rating = profileData!!.rating
                                    tv_follower.text =
                                        "${profileData!!.userData.followers_count} Followers"

                                    // Each social icon is hidden only when its link is null; an
                                    // empty link string keeps the icon visible. After these checks
                                    // the avatar is loaded square at a quarter of the screen width
                                    // and circle-cropped, for example 1080 px wide gives 270 x
                                    // 270, with the ic_profile drawable used when the user has no
                                    // image.
                                    if (profileData!!.userData.social_facebook_link == null) {
                                        imgfacebook.visibility = View.GONE
                                    }
                                    if (profileData!!.userData.social_twitter_link == null) {
                                        imgtwitter.visibility = View.GONE
                                    }

                                    if (profileData!!.userData.social_youtube_link == null) {
                                        imgyoutube.visibility = View.GONE
                                    }
                                    if (profileData!!.userData.social_instagram_link == null) {
                                        imginstagram.visibility = View.GONE
                                    }
                                    if (profileData!!.userData.social_linkedin_link == null) {
                                        imglinkIn.visibility = View.GONE
                                    }

                                    (if (profileData!!.userData.image != null)
                                        Glide.with(context)
                                            .load(profileData!!.userData.image!!.fullUrl)
                                            .override(
                                                AppConstants.screenWidth(
                                                    context
                                                ) / 4,
                                                AppConstants.screenWidth(
                                                    context
                                                ) / 4
                                            )
                                            .circleCrop()
                                    else
                                        Glide.with(context)
                                            .load(
                                                context.resources.getDrawable(
                                                    R.drawable.ic_profile
                                                )
                                            )
                                            .override(
                                                AppConstants.screenWidth(
                                                    context
                                                ) / 4,
                                                AppConstants.screenWidth(
                                                    context
                                                ) / 4
                                            )
                                            .circleCrop())
                                        .into(img_profile);

                                    // Looks up the follow relation between the logged-in user and
                                    // this instructor's user id; this reads
                                    // GuniGuruApp.userData.id, so it needs a logged-in user.
                                    val apiCall = GuniGuruApp.apiService.getUserFollowers(
                                        GuniGuruApp.userData.id,
                                        profileData!!.userData.id
                                    )
                                    apiCall.enqueue(object : Callback<ReturnObject> {
                                        override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                                        }

                                        override fun onResponse(
                                            call: Call<ReturnObject>,
                                            response: Response<ReturnObject>
                                        ) {
                                            val isSuccess = try {
                                                response.isSuccessful
                                            } catch (e: java.lang.Exception) {
                                                e.printStackTrace()
                                                return
                                            }


                                            try {
                                                if (isSuccess) {
                                                    val data1 = Gson().toJson(response.body()!!.data)
                                                    Log.e("Login Response", response.toString())
                                                    // An empty list means no follow record exists, so
                                                    // the button offers to follow.
                                                    if (data1 == "[]") {
                                                        tv_follow.text =
                                                            resources.getString(R.string.follow)
                                                    } else {
                                                        val token = object : TypeToken<List<com.app.guniguru.Models.DataFollow?>?>() {}.type
                                                        // The parsed list replaces followers, and the
                                                        // unfollow branch of onCLickFollow later deletes its
                                                        // first record by id.
                                                        followers = Gson().fromJson(data1, token)

                                                        // A non-empty payload that parses to null falls back
                                                        // to the follow label; any parsed list, even one
                                                        // Gson leaves empty, shows unfollow.
                                                        tv_follow.text =
                                                            if (followers == null) resources.getString(R.string.follow) else resources.getString(
                                                                R.string.unFollow
                                                            )
                                                    }
                                                } else {
                                                    // An error body's text is shown to the user before
                                                    // the shared response handler runs.
                                                    if (response.errorBody() != null) {
                                                        AppConstants.showError(
                                                            context,
                                                            response.errorBody()!!.string()
                                                        )
                                                    }
                                                    StringUtils.runInBackground(context, response)


                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }

                                    })

                                }
                            } else {
                                setupTabs(context)
                                isFirstTime1 = false
                            }
                        }
                    } else {
                        // Any unsuccessful profile response that carries an error body is handled
                        // as an ended session: the global user, the six cached lists and all
                        // preferences are cleared, FIRST_TIME is set again, and the user is sent
                        // to LoginScreen.
                        if (response.errorBody() != null) {
                            GuniGuruApp.userData = null
                            AppConstants.CACHED_LIST_1.clear()
                            AppConstants.CACHED_LIST_2.clear()
                            AppConstants.CACHED_LIST_3.clear()
                            AppConstants.CACHED_LIST_4.clear()
                            AppConstants.CACHED_LIST_5.clear()
                            AppConstants.CACHED_LIST_6.clear()
                            PreferenceHelper.clearPreferences()
                            PreferenceHelper.putTrue(AppConstants.FIRST_TIME)
                            context.startActivity(
                                Intent(context, LoginScreen::class.java)
                            )
                            context.finish()
                        }
                        // Runs for every unsuccessful response, after the logout block or on its
                        // own when there is no error body.
                        StringUtils.runInBackground(context, response)

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * An inner class so that its init block can read the activity's instructorId and add to the
     * activity's fragments list.
     */
    inner class ProfilePagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {

        /**
         * Both fragments get the instructorId value current at construction; Bundle keeps that
         * number, so later changes to the field do not reach already built fragments.
         */
        init {
            val f: Fragment = InstruProfileCourseEventFragment()
            val args = Bundle()
            args.putDouble(AppConstants.INSTRUCTOR_ID, instructorId)
            f.arguments = args

            val postFragment: Fragment = InstruProfilePostFragment()
            val bundle2 = Bundle()
            bundle2.putDouble(AppConstants.INSTRUCTOR_ID, instructorId)
            postFragment.arguments = bundle2


            // The order of these two adds fixes the tab order that setupTabs relies on for its
            // icons: posts at 0, course/event at 1.
            fragments.add(postFragment)


            fragments.add(f)
        }

        /**
         * Returns the same fragment instances each time; the state adapter may save and restore
         * their state, but it never builds new ones.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * POSITION_NONE tells the pager to treat every page as changed whenever the data set is
         * reported changed, so pages are destroyed and re-added from getItem.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }


    @OnClick
    fun onCLickBack() {
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, this one
        // included, and starts MainActivity as the new root, so no finish call is needed.
        if (fromDeepLink) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {
            finish()
        }
    }


    /**
     * Same rule as onCLickBack, so the system back key and the on-screen back button act alike.
     */
    override fun onBackPressed() {
        if (fromDeepLink) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {
            super.onBackPressed()
        }
    }

    @OnClick
    fun onCLickShare() {
        // Does nothing until a profile has loaded, since the URL comes from profileData.
        if (profileData != null) {
            var urlString = profileData!!.full_profile_url

            // share the profile URL without the dev/staging subdomain
            if (urlString.contains("dev.")) {
                urlString = urlString.replace("dev.", "")
            } else if (urlString.contains("staging.")) {
                urlString = urlString.replace("staging.", "")
            }

            // Hands the URL to any app that accepts plain text; no chooser is wrapped around it.
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, urlString)
            sendIntent.type = "text/plain"
            startActivity(sendIntent)
        }


    }

    @OnClick
    fun onClickfacebook() {
        // The five social handlers share one pattern: they do nothing before the profile loads,
        // open the stored link as a VIEW intent when it is non-null, and otherwise show a
        // not-found toast.
        if (profileData != null) {
            if (profileData!!.userData.social_facebook_link != null) {

                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(profileData!!.userData.social_facebook_link)
                startViewIntent(i)
            } else {
                AppConstants.showToast(this, "Facebook Profile URL not found")
            }
        }

    }

    @OnClick
    fun onClicktweeter() {
        if (profileData != null) {
            if (profileData!!.userData.social_twitter_link != null) {

                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(profileData!!.userData.social_twitter_link)
                startViewIntent(i)
            } else {
                AppConstants.showToast(this, "Tweeter Profile URL not found")
            }
        }

    }

    @OnClick
    fun onClickYoutube() {
        if (profileData != null) {
            if (profileData!!.userData.social_youtube_link != null) {

                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(profileData!!.userData.social_youtube_link)
                startViewIntent(i)
            } else {
                AppConstants.showToast(this, "YouTube Profile URL not found")
            }
        }

    }


    @OnClick
    fun onClickInstagram() {
        if (profileData != null) {
            if (profileData!!.userData.social_instagram_link != null) {

                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(profileData!!.userData.social_instagram_link)
                startViewIntent(i)
            } else {
                AppConstants.showToast(this, "Instagram Profile URL not found")
            }
        }

    }

    @OnClick
    fun onClickLinkedIN() {
        if (profileData != null) {
            if (profileData!!.userData.social_linkedin_link != null) {

                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(profileData!!.userData.social_linkedin_link)
                startViewIntent(i)
            } else {
                AppConstants.showToast(this, "LinkedIN Profile URL not found")
            }
        }

    }

    /**
     * Catches ActivityNotFoundException, thrown when no installed app can handle the link's
     * scheme, so the tap ends in a toast and the activity keeps running.
     */
    private fun startViewIntent(i: Intent) {
        try {
            startActivity(i)
        } catch (e: ActivityNotFoundException) {
            AppConstants.showToast(this, "Unable to open this link")
        }
    }

    @OnClick
    fun onCLickFollow() {
        // Ignored until the profile has loaded, because both branches need the instructor's user
        // id or the follow records derived from it.
        if (profileData != null) {
            // The button's current text is the only record of follow state, so this comparison
            // depends on the label having been set from a string resource by loadProfile or an
            // earlier click.
            if (tv_follow.text.toString() == resources.getString(R.string.follow)) {
                val context = this
                resources.getString(R.string.please_wait)
                AppConstants.showProgress(context)
                // Creates a follow record from the logged-in user to the instructor's user id.
                val apiCall = GuniGuruApp.apiService.userFollowers(
                    GuniGuruApp.userData.id,
                    profileData!!.userData.id
                )
                apiCall.enqueue(object : Callback<ReturnObject> {
                    override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                        AppConstants.hideProgress()
                    }

                    override fun onResponse(
                        call: Call<ReturnObject>,
                        response: Response<ReturnObject>
                    ) {
                        val isSuccess = try {
                            AppConstants.hideProgress()
                            response.isSuccessful
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }


                        try {
                            if (isSuccess) {
                                // The label and tabs change as soon as the follow request
                                // succeeds, before the follower list is reloaded.
                                tv_follow.text =
                                    resources.getString(R.string.unFollow)
                                setupTabs(context)

                                // The list is fetched again so followers holds the new record's
                                // id, which a later unfollow deletes.
                                val apiCall = GuniGuruApp.apiService.getUserFollowers(
                                    GuniGuruApp.userData.id,
                                    profileData!!.userData.id
                                )
                                apiCall.enqueue(object : Callback<ReturnObject> {
                                    override fun onFailure(call: Call<ReturnObject>, t: Throwable) {

                                    }

                                    override fun onResponse(
                                        call: Call<ReturnObject>,
                                        response: Response<ReturnObject>
                                    ) {
                                        val isSuccess = try {
                                            response.isSuccessful
                                        } catch (e: java.lang.Exception) {
                                            e.printStackTrace()
                                            return
                                        }


                                        try {
                                            if (isSuccess) {
                                                val data1 = Gson().toJson(response.body()!!.data)
                                                Log.e(
                                                    "Login Response",
                                                    response.toString()
                                                )
                                                if (data1 == "[]") {
                                                    tv_follow.text =
                                                        resources.getString(R.string.follow)
                                                } else {
                                                    // Same parsing and label rule as in loadProfile: a
                                                    // null parse means follow, any list means unfollow.
                                                    val token     =
                                                    object : TypeToken<List<com.app.guniguru.Models.DataFollow?>?>() {}.type
                                                    followers = Gson().fromJson(data1, token)

                                                    tv_follow.text =
                                                        if (followers == null) resources.getString(R.string.follow) else resources.getString(
                                                            R.string.unFollow
                                                        )
                                                }
                                            } else {
                                                // A failed reload shows the server's error text but
                                                // leaves the label set by the follow success above.
                                                if (response.errorBody() != null) {
                                                    AppConstants.showError(
                                                        context,
                                                        response.errorBody()!!
                                                            .string()
                                                    )
                                                }
                                                StringUtils.runInBackground(context, response)


                                            }
                                        } catch (e: java.lang.Exception) {
                                            e.printStackTrace()
                                        }
                                    }

                                })
                            } else {
                                // A failed follow request with an error body logs the user out in
                                // the same way as a failed profile load.
                                if (response.errorBody() != null) {
                                    GuniGuruApp.userData = null
                                    AppConstants.CACHED_LIST_1.clear()
                                    AppConstants.CACHED_LIST_2.clear()
                                    AppConstants.CACHED_LIST_3.clear()
                                    AppConstants.CACHED_LIST_4.clear()
                                    AppConstants.CACHED_LIST_5.clear()
                                    AppConstants.CACHED_LIST_6.clear()
                                    PreferenceHelper.clearPreferences()
                                    PreferenceHelper.putTrue(AppConstants.FIRST_TIME)
                                    context.startActivity(
                                        Intent(
                                            context,
                                            LoginScreen::class.java
                                        )
                                    )
                                    context.finish()
                                }
                                StringUtils.runInBackground(context, response)


                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                })
            } else {

                // Deletes the follow record by the id of the first entry in followers, which
                // loadProfile or the last follow reload stored.
                val context = this
                val apiCall = GuniGuruApp.apiService.deleteUserFollowers(
                    followers!![0].id
                )
                apiCall.enqueue(object : Callback<ReturnObject> {
                    override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                        AppConstants.hideProgress()
                    }

                    override fun onResponse(
                        call: Call<ReturnObject>,
                        response: Response<ReturnObject>
                    ) {
                        val isSuccess = try {
                            AppConstants.hideProgress()
                            response.isSuccessful
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }


                        try {
                            if (isSuccess) {
                                // The label flips back to follow on success, and the tabs are set
                                // up again before the relation is reloaded.
                                tv_follow.text =
                                    resources.getString(R.string.follow)
                                setupTabs(context)

                                // Reloading after the delete normally returns "[]", which keeps
                                // the follow label; a non-empty reply would switch it back to
                                // unfollow and refill followers.
                                val apiCall = GuniGuruApp.apiService.getUserFollowers(
                                    GuniGuruApp.userData.id,
                                    profileData!!.userData.id
                                )
                                apiCall.enqueue(object : Callback<ReturnObject> {
                                    override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                                    }

                                    override fun onResponse(
                                        call: Call<ReturnObject>,
                                        response: Response<ReturnObject>
                                    ) {
                                        val isSuccess = try {
                                            response.isSuccessful
                                        } catch (e: java.lang.Exception) {
                                            e.printStackTrace()
                                            return
                                        }


                                        try {
                                            if (isSuccess) {
                                                val data1 = Gson().toJson(response.body()!!.data)
                                                Log.e(
                                                    "Login Response",
                                                    response.toString()
                                                )
                                                if (data1 == "[]") {
                                                    tv_follow.text =
                                                        resources.getString(R.string.follow)
                                                } else {
                                                    val token     =
                                                    object : TypeToken<List<com.app.guniguru.Models.DataFollow?>?>() {}.type
                                                    followers = Gson().fromJson(data1, token)

                                                    tv_follow.text =
                                                        if (followers == null) resources.getString(R.string.follow) else resources.getString(
                                                            R.string.unFollow
                                                        )
                                                }
                                            } else {
                                                if (response.errorBody() != null) {
                                                    AppConstants.showError(
                                                        context,
                                                        response.errorBody()!!
                                                            .string()
                                                    )
                                                }
                                                StringUtils.runInBackground(context, response)


                                            }
                                        } catch (e: java.lang.Exception) {
                                            e.printStackTrace()
                                        }
                                    }

                                })
                            } else {
                                // Treated like a failed follow: an error body ends the session and
                                // returns the user to LoginScreen, and the shared response handler
                                // runs either way.
                                if (response.errorBody() != null) {
                                    GuniGuruApp.userData = null
                                    AppConstants.CACHED_LIST_1.clear()
                                    AppConstants.CACHED_LIST_2.clear()
                                    AppConstants.CACHED_LIST_3.clear()
                                    AppConstants.CACHED_LIST_4.clear()
                                    AppConstants.CACHED_LIST_5.clear()
                                    AppConstants.CACHED_LIST_6.clear()
                                    PreferenceHelper.clearPreferences()
                                    PreferenceHelper.putTrue(AppConstants.FIRST_TIME)
                                    context.startActivity(
                                        Intent(
                                            context,
                                            LoginScreen::class.java
                                        )
                                    )
                                    context.finish()
                                }
                                StringUtils.runInBackground(context, response)


                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                })
            }
        }


    }
}
