/*
 * Drives a course curriculum screen built around one ExoPlayer: onCreate reads the course id and
 * launch source from the intent, loadCourseData fetches the course, and a CurriculumSectionAdapter
 * is built that calls back into playLecture and selectLecture. A lecture URL that StringUtils
 * treats as m3u8 or as having its other recognised extension is played directly; any other URL
 * goes through loadVideoUrls, which fetches per-resolution URLs and hands them to a spinner
 * listener. When playback ends, the lecture is reported finished under the shared purchaseId, the
 * course is reloaded and playNextLecture moves on. The player, lectureId, videoUrl and
 * currentPosition are shared by every path, so onCreate must build the player before any playback
 * or lifecycle method dereferences it with !!. Lifecycle callbacks keep currentPosition up to
 * date. They save it in the bundle for recreation and send it to the server through
 * saveResumeState on back and destroy.
 */
package com.app.guniguru.Activity

import android.app.ActivityManager
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import app.ui.CurriculumSectionAdapter
import base.BaseActivity
import dialog.ActionSheetDialog
import dialog.PlayerEventListener
import listener.ApiListner
import network.NetworkUtils
import player.AppState
import trackselection.TrackSelectionDialog
import ui.AppConstants
import ui.PreferenceHelper
import ui.StringUtils

import com.app.guniguru.Common.LectureProgressRequest
import com.app.guniguru.Common.ResumeLectureRequest
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.Common.StatusRequest
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.CourseSectionData
import com.app.guniguru.Models.LectureData
import com.app.guniguru.Models.StoreCourseData
import com.app.guniguru.Models.StudentCourse
import com.app.guniguru.Models.SubscriptionCoursesData
import com.app.guniguru.Models.VideoUrlsResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.common.collect.ImmutableMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.stream.Collectors

import org.json.JSONObject

/**
 * This screen lists a course's sections and lectures beneath an ExoPlayer. It plays the chosen
 * lecture, reports finished lectures and the resume position to the server, and pauses for phone
 * calls. The adapter calls back through ApiListner.
 */
class CurriculumActivity : BaseActivity(), ApiListner {

    @BindView(R.id.toolbar_custom)
    lateinit var toolbar_custom: Toolbar

    /**
     * Gets a LinearLayoutManager in onCreate and a new adapter after every successful
     * loadCourseData. It is hidden in landscape so the player can take the whole screen.
     */
    @BindView(R.id.recycler_Course_detail)
    lateinit var recycler_Course_detail: RecyclerView

    @BindView(R.id.txt_title_name)
    lateinit var txt_title_name: AppCompatTextView

    /**
     * Holds the learning percentage text and bar. It is hidden when the screen is opened from the
     * course detail source and whenever the layout switches to landscape.
     */
    @BindView(R.id.layout_Prog_learning)
    lateinit var layout_Prog_learning: LinearLayout

    @BindView(R.id.tv_learing_text)
    lateinit var tv_learing_text: AppCompatTextView

    @BindView(R.id.progrss_learning)
    lateinit var progrss_learning: ProgressBar

    /**
     * Course thumbnail loaded by Glide in loadCourseData. It is shown in place of the player when
     * a lecture reaches STATE_ENDED and hidden again when a new timeline arrives or a lecture
     * starts.
     */
    @BindView(R.id.img_video_link)
    lateinit var img_video_link: AppCompatImageView

    /**
     * Outer container of the player. The landscape branch of onCreate reads its layout params, and
     * it is hidden together with playerView when the intent action is "Curicullum".
     */
    @BindView(R.id.playrCOntainer)
    lateinit var playrCOntainer: RelativeLayout
    /**
     * The adapter receives this same list instance, so loadCourseData clears and refills it in
     * place rather than replacing it.
     */
    val sectionList = ArrayList<CourseSectionData>()
    /**
     * Parsed from the course response. It stays null until the first successful load, and
     * playNextLecture, findNextLectureUrl and markCourseCompleted dereference it with !!.
     */
    var courseData: StoreCourseData? = null
    var isSubCourse: Boolean = false
    /**
     * Set to true only by a successful markCourseCompleted response. onBackPressed then finishes
     * with RESULT_OK instead of the default back handling.
     */
    var courseCompleted = false
    /**
     * Self-reference assigned in onCreate and handed to AppConstants progress helpers, Glide and
     * the adapter. It is null before onCreate assigns it.
     */
    @JvmField var activity: CurriculumActivity? = null
    /**
     * Course id from the KEY_COURSE_ID extra. It is sent with the student id to whichever course
     * endpoint loadCourseData picks.
     */
    var courseIdExtra: String? = null;
    /**
     * Ends up holding the raw KEY_FROM extra and, together with action, decides in loadCourseData
     * whether the adapter auto-plays the next lecture.
     */
    @JvmField var source: String = ""
    /**
     * Value of the "action" extra, compared exactly (case-sensitive) with "Curicullum" in
     * loadCourseData.
     */
    var action: String = ""
    /**
     * Set in loadCourseData to the id of the first lecture of the first section when that lecture
     * carries the first-lecture flag.
     */
    var firstLectureId: String = ""
    var adapter: CurriculumSectionAdapter? = null
    lateinit var playerView: PlayerView
    lateinit var lnrContainer: LinearLayout
    lateinit var qualityButton: ImageView
    lateinit var fullscreenButton: ImageView
    lateinit var speedButton: ImageView
    lateinit var resolutionDropdown: Spinner
    lateinit var progressBar: ProgressBar
    /**
     * Created once in onCreate when still null and released in onDestroy. Nearly every method uses
     * player!!, so if player creation in onCreate throws, those methods throw
     * NullPointerException.
     */
    @JvmField var player: SimpleExoPlayer? = null
    /**
     * Mirrors the current screen orientation as an ActivityInfo constant. The fullscreen button
     * reads it to choose the opposite orientation, and onCreate and onConfigurationChanged update
     * it.
     */
    var orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    /**
     * Track selector parameters applied to the DefaultTrackSelector before the player is built.
     */
    var trackParameters: DefaultTrackSelector.Parameters? = null
    /**
     * Token and URL of the lecture last passed to playLecture or playVideo. Both are saved to the
     * bundle and used to re-prepare the player after recreation.
     */
    var token: String? = null
    var videoUrl: String? = null
    /**
     * String id of the selected lecture. It is matched against lecture ids in playNextLecture and
     * findNextLectureUrl and sent in the progress and resume requests.
     */
    @JvmField var lectureId: String? = ""
    /**
     * Playback position in milliseconds, refreshed by the lifecycle callbacks and the call-state
     * listener. playVideo seeks to it when it is non-zero and restore is false.
     */
    var currentPosition: Long? = 0
    /**
     * Holds whatever the caller passes as the first argument of playLecture or playVideo, and is
     * passed on again in playNextLecture and the resume dialog.
     */
    var tokenType: String? = null
    /**
     * Value of the "FromStoreCourseDetail" extra, passed unchanged to the adapter.
     */
    var courseDetailSource: String? = null
    @JvmField var contentType: String? = null
    /**
     * Created at the end of onCreate; progressTask reposts itself on it.
     */
    var handler: Handler? = null
    var courseId: String? = null
    /**
     * Current section and lecture. They go into each new adapter so a reloaded list can keep the
     * selection.
     */
    var courseSection: CourseSectionData? = null
    var lecture: LectureData? = null
    /**
     * nextStartPosition and nextLectureId are written by findNextLectureUrl. nextLectureId and the
     * two fields after it are what showResumeDialog and CallStateListener pass to playVideo.
     */
    @JvmField var nextStartPosition: String? = null
    @JvmField var nextLectureId: String? = null
    @JvmField var mediaLibraryIdOfLecture: String? = null
    @JvmField var lectureMediaType: String? = null
    /**
     * Appears in this file only in a log line of CallStateListener.
     */
    @JvmField var isAzureMedia: String? = null
    /**
     * URL root that showResumeDialog extends with the "(format=m3u8-aapl,encryption=cbc)" suffix.
     * The local baseUrl values in the playback methods are a different string, the user agent, and
     * shadow this field.
     */
    @JvmField var baseUrl: String? = ""
    /**
     * Evaluated once at construction from currentPosition, which is 0 then. playVideo seeks here
     * when restore is true, and the "Start Again" action resets it to 0.
     */
    @JvmField var resumePosition: Long = currentPosition!!
    /**
     * Set to true when state is restored or a resume-dialog choice is made.
     */
    @JvmField var restoring = false
    /**
     * Resolution label to URL, rebuilt from each azureGetVideoUrls response without the "main"
     * entry. The spinner lists its keys.
     */
    @JvmField val resolutionUrls: HashMap<String, String?> = HashMap()
    /**
     * Last media library id and media type passed to loadVideoUrls. They are saved in the bundle
     * so onRestoreInstanceState can request the URLs again.
     */
    var mediaLibraryId: String? = ""
    var mediaType: String? = ""


