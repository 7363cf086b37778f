/*
 * Plays one lecture video in an ExoPlayer and picks how to load it from the URL. URLs accepted by
 * StringUtils.isM3u8Url or hasAbcExtension play at once and offer a track-selection dialog. Any
 * other URL asks the API for per-resolution URLs, which VideoUrlsCallback returns through
 * setupResolutionSpinner. The extras read in onCreate set sourceType, courseId and returnResult,
 * and these decide what ending playback or pressing back does: with an empty sourceType the
 * activity simply leaves, otherwise one of the two progress-saving methods runs and finishes it.
 * onConfigurationChanged keeps orientationState in step for the fullscreen button, and onDestroy
 * releases the player.
 */
package com.app.guniguru.exoplayer

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner

import androidx.core.content.ContextCompat

import com.app.guniguru.Activity.ClickDispatcher
import com.app.guniguru.Activity.CurriculumActivity
import com.app.guniguru.Activity.ResolutionComparator
import com.app.guniguru.Activity.SubsciptioonCurriculumActivity
import com.app.guniguru.Common.LectureProgressRequest
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.StudentCourse
import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R

import base.BaseActivity
import trackselection.TrackSelectionDialog
import player.AppState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.AppConstants
import ui.StringUtils

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

class ExoPlayerActivity : BaseActivity() {

    lateinit var playerView: PlayerView
    /**
     * Built in onCreate, then released and set to null in onDestroy. Every other use dereferences
     * it with !!, so it is only read between those two calls.
     */
    var player: SimpleExoPlayer? = null
    /**
     * Restored from savedInstanceState under "track_selector_parameters" or built fresh, then
     * applied to the track selector before the player is built.
     */
    var trackSelectorParameters: DefaultTrackSelector.Parameters? = null
    lateinit var containerLayout: LinearLayout
    lateinit var qualityButton: ImageView
    lateinit var fullscreenButton: ImageView
    lateinit var speedButton: ImageView

    var courseId: String? = null

    /**
     * Set to this in onCreate. It is passed to the AppConstants progress and error helpers and
     * read by VideoUrlsCallback for toasts.
     */
    lateinit var activityRef: ExoPlayerActivity
    /**
     * Starts as portrait and is updated only in onConfigurationChanged. The fullscreen button
     * reads it to request the opposite orientation.
     */
    var orientationState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    /**
     * When true, both save methods finish the activity immediately without calling the API.
     */
    var returnResult = false

    /**
     * An empty value means no progress is saved. A value equal to SOURCE_CURRICULUM, ignoring
     * case, goes to saveCourseProgress, and any other non-empty value goes to
     * saveSubCourseProgress.
     */
    var sourceType = ""
    var videoUrl = ""
    var mediaLibraryId: String? = null
    var resolutionSpinner: Spinner? = null
    /**
     * Maps a resolution label to its URL. VideoUrlsCallback clears and refills it, and its keys
     * become the spinner entries.
     */
    val resolutionUrls = HashMap<String, String>()
    lateinit var progressBar: ProgressBar

    companion object {

        /** Where the resolution spinner's switch count starts (DismissDialogClickListener kind 3 names it). */
        const val DEFAULT_INDEX = 0

        /**
         * Sorts the labels in place with ResolutionComparator; if sorting throws, the trace is
         * printed and the list keeps its current order. It then binds an adapter and installs a
         * ResolutionSelectListener. resolutionSpinner must already be set by onCreate.
         * VideoUrlsCallback passes false for both boolean flags.
         */
        @JvmStatic
        fun setupResolutionSpinner(
            activity: ExoPlayerActivity,
            resolutions: ArrayList<String>,
            isFirstInstance: Boolean,
            saveProgress: Boolean,
            playbackPosition: Long?
        ) {
            // Sort the resolutions
            val customComparator = ResolutionComparator()
            try {
                Collections.sort(resolutions, customComparator)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val resolutionAdapter = ArrayAdapter(
                activity,
                R.layout.custom_spinner_item,
                resolutions
            )
            resolutionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            activity.resolutionSpinner!!.adapter = resolutionAdapter
            // A new counter starting at zero is made on every call, so each spinner setup starts
            // from zero. The listener receives this local counter, not the companion constant of
            // the same name.
            var DEFAULT_INDEX = AtomicInteger(0)
            activity.resolutionSpinner!!.onItemSelectedListener =
                ResolutionSelectListener(
                    activity,
                    isFirstInstance,
                    DEFAULT_INDEX,
                    saveProgress,
                    playbackPosition
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val intent = intent

        super.onCreate(savedInstanceState)

        // FLAG_SECURE stops the window content from appearing in screenshots or on non-secure
        // displays. It is set before setContentView so it covers the whole playback.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_exoplayer)
        activityRef = this


        // These extras are read only when a source type is supplied. Otherwise sourceType stays ""
        // and courseId stays null, so finishing playback or pressing back just leaves the
        // activity.
        if (intent.hasExtra(AppConstants.EXTRA_SOURCE_TYPE)) {
            sourceType = intent.extras!!.getString(AppConstants.EXTRA_SOURCE_TYPE).toString()
            courseId = intent.extras!!.getString(AppConstants.EXTRA_COURSE_ID)
            returnResult = intent.extras!!.getBoolean(AppConstants.EXTRA_RETURN_RESULT)
        }

        val clientToken = intent.getStringExtra("tokenType")
        val authorizationToken = intent.getStringExtra("token")
        // The cast throws if the "videoUrl" extra is absent, so the caller must always supply it.
        videoUrl = intent.getStringExtra("videoUrl") as String
        mediaLibraryId = intent.getStringExtra("media_library_id")
        val mediaType = intent.getStringExtra("media_type")

        Log.e("On Create called", "Yes")

        playerView = findViewById(R.id.playerView)
        containerLayout = findViewById(R.id.lnr_container)
        qualityButton = findViewById(R.id.btnquality)
        resolutionSpinner = findViewById(R.id.resolution_dropdown)
        speedButton = findViewById(R.id.btnspeed)
        fullscreenButton = findViewById(R.id.btnfullscreen)
        progressBar = findViewById(R.id.progressbar)


        val trackSelector = DefaultTrackSelector(this)
        // On recreation the saved selector parameters are reused, and defaults are built when that
        // key holds nothing.
        if (savedInstanceState != null) {
            trackSelectorParameters =
                savedInstanceState.getParcelable("track_selector_parameters")
                    ?: DefaultTrackSelector.ParametersBuilder(/* context= */this).build()

            savedInstanceState.getBoolean("auto_play")

            savedInstanceState.getInt("window")
            savedInstanceState.getLong("position")

        } else {
            val builder = DefaultTrackSelector.ParametersBuilder(/* context= */this)
            // Tunneling is turned on only on API 21 or later and only when the caller sets the
            // "tunneling" extra to true.
            val tunneling = intent.getBooleanExtra("tunneling", false)
            if (Util.SDK_INT >= 21 && tunneling) {
                builder.setTunnelingEnabled(true)
                C.generateAudioSessionIdV21(this)
            }
            trackSelectorParameters = builder.build()
        }
        trackSelector.setParameters(trackSelectorParameters!!)
        player = SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build()
        // Speed comes from the shared AppState list at selectedIndex, so a speed chosen earlier
        // carries over to this player.
        player!!.setPlaybackSpeed(AppState.speeds[AppState.selectedIndex])
        playerView.player = player


        val height = playerView.height
        val width = playerView.width

        // Direct path: the quality dialog button is shown and the resolution spinner is hidden.
        // The else branch does the reverse and loads the URLs from the API.
        if (StringUtils.isM3u8Url(videoUrl) || StringUtils.hasAbcExtension(videoUrl)) {
            qualityButton.visibility = View.VISIBLE
            resolutionSpinner!!.visibility = View.GONE
            // Every request carries the fixed user agent, and cross-protocol redirects such as
            // http to https are followed.
            val dataSourceFactory = DefaultHttpDataSource.Factory()
                .setUserAgent("guniguru/1.0")
                .setDefaultRequestProperties(mapOf("User-Agent" to "guniguru/1.0"))
                .setAllowCrossProtocolRedirects(true)

            if (StringUtils.isM3u8Url(videoUrl)) {
                // Removes the format suffix, so "a.m3u8(format=m3u8-aapl,encryption=cbc)" becomes
                // "a.m3u8". A URL without the suffix is left unchanged.
                var videoUrl1 = videoUrl.replace(".m3u8(format=m3u8-aapl,encryption=cbc)", ".m3u8")
                // HLS URLs go through HlsMediaSource and use the prepare(MediaSource) overload.
                // The other branch uses setMediaItem and then prepare().
                val hlsMediaSource = HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl1)))
                player!!.prepare(hlsMediaSource)

            } else {
                // Same trimming for the .mp4 form: "a.mp4(format=m3u8-aapl,encryption=cbc)"
                // becomes "a.mp4".
                var videoUrl1 = videoUrl.replace(".mp4(format=m3u8-aapl,encryption=cbc)", ".mp4")
                val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl1))
                player!!.setMediaItem(mediaItem)
                player!!.prepare()
            }

        } else {

            val mediaLibraryId = mediaLibraryId
            Log.e("VideoUrl getMediaLibraryId", mediaLibraryId)
            val azureGetVideoUrls = mediaLibraryId.toString()
            // Passed to VideoUrlsCallback as the starting position, which it forwards to the
            // spinner listener.
            var playbackPosition: Long? = 0
            Log.e("VideoUrl azureGetVideoUrls", azureGetVideoUrls)
            qualityButton.visibility = View.GONE
            resolutionSpinner!!.visibility = View.VISIBLE

            getResources().getString(R.string.please_wait)
            // VideoUrlsCallback hides this progress indicator on success, on an error response and
            // on network failure.
            AppConstants.showProgress(activityRef)
            val call = GuniGuruApp.apiService.azureGetVideoUrls(azureGetVideoUrls.toDouble())
            call.enqueue(VideoUrlsCallback(this, playbackPosition))


        }

        // Set after the source is chosen so that either path starts playing as soon as the media
        // is ready.
        player!!.playWhenReady = true
        var previewTimeBar: PreviewTimeBar =
            playerView.findViewById(R.id.exo_progress);


        player!!.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Any state change reveals the control container and hides the loading bar. This
                // includes the first buffering report.
                containerLayout.visibility = View.VISIBLE
                progressBar.visibility = View.GONE

                // The end of the video uses the same routing as the back button, but marks the
                // lecture completed.
                if (playbackState == Player.STATE_ENDED) {
                    Log.e("STATE_ENDED", ".....")
                    if (!sourceType.equals("", ignoreCase = true)) {
                        if (sourceType.equals(AppConstants.SOURCE_CURRICULUM, ignoreCase = true)) {
                            saveCourseProgress(true, true)
                        } else {
                            saveSubCourseProgress(true, true)
                        }
                    } else {
                        onBackPressed()
                    }


                }


            }

            override fun onPlayerError(error: PlaybackException) {
            }

            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                // Returns early until the player has a manifest.
                val manifest = player?.currentManifest ?: return

                val hlsManifest = manifest as HlsManifest
            }

        })

        speedButton.setOnClickListener(ClickDispatcher(this, 3))

        qualityButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The dialog is built on the same trackSelector the player was created with. The
                // button is visible only on the direct-URL path.
                val trackSelectionDialog: TrackSelectionDialog =
                    TrackSelectionDialog.newInstance(
                        trackSelector,
                        object : DialogInterface.OnDismissListener {
                            override fun onDismiss(dialog: DialogInterface) {
                            }
                        })
                trackSelectionDialog.show(this@ExoPlayerActivity.supportFragmentManager, null)
            }

        })

        fullscreenButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Only requests the new orientation. orientationState and the icon change in
                // onConfigurationChanged once the new configuration arrives.
                requestedOrientation = if (orientationState == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        })


    }


    /**
     * With returnResult it finishes at once with RESULT_CANCELED and makes no API call. Otherwise
     * it posts the progress against CurriculumActivity.purchaseId. Any HTTP response, success or
     * error, then finishes the activity with RESULT_OK, while a network failure leaves it open so
     * back can be pressed again.
     */
    fun  saveCourseProgress(isCompleted: Boolean, showToast: Boolean) {
        if (returnResult) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        getResources().getString(R.string.please_wait)
        AppConstants.showProgress(activityRef)
        // Both values are sent as strings. For example, courseId "42" with isCompleted true gives
        // ("42", "true"), and a null courseId gives "null".
        val progressRequest = LectureProgressRequest(
            "" + courseId,
            "" + isCompleted
        )

        val call = GuniGuruApp.apiService.updateCourseProgress(
            CurriculumActivity.purchaseId,
            progressRequest
        )
        call.enqueue(object : Callback<ReturnObject> {
            override fun onResponse(
                call: Call<ReturnObject>,
                response: Response<ReturnObject>
            ) {
                try {

                    AppConstants.hideProgress();
                    val finishOnSuccess = true
                    // finishOnSuccess is always true, so the activity finishes before the response
                    // status is checked.
                    if (finishOnSuccess) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                    if (response.isSuccessful) {
                        // A successful reply with an empty body throws here. The catch below
                        // prints the trace, and the activity is already finishing.
                        val loginResponse = response.body()!!
                        val json = Gson().toJson(loginResponse.data)
                        Log.e("Login Response", response.toString())

                        val type = object : TypeToken<List<StudentCourse?>?>() {}.type

                    } else {
                        val errorBody = response.errorBody()
                        if (errorBody != null) {
                            // Error bodies are shown to the user as raw text.
                            AppConstants.showError(activityRef, errorBody.string())
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                // On network failure only the progress indicator is hidden and the activity stays
                // open.
                AppConstants.hideProgress();
            }
        })
    }

    /**
     * Same flow as saveCourseProgress, but it posts to the sub-course endpoint keyed by
     * SubsciptioonCurriculumActivity.progressId as a string. With returnResult it finishes with
     * RESULT_OK rather than RESULT_CANCELED.
     */
    fun saveSubCourseProgress(isCompleted: Boolean, showToast: Boolean) {
        if (returnResult) {
            setResult(Activity.RESULT_OK)
            finish()
            return
        }

        getResources().getString(R.string.please_wait)
        AppConstants.showProgress(activityRef)
        val progressRequest = LectureProgressRequest(
            "" + courseId,
            "" + isCompleted
        )

        val call = GuniGuruApp.apiService.updateStudentSubCourseProgram(
            "" + SubsciptioonCurriculumActivity.progressId,
            progressRequest
        )
        call.enqueue(object : Callback<ReturnObject> {
            override fun onResponse(
                call: Call<ReturnObject>,
                response: Response<ReturnObject>
            ) {
                try {

                    AppConstants.hideProgress();
                    val finishOnSuccess = true
                    // As in saveCourseProgress, the activity finishes on any HTTP response before
                    // isSuccessful is checked.
                    if (finishOnSuccess) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                    if (response.isSuccessful) {
                        val loginResponse = response.body()!!
                        val json = Gson().toJson(loginResponse.data)
                        Log.e("Login Response", response.toString())

                        val type = object : TypeToken<List<StudentCourse?>?>() {}.type

                    } else {
                        val errorBody = response.errorBody()
                        if (errorBody != null) {
                            AppConstants.showError(activityRef, errorBody.string())
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Network failure only hides the progress indicator, and the activity stays open.
            override fun onFailure(call: Call<ReturnObject>, t: Throwable) {
                AppConstants.hideProgress();
            }
        })
    }

    /**
     * With a source type, back does not close the screen directly. It saves incomplete progress,
     * and the save method's response, or returnResult, finishes the activity.
     */
    public override fun onBackPressed() {
        if (!sourceType.equals("", ignoreCase = true)) {
            if (sourceType.equals(AppConstants.SOURCE_CURRICULUM, ignoreCase = true)) {
                saveCourseProgress(false, true)
            } else {
                saveSubCourseProgress(false, true)
            }
        } else {
            super.onBackPressed()
        }

    }


    /**
     * Landscape goes immersive and hides the action bar. Portrait restores the system UI and the
     * action bar. Other orientations return before touching the layout. The cast requires the
     * player view's parent to be a RelativeLayout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val layoutParams: RelativeLayout.LayoutParams
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                orientationState = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                fullscreenButton.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.icon_exitfullscreen)
                )
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                if (supportActionBar != null) supportActionBar!!.hide()
                layoutParams = playerView.layoutParams as RelativeLayout.LayoutParams
                // In landscape the player fills the parent in both directions.
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
                layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                orientationState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                fullscreenButton.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.icon_exitfullscreen)
                )
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                if (supportActionBar != null) supportActionBar!!.show()
                layoutParams = playerView.layoutParams as RelativeLayout.LayoutParams
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
                // Converts 200 dp to pixels; for example, a density of 2.0 gives a height of 400
                // px.
                layoutParams.height = (200 * applicationContext.resources.displayMetrics
                    .density).toInt()
            }
            else -> return
        }
        // Reassigning the params is what applies the new size to the view.
        playerView.layoutParams = layoutParams
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Stops and releases the player, then clears the reference so it is not used after
        // release.
        player!!.stop()
        player!!.release()
        player = null

    }

    public override fun onPause() {
        super.onPause()
        // Only turns off playWhenReady if the player is actually playing.
        if (player!!.isPlaying) {
            player!!.playWhenReady = false
        }
    }

}