    // Refreshes the learning progress every second while posted on the handler
    val progressTask: Runnable = Runnable { updateProgress() }


    // Phone Receiver
    val phoneReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Each phone-state broadcast creates a fresh CallStateListener and registers it with
        // TelephonyManager for call-state changes. Any exception is printed and swallowed so the
        // receiver itself does not throw.
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                tm.listen(CallStateListener(), PhoneStateListener.LISTEN_CALL_STATE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Sent as the type field of every ResumeLectureRequest; loadCourseData uses the same literal
     * "courses" when it asks for resume data.
     */
    val resumeType: String = "courses";
    /**
     * Runs in a fixed order: window flags, layout inflation and binding, receiver registration,
     * intent parsing, network loads, player setup, orientation layout and finally the handler.
     * Later steps depend on the views and player built by earlier ones.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Block screenshots and keep the screen on while playing
        window.apply {
            setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // Must come before ButterKnife.bind and the findViewById calls, which look views up in
        // this inflated layout.
        this.setContentView(R.layout.activity_curriculum)

        ButterKnife.bind(this)

        // Register phone receiver
        val filter = IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        // Unregistered in onDestroy; the register and unregister calls must stay paired.
        this.registerReceiver(phoneReceiver, filter)
        activity = this;
        val llm = LinearLayoutManager(this);
        recycler_Course_detail.layoutManager = llm
        // intent.extras!! throws if the activity is started without extras, and later steps assume
        // the extras are present.
        courseIdExtra = intent.extras!!.getString(AppConstants.KEY_COURSE_ID)
        contentType = intent.getStringExtra("type")


        // "home" and the course-detail source both read the sub-course flag, and only the
        // course-detail source hides the progress layout. Whatever the branch, source is then
        // overwritten with the raw KEY_FROM value, so any other source such as "MyCourse" also
        // reaches loadCourseData.
        if (intent.hasExtra(AppConstants.KEY_FROM)) {
            if (intent.extras!!.getString(AppConstants.KEY_FROM).equals("home", ignoreCase = true)) {
                if (intent.hasExtra(AppConstants.KEY_IS_SUB_COURSE)) {
                    isSubCourse = intent.extras!!.getBoolean(AppConstants.KEY_IS_SUB_COURSE);
                }
            } else if (intent.extras!!.getString(AppConstants.KEY_FROM)
                    .equals(AppConstants.FROM_COURSE_DETAIL, ignoreCase = true)
            ) {
                source = AppConstants.FROM_COURSE_DETAIL
                layout_Prog_learning.visibility = View.GONE;
                if (intent.hasExtra(AppConstants.KEY_IS_SUB_COURSE)) {
                    isSubCourse = intent.extras!!.getBoolean(AppConstants.KEY_IS_SUB_COURSE);
                }
            }
            if (intent.hasExtra(AppConstants.KEY_FROM)) {
                source = intent.extras!!.getString(AppConstants.KEY_FROM)!!

            }
            if (intent.hasExtra("action")) {
                action = intent.extras!!.getString("action")!!
            }
        }
        // Without a network the token and course requests are skipped, so the list stays empty and
        // the progress views keep their layout defaults. With a network the token request goes out
        // with the authorization built from the stored token type and access token, and the course
        // loads with autoResume true and no autoplay.
        if (NetworkUtils.isNetworkAvailable(this.activity)) {
            this.getResources().getString(R.string.please_wait);
            AppConstants.showProgress(this)
            var tokentype = PreferenceHelper.getStringPreference("token_type", "")
            var token = PreferenceHelper.getStringPreference("Access_token", "")
            // Authorization is "<token_type> <Access_token>", e.g. "Bearer abc". An empty
            // preference leaves just the space.
            val call = GuniGuruApp.apiService.gettokn(
                "$tokentype $token", "2"
            )
            call.enqueue(CurriculumCallback(this))

            loadCourseData(
                true,
                false
            )
        }

        // Passed unchanged to the adapter when loadCourseData builds it.
        if (intent.hasExtra("FromStoreCourseDetail")) {
            courseDetailSource = intent.extras!!.getString("FromStoreCourseDetail")
        }
        // The player controls are looked up with findViewById rather than through ButterKnife, and
        // the player is built only inside this block.
        if (intent.extras != null) {
            Log.e("On Create called", "Yes")
            playerView = findViewById(R.id.playerView)
            lnrContainer = findViewById(R.id.lnr_container)
            qualityButton = findViewById(R.id.btnquality)
            resolutionDropdown = findViewById(R.id.resolution_dropdown)
            speedButton = findViewById(R.id.btnspeed)
            fullscreenButton = findViewById(R.id.btnfullscreen)
            progressBar = findViewById(R.id.progressbar)
            val trackSelector = DefaultTrackSelector(this)

            // On recreation the track parameters are read from the bundle under
            // "track_selector_parameters". On first creation defaults are built with tunneling
            // enabled on API 21 and above.
            if (savedInstanceState != null) {
                trackParameters =
                    savedInstanceState.getParcelable("track_selector_parameters")
                savedInstanceState.getBoolean("auto_play")
                savedInstanceState.getInt("window")
                savedInstanceState.getLong("position")
            } else {
                val builder = DefaultTrackSelector.Parameters.Builder()
                if (Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder.setTunnelingEnabled(true)
                    C.generateAudioSessionIdV21(this)
                }
                trackParameters = builder.build()
            }

            try {
                // getParcelable returns null when the bundle lacks the key, so the same defaults
                // are rebuilt here before setParameters, which needs a non-null value.
                if (trackParameters == null) {
                    val builder = DefaultTrackSelector.Parameters.Builder()
                    if (Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder.setTunnelingEnabled(true)
                        C.generateAudioSessionIdV21(this)
                    }
                    trackParameters = builder.build()
                }
                trackSelector.setParameters(trackParameters!!)

                // onCreate runs once per activity instance, so this builds exactly one player
                // wired to trackSelector.
                if (player == null) {
                    player = SimpleExoPlayer.Builder(this)
                        .setTrackSelector(trackSelector)
                        .build()
                }

                // AppState.selectedIndex must be a valid index into AppState.speeds, or this throws
                // and the catch below skips the remaining player setup.
                player!!.setPlaybackSpeed(AppState.speeds[AppState.selectedIndex])

                playerView.player = player

                playerView.height
                playerView.width

                playerView.findViewById<PreviewTimeBar>(R.id.exo_progress)

                // Every state change shows the control container and hides the loading bar. Only
                // STATE_ENDED does further work.
                player!!.addListener(object : Player.Listener {
                    override fun onPlayerStateChanged(
                        playWhenReady: Boolean,
                        playbackState: Int
                    ) {
                        lnrContainer.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                        when (playbackState) {
                            Player.STATE_READY -> {}
                            Player.STATE_BUFFERING -> {}
                            // Reports the finished lecture with purchaseId and
                            // LectureProgressRequest(lectureId, "true"). On success it reloads the
                            // course with autoplayNextLecture true, so playNextLecture picks up
                            // after the lecture that just ended. Example: lecture "42" ends, the
                            // request carries ("42", "true"), and after the reload the lecture
                            // following 42 starts.
                            Player.STATE_ENDED -> {
                                // Handle player end state
                                resources.getString(R.string.please_wait)
                                AppConstants.showProgress(activity)

                                // The string concatenation means a null lectureId is sent as the
                                // text "null".
                                var status = LectureProgressRequest("" + lectureId, "true");

                                // purchaseId is the shared companion value that loadCourseData
                                // sets from the first purchase, or 0 when that branch is not
                                // taken.
                                val updateCourseProgressClient =
                                    GuniGuruApp.apiService.updateCourseProgress(
                                        purchaseId, status
                                    )
                                updateCourseProgressClient.enqueue(object :
                                    Callback<ReturnObject?> {
                                    override fun onResponse(
                                        b: Call<ReturnObject?>?,
                                        q: Response<ReturnObject?>
                                    ) {
                                        try {
                                            AppConstants.hideProgress()
                                            if (q.isSuccessful) {
                                                val obj = q.body()
                                                val strRsponse = Gson().toJson(obj!!.getData())
                                                Log.e("Login Response", q.toString())
                                                val type = object : TypeToken<List<StudentCourse>>() {}.type
                                                // Reloading rebuilds the adapter with fresh progress
                                                // before playNextLecture runs. It also sets
                                                // autoResume false, so no resume request is made.
                                                loadCourseData(false, true)
                                            } else StringUtils.runInBackground(
                                                activity,
                                                q
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }

                                    override fun onFailure(
                                        b: Call<ReturnObject?>?,
                                        throwable: Throwable?
                                    ) {
                                        AppConstants.hideProgress()
                                    }
                                })

                                // This runs right after the request is queued, without waiting for
                                // the response: the thumbnail replaces the player and landscape
                                // drops back to portrait.
                                img_video_link.visibility = View.VISIBLE
                                playerView.visibility = View.GONE
                                if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                }
                                Log.e("STATE_ENDED", ".....")
                            }
                            Player.STATE_IDLE -> {}
                        }
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        Log.e("Player Error", error.errorCodeName)
                    }

                    // A new timeline means new media was loaded, so the player is shown again over
                    // the thumbnail. The null check guards against a callback arriving after the
                    // player field is cleared.
                    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                        if (player == null) return
                        if (img_video_link.visibility == View.VISIBLE) {
                            img_video_link.visibility = View.GONE
                        }
                        playerView.visibility = View.VISIBLE

                        val manifest = player!!.currentManifest
                        if (manifest != null) {
                            val hlsManifest = manifest as HlsManifest
                        }
                    }
                })

                speedButton.setOnClickListener(ViewActionClickListener(this, 1));

                // Opens TrackSelectionDialog over the same trackSelector the player uses, so a
                // quality choice changes the running player. Any exception while showing it is
                // ignored.
                qualityButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        try {
                            val selector = trackSelector;
                            if (selector != null) {
                                TrackSelectionDialog.newInstance(
                                    selector,
                                    DialogInterface.OnDismissListener { }
                                ).show(supportFragmentManager, null)
                            }
                        } catch (e: Exception) {
                        }

                    }
                })
                // Only asks for the opposite orientation. The orientation field and layout change
                // later, in onConfigurationChanged or in onCreate after recreation.
                fullscreenButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        requestedOrientation =
                            if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            } else {
                                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            }
                    }
                })
            } catch (e: Exception) {
                Log.e("Exoplayer Curiculam: ", e.toString())
            }

        }
        // The first layout follows the orientation the activity starts in, because a rotation may
        // recreate the activity instead of calling onConfigurationChanged.
        val currentOrientation = resources.configuration.orientation
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

            fullscreenButton.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.icon_exitfullscreen
                )
            )
            // Sticky immersive mode hides the status and navigation bars until the user swipes,
            // then hides them again.
            this.window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

            if (supportActionBar != null) {
                supportActionBar!!.hide()
            }


            recycler_Course_detail.visibility = View.GONE
            layout_Prog_learning.visibility = View.GONE
            toolbar_custom.visibility = View.GONE

            // The cast requires playrCOntainer's params to be LinearLayout.LayoutParams, that is,
            // its parent must be a LinearLayout, or this throws ClassCastException.
            val params = playrCOntainer
                .layoutParams as LinearLayout.LayoutParams

            // Stretch the player over the whole screen
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            playerView.layoutParams = params
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            fullscreenButton.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.icon_exitfullscreen
                )
            )
            this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            if (supportActionBar != null) {
                supportActionBar!!.show()
            }
            val params = playerView
                .layoutParams as LinearLayout.LayoutParams
            // The screen density converts dp to pixels. For example, density 2.75 gives (200 *
            // 2.75).toInt() = 550 px as the player height.
            val scale: Float = applicationContext.resources.displayMetrics.density
            // Full width, 200dp high
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = (200 * scale).toInt()
            playerView.layoutParams = params

            recycler_Course_detail.visibility = View.VISIBLE
            layout_Prog_learning.visibility = View.VISIBLE
            toolbar_custom.visibility = View.VISIBLE
        }

        // This local shadows the action field with the same extra. "Curicullum" hides the player
        // so only the list shows, and loadCourseData turns auto-play on for that action when the
        // source is the course-detail screen.
        val action = intent.extras!!.getString("action")
        if (action != null) {
            if (action == "Curicullum") {
                playerView.visibility = View.GONE
                playrCOntainer.visibility = View.GONE
            }
        }

        // Handler() with no argument uses the current thread's looper, here the main thread, so
        // progressTask touches views on the UI thread.
        handler = Handler()


    }

    /**
     * Runs only when there is a saved bundle, after onStart. The keys read here must match those
     * written in onSaveInstanceState, including their spelling.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        restoring = true
        Log.e(
            "RestoreCurrentPosition:",
            "" + savedInstanceState.getLong("currentPosition")
        )
        Log.e(
            "RestoreCurrentPosition medialibraryId:",
            "" + savedInstanceState.getString("medialibraryId")
        )
        Log.e("RestoreCurrentPosition lactureType:", "" + savedInstanceState.getString("lactureType"))

        tokenType = savedInstanceState.getString("tokenTYpe")
        token = savedInstanceState.getString("Token")
        videoUrl = savedInstanceState.getString("url")
        lectureId = savedInstanceState.getString("lectureId")
        currentPosition = savedInstanceState.getLong("currentPosition")
        mediaLibraryId = savedInstanceState.getString("medialibraryId")
        mediaType = savedInstanceState.getString("lactureType")

        // Nothing is replayed unless a lecture was playing when state was saved and the player
        // exists again.
        if (tokenType == null || token == null || videoUrl == null || player == null) {
            return
        } else {
            Log.e("inside ...", "" + player!!.currentPosition)
            // The URL chooses the path: m3u8 or the other recognised extension is played directly
            // with the track-quality button; anything else fetches resolution URLs and shows the
            // resolution dropdown instead.
            if (StringUtils.isM3u8Url(videoUrl) || StringUtils.hasAbcExtension(videoUrl)) {
                qualityButton.visibility = View.VISIBLE
                resolutionDropdown.visibility = View.GONE
                // Sent both as the user agent and as an explicit "User-Agent" default header.
                // Cross-protocol redirects such as http to https are followed.
                val baseUrl = "guniguru/1.0"
                val dataSourceFactory =
                    DefaultHttpDataSource.Factory()
                        .setUserAgent(baseUrl)
                        .setDefaultRequestProperties(
                            mapOf("User-Agent" to baseUrl)
                        )
                        .setAllowCrossProtocolRedirects(true)
                val mediaSource: MediaSource
                // HLS URLs lose the "(format=m3u8-aapl,encryption=cbc)" suffix before parsing. For
                // example, "a/b.m3u8(format=m3u8-aapl,encryption=cbc)" becomes "a/b.m3u8".
                if (StringUtils.isM3u8Url(videoUrl)) {
                    mediaSource = HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(
                            MediaItem.fromUri(
                                Uri.parse(
                                    videoUrl!!.replace(
                                        ".m3u8(format=m3u8-aapl,encryption=cbc)",
                                        ".m3u8"
                                    )
                                )
                            )
                        )
                    player!!.prepare(mediaSource)
                } else {
                    // Non-HLS URLs lose the same suffix after ".mp4" and play through the player's
                    // default media source, without the custom data source factory.
                    val mediaItem = MediaItem.fromUri(
                        Uri.parse(
                            videoUrl!!.replace(
                                ".mp4(format=m3u8-aapl,encryption=cbc)",
                                ".mp4"
                            )
                        )
                    )
                    player!!.setMediaItem(mediaItem)
                    player!!.prepare()
                }
                // Playback resumes at the restored position; the seek happens after prepare so the
                // position applies to the new source.
                player!!.playWhenReady = true
                if (currentPosition != null) {
                    player!!.seekTo(currentPosition!!)
                }
                player!!.prepare()
            } else {
                try {
                    Log.e("VideoUrl getMediaLibraryId", mediaLibraryId!!)
                    // Restore is true here and the restored position is forwarded, so the
                    // resolution listener receives the point to continue from.
                    loadVideoUrls(mediaType, mediaLibraryId, false, true, currentPosition);
                } catch (er: NullPointerException) {
                    er.printStackTrace()
                }
            }
        }
    }

    /**
     * Remembers the id and type for onSaveInstanceState, swaps the quality button for the
     * resolution dropdown and asks for the URLs of each resolution. The three flags and the
     * position are only handed on to showResolutionSpinner.
     */
    fun loadVideoUrls(
        lactureType: String?,
        mediaLibraryId: String?,
        azureApiCall: Boolean,
        restore: Boolean,
        currentPosition: Long?
    ) {
        this.mediaLibraryId = mediaLibraryId
        this.mediaType = lactureType
        qualityButton.visibility = View.GONE
        resolutionDropdown.visibility = View.VISIBLE

        Log.e("VideoUrl azureGetVideoUrls", "$mediaLibraryId $lactureType")

        resources.getString(R.string.please_wait)
        AppConstants.showProgress(activity)
        val q = GuniGuruApp.apiService.azureGetVideoUrls(mediaLibraryId!!.toDouble());

        q.enqueue(object : Callback<VideoUrlsResponse?> {
            override fun onResponse(
                b: Call<VideoUrlsResponse?>,
                response: Response<VideoUrlsResponse?>
            ) {
                try {
                    AppConstants.hideProgress()
                    val success = response.isSuccessful
                    if (success) {
                        val obj = response.body()
                        if (obj != null) {
                            val videoUrlsResponse = obj
                            val message = videoUrlsResponse.message
                            val urls = videoUrlsResponse.urls
                            Log.e("VideoUrl azureGetVideoUrls", urls.toString())
                            // Clearing first means labels from an earlier lecture never stay in
                            // the dropdown. The "main" entry is skipped, so only the named
                            // resolutions are offered, and a null urls map throws into the catch
                            // below.
                            resolutionUrls.clear()
                            for ((resolution, value) in urls!!) {
                                if (resolution != "main") {
                                    resolutionUrls[resolution] = value
                                    println("Resolution: $resolution, URL: $value")
                                }
                            }
                            showResolutionSpinner(
                                this@CurriculumActivity,
                                ArrayList(resolutionUrls.keys),
                                azureApiCall,
                                restore,
                                currentPosition

                            )
                        } else {
                            AppConstants.hideProgress()
                            // Handle the case where obj is null
                            StringUtils.runInBackground(this@CurriculumActivity, response)
                        }
                    } else {
                        // The error body is read once as JSON. "Media not found" opens a dialog,
                        // any other "error" text is shown through showError, and a body without
                        // that key shows "Unknown error occurred". A body that is not JSON throws
                        // JSONException, which the outer catch prints.
                        AppConstants.hideProgress()
                        val errorBody = response.errorBody()
                        if (errorBody != null) {
                            val errorBodyString = errorBody.string()
                            val errorBodyJson = JSONObject(errorBodyString)
                            if (errorBodyJson.has("error")) {
                                val errorString = errorBodyJson.getString("error")
                                if ("Media not found" == errorString) {
                                    val dialogClickListener = DialogClickHandler(0)
                                    AlertDialog.Builder(this@CurriculumActivity).setTitle("Media not found")
                                        .setMessage("The media you are trying to access cannot be found.")
                                        .setPositiveButton(
                                            android.R.string.ok,
                                            dialogClickListener
                                        )
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .show()
                                } else {
                                    AppConstants.showError(this@CurriculumActivity, errorString)
                                }
                            } else {
                                AppConstants.showError(this@CurriculumActivity, "Unknown error occurred")
                            }
                        }
                        StringUtils.runInBackground(this@CurriculumActivity, response)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A network failure only hides the progress and logs the message; the dropdown keeps
            // whatever it showed before.
            override fun onFailure(call: Call<VideoUrlsResponse?>, t: Throwable) {
                AppConstants.hideProgress()
                Log.e("Error", "Network request failed: " + t.message)
            }
        })
    }

    /**
     * Sorts the labels with ResolutionComparator, leaving the received order if sorting throws,
     * and installs them in the dropdown. Each call gives the selection listener a new counter
     * starting at 0 along with the restore flags and position.
     */
    fun showResolutionSpinner(
        activity: CurriculumActivity,
        resolutionList: ArrayList<String>,
        contract: Boolean,
        restore: Boolean,
        currentPosition: Long?
    ) {
        player!!.pause()
        player!!.playWhenReady = true
        try {
            Collections.sort(resolutionList, ResolutionComparator())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        val resolutionAdapter = ArrayAdapter(
            activity,
            R.layout.custom_spinner_item,
            resolutionList
        )
        resolutionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        resolutionDropdown.adapter = resolutionAdapter
        val spinnerSetCount = AtomicInteger(0)
        resolutionDropdown.onItemSelectedListener =
            ResolutionSwitchListener(
                activity,
                spinnerSetCount,
                contract,
                restore,
                currentPosition
            )
    }

    /**
     * Adapter callback for a playable lecture; it records the selection in the shared fields and
     * starts playback. On the direct path the player is prepared here; on the other path this
     * method returns before any URL is known, and the source is set only after loadVideoUrls'
     * request completes.
     */
    override fun playLecture(
        lactureType: String?,
        Token: String?,
        url: String?,
        lectureId: String?,
        courseSection: CourseSectionData,
        lecture: LectureData
    ) {
        Log.e("Url item click:", url.toString())
        this.courseSection = courseSection
        this.lecture = lecture
        // The first argument, named lactureType here, is stored as tokenType, and playNextLecture
        // passes tokenType back in this slot.
        tokenType = lactureType
        token = Token
        videoUrl = url
        this.lectureId = lectureId
        Log.e("VideoUrl", url.toString())
        Log.e("VideoUrl", url.toString())
        Log.e("VideoUrl lectureId", lectureId.toString())
        if (StringUtils.isM3u8Url(videoUrl) || StringUtils.hasAbcExtension(videoUrl)) {
            qualityButton.visibility = View.VISIBLE
            resolutionDropdown.visibility = View.GONE
            Log.e("VideoUrl restore if =====", videoUrl!!);
            // Prepare the player with the source.
            val baseUrl = "guniguru/1.0"
            val dataSourceFactory: DataSource.Factory = DefaultHttpDataSource
                .Factory()
                .setUserAgent(baseUrl)
                .setDefaultRequestProperties(
                    ImmutableMap.of(
                        "User-Agent",
                        baseUrl
                    )
                )
                .setAllowCrossProtocolRedirects(true)

            val mediaSource: MediaSource
            if (StringUtils.isM3u8Url(videoUrl)) {
                mediaSource = HlsMediaSource.Factory(
                    dataSourceFactory
                )
                    .createMediaSource(MediaItem.fromUri(videoUrl!!.replace(".m3u8(format=m3u8-aapl,encryption=cbc)", ".m3u8")))


                player!!.prepare(mediaSource)
            } else {

                val mediaItem = MediaItem.fromUri(
                    videoUrl!!.replace(".mp4(format=m3u8-aapl,encryption=cbc)", ".mp4")
                )
                player!!.setMediaItem(mediaItem);
                player!!.prepare()
            }
        } else {
            try {
                // Uses the first media entry of the lecture. Its id becomes a string here and is
                // parsed back to a number in loadVideoUrls, with restore false and position 0, so
                // the lecture starts from the beginning.
                val mediaLibraryId = lecture.media[0].mediaLibraryId.toString()
                val media_type = lecture.media[0].type;
                Log.e("VideoUrl getMediaLibraryId", mediaLibraryId)
                loadVideoUrls(media_type, mediaLibraryId, false, false, 0L);
            } catch (er: NullPointerException) {
                er.printStackTrace()
            }
        }
        player!!.playWhenReady = true
        img_video_link.visibility = View.GONE
        playerView.visibility = View.VISIBLE
        // The adapter highlights the lecture by object reference, then redraws every row.
        adapter!!.selectedLecture = lecture
        adapter!!.notifyDataSetChanged();
    }


    /**
     * Used for lectures that are not played here, such as quizzes, assignments and documents. It
     * stops the player, records the lecture as current and highlights it, without loading any
     * media.
     */
    override fun selectLecture(selectedSection: CourseSectionData, itemPosition: LectureData) {
        this.player?.stop()
        courseSection = selectedSection
        lecture = itemPosition;
        lectureId = itemPosition.id.toString()

        adapter!!.selectedLecture = itemPosition
        adapter!!.notifyDataSetChanged();
    }

    /**
     * Offers two choices through ActionSheetDialog: "Resume Video" calls playVideo with restore
     * true, which seeks to resumePosition. "Start Again" first sets resumePosition to 0. Both play
     * nextLectureId from baseUrl with the m3u8 suffix appended.
     */
    fun showResumeDialog() {
        val listenme: PlayerEventListener = PlayerEventListener { dialog ->
            Toast.makeText(applicationContext, "Resume Video", Toast.LENGTH_LONG).show()

            dialog.dismiss()
            restoring = true
            playVideo(
                tokenType,
                token,
                (baseUrl + "(format=m3u8-aapl,encryption=cbc)"),
                nextLectureId,
                mediaLibraryIdOfLecture,
                lectureMediaType,
                true
            )
        }
        // Plays the lecture again from the beginning
        val startListener: PlayerEventListener = PlayerEventListener { dialog ->
            dialog.dismiss()
            restoring = true
            resumePosition = 0L;
            playVideo(
                tokenType,
                token,
                (baseUrl + "(format=m3u8-aapl,encryption=cbc)"),
                nextLectureId,
                mediaLibraryIdOfLecture,
                lectureMediaType,
                true
            )
        }
        // The positive button is wired to resuming and the negative button to starting again; the
        // listeners are set before show so either tap runs its action.
        val resumeDialog = ActionSheetDialog(
            this,
            "Please select an action", null, true, false
        )
        resumeDialog.cancelListener = (startListener)
        resumeDialog.dismiss()
        resumeDialog.showNegativeButton = true
        resumeDialog.negativeButton.text = "Start Again"
        resumeDialog.confirmListener = (listenme)
        resumeDialog.dismiss()
        resumeDialog.positiveButton.text = "Resume Video"
        resumeDialog.show()

    }

    /**
     * Like playLecture, but the lecture ids come in as arguments and the start position depends on
     * restore. Example: restore false with currentPosition 90000 seeks to 90 s; restore true seeks
     * to resumePosition; restore false with position 0 starts from the beginning.
     */
    fun playVideo(
        lactureType: String?,
        Token: String?,
        url: String?,
        lectureId: String?,
        mediaLibraryIdOfLecture: String?,
        lectureMediaType: String?,
        restore: Boolean
    ) {
        tokenType = lactureType
        token = Token
        videoUrl = url
        this.lectureId = lectureId
        Log.e("VideoUrl first", url.toString())
        Log.e("VideoUrl lectureId", lectureId.toString())

        if (StringUtils.isM3u8Url(videoUrl) || StringUtils.hasAbcExtension(videoUrl)) {
            qualityButton.visibility = View.VISIBLE
            resolutionDropdown.visibility = View.GONE

            // Prepare the player with the source.
            val baseUrl = "guniguru/1.0"
            val dataSourceFactory: DataSource.Factory = DefaultHttpDataSource
                .Factory()
                .setUserAgent(baseUrl)
                .setDefaultRequestProperties(
                    ImmutableMap.of(
                        "User-Agent",
                        baseUrl
                    )
                )
                .setAllowCrossProtocolRedirects(true)

            val mediaSource: MediaSource
            if (StringUtils.isM3u8Url(videoUrl)) {
                mediaSource = HlsMediaSource.Factory(
                    dataSourceFactory
                )
                    .createMediaSource(MediaItem.fromUri(videoUrl!!.replace(".m3u8(format=m3u8-aapl,encryption=cbc)", ".m3u8")))

                player!!.prepare(mediaSource)
            } else {

                val mediaItem = MediaItem.fromUri(
                    videoUrl!!.replace(".mp4(format=m3u8-aapl,encryption=cbc)", ".mp4")
                )
                player!!.setMediaItem(mediaItem);
                player!!.prepare()
            }
        } else {
            try {
                // mediaLibraryIdOfLecture!! throws on null, which the catch below prints. On this
                // path restore is passed as the azureApiCall flag while the restore flag itself
                // stays false.
                Log.e("VideoUrl getMediaLibraryId", mediaLibraryIdOfLecture!!)
                loadVideoUrls(
                    lectureMediaType,
                    mediaLibraryIdOfLecture.toString(),
                    restore,
                    false,
                    0L
                )
            } catch (er: NullPointerException) {
                er.printStackTrace()
            }
        }
        player!!.playWhenReady = true
        // The seek happens right after the source is prepared. On the loadVideoUrls path no source
        // is set yet at this point.
        if (restore) {
            player!!.seekTo(resumePosition)
        } else if (currentPosition!! != 0L) {
            player!!.seekTo(currentPosition!!)
        }
        player!!.play()
        img_video_link.visibility = View.GONE
        playerView.visibility = View.VISIBLE
        // Unlike playLecture, this marks the selection by lecture id through selectedSection
        // rather than by LectureData.
        adapter!!.selectedSection = this.lectureId
        adapter!!.notifyDataSetChanged();
    }


    /**
     * Loads the course and then rebuilds everything that depends on it, in order: header progress,
     * purchaseId, section list, adapter and thumbnail. After that it optionally asks for the
     * resume point (autoResume) and plays the next lecture (autoplayNextLecture).
     */
    fun loadCourseData(autoResume: Boolean, autoplayNextLecture: Boolean) {
        resources.getString(R.string.please_wait);
        AppConstants.showProgress(activity)

        // Sub-courses and ordinary courses use different endpoints, and both take the student id
        // as a string plus the course id extra.
        val call = if (isSubCourse) GuniGuruApp.apiService.getStudentSubCourse(
            "" + GuniGuruApp.userData.student.id,
            courseIdExtra,
        )
        else GuniGuruApp.apiService.getCourseSection(
            "" + GuniGuruApp.userData.student.id,
            courseIdExtra,
        )
        call.enqueue(object :
            Callback<ReturnObject?> {
            override fun onResponse(call: Call<ReturnObject?>?, response: Response<ReturnObject?>) {
                try {
                    AppConstants.hideProgress()
                    if (response.isSuccessful) {

                        val obj = response.body()
                        // getData() is serialized back to JSON and parsed with a TypeToken,
                        // turning the untyped payload into a StoreCourseData.
                        val strRsponse = Gson().toJson(obj!!.getData())
                        Log.e("Login Response", response.toString())
                        val type = object : TypeToken<StoreCourseData>() {}.type
                        sectionList.clear()
                        courseData = Gson().fromJson(
                            strRsponse, type
                        )

                        // For an ordinary course with purchases, the first purchase supplies
                        // courseId, the shared purchaseId and the progress shown. For example,
                        // progressStatus 40 shows "40% Learning" with secondary progress 40.
                        if (!isSubCourse && courseData!!.getPurchases() != null) {
                            Log.e("current", "" + currentPosition)

                            courseId = courseData!!.getPurchases()[0].courseId.toString()
                            Log.e("Course", "" + courseId)
                            Log.e("PROGRESS", courseData!!.getPurchases()[0].progress_json.toString())

                            Log.e("Video Seconds:::::", "" + courseData!!.getTotalVideoSeconds())

                            tv_learing_text.text =
                                courseData!!.purchases[0].progressStatus.toString() + "% Learning"
                            progrss_learning.secondaryProgress =
                                courseData!!.purchases[0].progressStatus
                            purchaseId = courseData!!.purchases[0].id
                            Log.d(
                                "progress",
                                courseData!!.purchases[0].progressStatus.toString() + "% Learning"
                            )


                        } else {
                            // Sub-courses, and courses without purchases, take their progress from
                            // courseData.progress when present, and purchaseId is reset to 0.
                            if (courseData!!.progress != null) {

                                Log.e("Current Position", "" + currentPosition)

                                Log.e("VideoSeconds:::::", "" + courseData!!.totalVideoSeconds)

                                tv_learing_text.text = courseData!!.progress.progressStatus.toString() + "% Learning"
                                progrss_learning.secondaryProgress = courseData!!.progress.progressStatus;
                                Log.d(
                                    "progress",
                                    courseData!!.purchases[0].progressStatus.toString() + "% Learning"
                                )
                            }

                            purchaseId =0;
                        }
                        // The completion call goes out when the first purchase has PURCHASE_STATUS
                        // and progress of at least 100. For example, 100 triggers it and 99 does
                        // not, and every reload that meets this sends it again.
                        if (courseData!!.purchases != null && courseData!!.purchases[0].status == AppConstants.PURCHASE_STATUS) {
                            if (courseData!!.purchases[0].progressStatus >= 100) {
                                markCourseCompleted();
                            }
                        }

                        txt_title_name.text = courseData!!.name;
                        sectionList.addAll(courseData!!.courseSections);
                        try {
                            // Records the first lecture's id only when it carries the
                            // first-lecture flag. A null anywhere along this path is caught and
                            // printed so the rest of the load continues.
                            if (courseData!!.courseSections[0].lectures[0].isIs_first_lecture()) {
                                firstLectureId =
                                    courseData!!.courseSections[0].lectures[0].id.toString()
                            }
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                        // Auto-play default is true. Source "MyCourse" or "home" turns it off, and
                        // the course-detail source turns it on only when action is exactly
                        // "Curicullum". Any other source keeps true. Source is compared ignoring
                        // case but action is not.
                        var autoPlayNext = true;
                        if (source.equals("MyCourse", true)) {
                            autoPlayNext = false;
                        }
                        if (source.equals(AppConstants.FROM_COURSE_DETAIL, true) && action == "Curicullum") {
                            autoPlayNext = true;
                        }
                        if (source.equals(AppConstants.FROM_COURSE_DETAIL, true) && action != "Curicullum") {
                            autoPlayNext = false;
                        }
                        if (source.equals("home", true)) {
                            autoPlayNext = false;
                        }
                        if (courseData!!.purchases != null) {


                            // With purchases, the adapter gets the first purchase's progress;
                            // otherwise it gets null. In both cases it receives the current
                            // section and lecture, and this activity as the listener for its
                            // callbacks.
                            adapter = CurriculumSectionAdapter(
                                this@CurriculumActivity.activity, sectionList,
                                courseData!!.fullThumbnail,
                                AppConstants.CURRICULUM_MODE,
                                courseData!!.type,
                                courseData!!.purchases[0].progress,
                                autoPlayNext,
                                "",
                                "",
                                this@CurriculumActivity,
                                courseDetailSource,
                                courseSection,
                                lecture,
                                ArrayList<String>()
                            )
                        } else {
                            adapter = CurriculumSectionAdapter(
                                this@CurriculumActivity.activity, sectionList,
                                courseData!!.fullThumbnail,
                                AppConstants.CURRICULUM_MODE,
                                courseData!!.type,
                                null,
                                autoPlayNext,
                                "",
                                "",
                                this@CurriculumActivity,
                                courseDetailSource,
                                courseSection,
                                lecture,
                                ArrayList<String>()
                            )
                        }
                        adapter!!.selectedSection = lectureId
                        recycler_Course_detail.adapter = adapter
                        adapter!!.notifyDataSetChanged();
                        // The thumbnail is requested at screen size, centre-cropped and given
                        // 25-pixel rounded corners.
                        Glide.with(activity!!).load(courseData!!.fullThumbnail)
                            .override(
                                AppConstants.screenWidth(activity),
                                AppConstants.screenHeight(activity)
                            )
                            .transform(CenterCrop(), RoundedCorners(25))
                            .into(img_video_link);
                        // The resume request uses courseId, which is assigned only in the purchase
                        // branch above; otherwise it keeps any earlier value or stays null.
                        if (autoResume) {
                            val call =
                                GuniGuruApp.apiService.getResumeLectureData(
                                    courseId,
                                    "courses"
                                )
                            call.enqueue(LectureResumeCallback(this@CurriculumActivity))
                        }
                        // Runs after the adapter exists, because playLecture and selectLecture
                        // dereference adapter!!.
                        if (autoplayNextLecture) {
                            playNextLecture()
                        }
                    } else {
                        // An unsuccessful response closes the screen whenever it carries an error
                        // body.
                        AppConstants.hideProgress()
                        StringUtils.runInBackground(activity, response)
                        if (response.errorBody() != null) {
                            finish()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ReturnObject?>?, t: Throwable?) {
                AppConstants.hideProgress()
            }
        })
    }

    /**
     * Finds the lecture whose id string equals lectureId, scanning sections in order. The lecture
     * after it in the same section, or else the first lecture of the next section, is handled by
     * type: quizzes, assignments and documents are only selected, while video and audio media are
     * played. Example: sections [1, 2] and [3] with lectureId "2" lead to lecture 3.
     */
    fun playNextLecture() {
        val courseData = this.courseData!!
        val crecs = courseData.courseSections
        if (crecs != null && crecs.size > 0) {
            for (sp in crecs.indices) {
                val csd = crecs[sp];

                if (csd != null) {
                    val lecs = csd.lectures
                    if (lecs != null && lecs.size > 0) {
                        for (lp in lecs.indices) {
                            val lsd = lecs[lp];
                            if (lsd != null && lsd.id.toString() == lectureId) {
                                val next_lp = lp + 1;
                                val foundNextNode: LectureData
                                if (lecs.size > next_lp) {
                                    foundNextNode = lecs[next_lp];
                                } else {
                                    // The next lecture is the first one of the following section
                                    val sp_new = sp + 1
                                    if (crecs.size <= sp_new) {
                                        // When the current lecture is the last one of the last
                                        // section, or the next section has no lectures, there is
                                        // no next lecture. The scan moves on, and the method ends
                                        // without playing anything unless a later entry has the
                                        // same id.
                                        continue
                                    }
                                    val lecs_new = crecs[sp_new].lectures
                                    if (lecs_new == null || lecs_new.size <= 0) {
                                        continue
                                    }
                                    foundNextNode = lecs_new[0]
                                }
                                try {
                                    val lecture_type = foundNextNode.type
                                    if (lecture_type.equals(
                                            "quiz",
                                            ignoreCase = true
                                        ) || lecture_type.equals(
                                            "assignment",
                                            ignoreCase = true
                                        )
                                    ) {
                                        // The section passed here is the one the current lecture
                                        // was found in, even when the next lecture came from the
                                        // following section.
                                        selectLecture(csd, foundNextNode)
                                    } else if (foundNextNode.type.equals(
                                            "media",
                                            ignoreCase = true
                                        )
                                    ) {
                                        val m = foundNextNode.media[0].type
                                        if (m.equals(
                                                "video",
                                                ignoreCase = true
                                            ) || m.equals("audio", ignoreCase = true)
                                        ) {
                                            // The suffix appended here is removed again in
                                            // playLecture for .m3u8 and .mp4 URLs. Whether the URL
                                            // counts as m3u8 also decides between direct playback
                                            // and loadVideoUrls.
                                            playLecture(
                                                tokenType,
                                                token,
                                                foundNextNode.media[0].fullUrl + "(format=m3u8-aapl,encryption=cbc)",
                                                "" + foundNextNode.id,
                                                csd,
                                                foundNextNode
                                            )
                                        } else if (m.equals(
                                                "document",
                                                ignoreCase = true
                                            )
                                        ) {
                                            selectLecture(csd, foundNextNode)
                                        }
                                    }
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                                // Returning after the first matching lecture means only one next
                                // lecture is ever handled per call.
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This returns the media URL of the lecture after lectureId and records its id in
     * nextLectureId, with nextStartPosition "0". Within a section, the lecture list is first
     * narrowed by LectureVideoFilter. When the current lecture is the last one, the candidate is
     * the first entry left after MediaVideoFilter in the next section. It returns "" when there is
     * no next lecture.
     */
    fun findNextLectureUrl(): String {
        val courseData = this.courseData!!
        val foundNextLectureUrl = ""
        val crecs = courseData.courseSections
        if (crecs != null && crecs.size > 0) {
            for (sp in crecs.indices) {
                val csd = crecs[sp];

                if (csd != null) {
                    val lecs = csd.lectures

                    if (lecs != null && lecs.size > 0) {
                        val lecs_filter: List<LectureData> = lecs.stream()
                            .filter(LectureVideoFilter(0))
                            .collect(Collectors.toList())
                        // This lookup finds the current lecture, the one with id equal to
                        // lectureId, in the filtered list. If the filter removed it, the section
                        // is skipped.
                        val foundNextNode = lecs_filter.stream()
                            .filter { lectureData -> lectureData.id.toString() == lectureId }
                            .findAny()
                            .orElse(null)
                        if (foundNextNode != null) {
                            val currentPos = lecs_filter.indexOf(foundNextNode)
                            // Example: filtered ids [5, 7, 9] with lectureId "7" give index 1,
                            // which is less than 2, so the method returns the first media URL of
                            // lecture 9 and sets nextLectureId to "9".
                            if (currentPos < lecs_filter.size - 1) {
                                val nextLecture = lecs_filter[currentPos + 1]
                                nextStartPosition = "0"
                                nextLectureId = nextLecture.id.toString()
                                return nextLecture.media[0].fullUrl
                            }
                            val sp_new = sp + 1
                            // Reached only when the current lecture is last in its filtered list
                            // and another section follows.
                            if (crecs.size - 1 >= sp_new) {
                                val csd_new = crecs[sp_new];
                                if (csd_new != null) {
                                    val lecs_new = csd_new.lectures
                                    if (lecs_new != null && lecs_new.size > 0) {
                                        val lecs_filter_new: List<LectureData> =
                                            lecs_new.stream()
                                                .filter(MediaVideoFilter(0))
                                                .collect(Collectors.toList())
                                        if (lecs_filter_new.size > 0) {
                                            val nextLecture = lecs_filter_new[0]
                                            nextStartPosition = "0"
                                            nextLectureId = nextLecture.id.toString()
                                            return nextLecture.media[0].fullUrl
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(foundNextLectureUrl)) {
                    return foundNextLectureUrl
                }
            }
        }
        return foundNextLectureUrl
    }


    @OnClick
    fun onClickBack() {
        // The position is taken before back handling so that saveResumeState reports the latest
        // point; this throws if the player was never created.
        currentPosition = player!!.currentPosition;
        onBackPressed()
    }


    /**
     * Request code 200 with a network reloads the course without a resume request and then plays
     * the lecture after lectureId.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200 && NetworkUtils.isNetworkAvailable(activity)) {
            loadCourseData(false, true);
        }
    }

    /**
     * A completed course closes with RESULT_OK; otherwise the position is stored and the default
     * back handling runs. Either way the resume position is then sent to the server.
     */
    override fun onBackPressed() {
        if (courseCompleted) {
            setResult(RESULT_OK)
            finish()
        } else {
            currentPosition = player!!.currentPosition
            super.onBackPressed()
        }
        saveResumeState();
    }


    /**
     * Marks the first purchase as "completed". Only a successful response sets courseCompleted,
     * which changes how back closes the screen.
     */
    fun markCourseCompleted() {
        resources.getString(R.string.please_wait);
        AppConstants.showProgress(activity)
        val x_ = StatusRequest("completed");
        val call = GuniGuruApp.apiService.updateStudentCourses(
            courseData!!.purchases[0].id,
            x_
        )
        call.enqueue(object : Callback<ReturnObject?> {
            override fun onResponse(call: Call<ReturnObject?>?, response: Response<ReturnObject?>) {
                try {
                    AppConstants.hideProgress()
                    if (response.isSuccessful) {
                        val strRsponse = Gson().toJson(response.body()!!.getData())
                        Log.e("Login Response", response.toString())
                        val type = object : TypeToken<SubscriptionCoursesData>() {}.type
                        courseCompleted = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ReturnObject?>?, t: Throwable?) {
                AppConstants.hideProgress()
            }
        })
    }

    /**
     * The percentage is position * 100 / duration in whole numbers. For example, 30000 ms of
     * 120000 ms gives 25 and "25 % Learning". The primary progress takes the raw position in
     * milliseconds, and the task reposts itself one second later.
     */
    fun updateProgress() {
        // This local holds the current position, or 0 without a player, and is stored into
        // currentPosition below.
        val duration = if (player == null) 0L else player!!.currentPosition
        progrss_learning.secondaryProgress =
            (player!!.currentPosition * 100 / player!!.duration).toInt();
        tv_learing_text.text =
            (player!!.currentPosition * 100 / player!!.duration).toString() + " % Learning"
        progrss_learning.progress = duration.toInt()
        currentPosition = duration
        handler!!.postDelayed(progressTask, 1000)
    }

    /**
     * Explains that lectures unlock one after another. The disallowed flag is only handed on to
     * CurriculumConfirmListener.
     */
    fun showLockedNote(disallowed: Boolean) {
        val alert = AlertDialog.Builder(this)
        alert.setTitle("Note")
        // The note cannot be cancelled, so only the Ok button closes it, through
        // CurriculumConfirmListener.
        alert.setCancelable(false)
        alert.setMessage("In this course it's compulsory to finish one lecture to unlock the next one")
        alert.setPositiveButton("Ok", CurriculumConfirmListener(this, disallowed))
        alert.show()
    }

    /**
     * Android calls this, instead of recreating the activity, only when the activity declares that
     * it handles orientation changes. The layout steps here match the orientation block in
     * onCreate, so a change to one needs the same change in the other.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val newOrientation = newConfig.orientation
        if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

            fullscreenButton.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.icon_exitfullscreen
                )
            )
            this.window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

            if (supportActionBar != null) {
                supportActionBar!!.hide()
            }
            // Here the player view's own params are cast and resized, so the player view's parent
            // must be a LinearLayout.
            val params = playerView
                .layoutParams as LinearLayout.LayoutParams

            // Stretch the player over the whole screen
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            playerView.layoutParams = params

            recycler_Course_detail.visibility = View.GONE
            layout_Prog_learning.visibility = View.GONE
            toolbar_custom.visibility = View.GONE

        } else if (newOrientation == Configuration.ORIENTATION_PORTRAIT) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            fullscreenButton.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.icon_exitfullscreen
                )
            )
            this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            if (supportActionBar != null) {
                supportActionBar!!.show()
            }
            val params = playerView
                .layoutParams as LinearLayout.LayoutParams
            val scale: Float = applicationContext.resources.displayMetrics.density
            // Full width, 200dp high
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Same dp-to-pixel conversion as in onCreate; for example, density 3.0 gives 600 px.
            params.height = (200 * scale).toInt()
            playerView.layoutParams = params
            recycler_Course_detail.visibility = View.VISIBLE
            layout_Prog_learning.visibility = View.VISIBLE
            toolbar_custom.visibility = View.VISIBLE
        }
    }

    /**
     * Pauses while the phone rings or a call is active. When the call goes idle and the app is in
     * the foreground, it stores the position and calls playVideo with restore false, so playback
     * seeks back there. Example: a call ending at 75 s stores 75000 and replays from that point.
     */
    inner class CallStateListener : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                player!!.playWhenReady = false
                player!!.pause()
            } else if (state == TelephonyManager.CALL_STATE_IDLE) {

                val myProcess = ActivityManager.RunningAppProcessInfo()
                ActivityManager.getMyMemoryState(myProcess)
                // getMyMemoryState filled in this process's importance; any value other than
                // IMPORTANCE_FOREGROUND counts as background, and then playback is not restarted.
                val isInBackground = myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                if (!isInBackground) {
                    currentPosition = player!!.currentPosition;
                    Log.e(
                        "First Time call LectureID : ",
                        lectureId + " First Lecture ID ::" + firstLectureId
                    )
                    Log.e(
                        "First Time call media_library_id : ",
                        mediaLibraryIdOfLecture + " media_type ::" + lectureMediaType + " is_azure_media ::" + isAzureMedia
                    )
                    playVideo(
                        tokenType,
                        token,
                        videoUrl,
                        lectureId,
                        mediaLibraryIdOfLecture,
                        lectureMediaType,
                        false
                    )
                }

            }
        }
    }

    /**
     * Writes the fields onRestoreInstanceState reads back, under the same keys. The position is
     * read from the player here, so this throws if no player exists.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        currentPosition = player!!.currentPosition
        Log.e("SaveCurrentPosition:::", "" + currentPosition)
        Log.e("SaveCurrentPosition medialibraryId:::", "" + mediaLibraryId)
        Log.e("SaveCurrentPosition lactureType:::", "" + mediaType)
        savedInstanceState.putString("tokenTYpe", tokenType)
        savedInstanceState.putString("Token", token)
        savedInstanceState.putString("url", videoUrl)
        savedInstanceState.putLong("currentPosition", currentPosition!!)
        savedInstanceState.putString("lectureId", lectureId)
        savedInstanceState.putString("medialibraryId", mediaLibraryId)
        savedInstanceState.putString("lactureType", mediaType)
    }

    /**
     * Records the last position, releases the player, sends the resume state and unregisters the
     * receiver registered in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (player != null) {
            currentPosition = player!!.currentPosition;
        }
        Log.e("inside onDestroy", "" + player!!.currentPosition)
        player!!.release()
        saveResumeState()
        unregisterReceiver(phoneReceiver);
    }

    /**
     * Stops playback through playWhenReady and stores the position only when the player was
     * actually playing.
     */
    override fun onPause() {
        super.onPause()
        if (player != null) {
            if (player!!.isPlaying) {
                player!!.playWhenReady = false;
                currentPosition = player!!.currentPosition;
            }
        }
        Thread() { handler!!.removeCallbacks(progressTask) }
    }

    /**
     * Adds nothing beyond the default stop handling.
     */
    override fun onStop() {
        super.onStop()
    }

    /**
     * A paused player has its position copied into currentPosition. When a player exists, it is
     * shown over the thumbnail.
     */
    override fun onResume() {
        super.onResume()
        if (player != null) {
            if (!player!!.isPlaying) {
                Log.e("inside onResume", "" + player!!.currentPosition)
                currentPosition = player!!.currentPosition
            }
            img_video_link.visibility = View.GONE
            playerView.visibility = View.VISIBLE
        }
    }

    /**
     * Sends the resume point for lectureId and courseId, stamped with the local time formatted as
     * "yyyy-MM-dd HH:mm:ss" in the English locale. Example: a position of 125500 ms gives 125 in
     * the seconds field, because TimeUnit truncates.
     */
    fun saveResumeState() {
        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        var date = ""
        try {
            date = formatter.format(Date());
            Log.e("TAG", "" + date);
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val hours = TimeUnit.MILLISECONDS.toHours(player!!.currentPosition)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(player!!.currentPosition)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(player!!.currentPosition)

        // AppConstants.toSeconds formats the same position for the request's position field.
        val positionText = AppConstants.toSeconds(player!!.currentPosition)

        // Concatenation turns a null courseId into the text "null" in the request.
        val request = ResumeLectureRequest(
            lectureId,
            "" + positionText,
            "" + courseId,
            "" + date,
            "" + seconds,
            resumeType
        );
        val client = GuniGuruApp.apiService.resumeLecture(
            request
        )
        client.enqueue(object : Callback<ReturnObject?> {

            // The response is only logged, or passed to StringUtils.runInBackground when
            // unsuccessful; nothing on screen changes.
            override fun onResponse(call: Call<ReturnObject?>?, response: Response<ReturnObject?>) {
                try {
                    if (response.isSuccessful) {
                        val obj = response.body()
                        val strResponse: String = Gson().toJson(obj!!.getData())
                        Log.e("TAG", "resume lecture api" + response.toString())

                    } else {
                        StringUtils.runInBackground(activity, response)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ReturnObject?>?, t: Throwable?) {

                Log.e("TAG", call.toString())
            }
        })

    }

    companion object {

        /**
         * Set by loadCourseData from the first purchase, or to 0, and sent as the purchase id when
         * a lecture reaches STATE_ENDED.
         */
        @JvmField
        var purchaseId: Int = 0;
    }
}
