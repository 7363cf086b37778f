/*
 * Plays a lecture video on a SurfaceView with custom controls. It first resolves the video's 720p
 * stream through VimeoExtractor and hands it to a MediaPlayer prepared asynchronously, after which
 * onPrepared sizes the container, fills the time labels and starts playback. A ProgressTicker
 * posted on the shared handler re-reads the position once a second while playing, driving the seek
 * bar and elapsed-time text. When playback completes, or on the first back press, progress is sent
 * to one of two endpoints chosen by courseType, and the response callback calls onBackPressed
 * again, which finishes with RESULT_OK because exitRequested is already set.
 */
package com.app.guniguru.Activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import base.BaseActivity
import butterknife.BindView
import butterknife.ButterKnife

import com.app.guniguru.Common.LectureProgressRequest
import com.app.guniguru.Common.ReturnObject
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.StudentCourse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pdv.guniguru.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.AppConstants
import vimeo.VimeoCallback
import vimeo.VimeoExtractor
import vimeo.VimeoResponse

import java.io.IOException
import java.util.concurrent.TimeUnit

@SuppressLint("DefaultLocale")
class VideoActivity : BaseActivity(), SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener {
    lateinit var surfaceView: SurfaceView
    lateinit var surfaceHolder: SurfaceHolder
    /**
     * Created in onCreate and released and set to null in onDestroy; most methods dereference it
     * with !!, so they rely on running between those two points.
     */
    var mediaPlayer: MediaPlayer? = null
    lateinit var videoContainer: FrameLayout
    lateinit var containerParams: FrameLayout.LayoutParams
    /**
     * Filled from the player in onPrepared; fitVideoToScreen returns early when either this or
     * videoHeight is -1.
     */
    var videoWidth = 0
    var videoHeight = 0
    /**
     * Set only in onPrepared and never reset; the play button and the seek-bar listener ignore
     * input until it is true.
     */
    var prepared = false
    /**
     * Pixel size of the display, read in onCreate and refreshed in onConfigurationChanged before
     * each refit.
     */
    var screenWidth = 0
    var screenHeight = 0
    var videoId: String? = null
    var videoUrl: String? = null
    lateinit var progressText: TextView
    lateinit var durationText: TextView
    lateinit var progressBar: AppCompatSeekBar
    /**
     * Last position in milliseconds read by updateProgress.
     */
    var currentPosition = 0
    /**
     * Shared by updateProgress, togglePlayback, onCompletion and onDestroy; each repost removes
     * the pending progressTask first, so at most one tick is queued.
     */
    val handler = Handler()
    val progressTask = ProgressTicker()
    lateinit var controlsLayout: LinearLayout
    lateinit var playButton: ImageView
    lateinit var orientationButton: ImageView
    lateinit var audioManager: AudioManager
    /**
     * Tracks the orientation last requested by orientationButton; it starts true and
     * onConfigurationChanged does not change it.
     */
    var portrait = true
    @BindView(R.id.img_voluMinu)
    lateinit var img_voluMinu: ImageView

    @BindView(R.id.img_voluPlus)
    lateinit var img_voluPlus: ImageView

    @BindView(R.id.seek_Volume)
    lateinit var seek_Volume: AppCompatSeekBar

    @BindView(R.id.layoutVolumeControl)
    lateinit var layoutVolumeControl: LinearLayout

    lateinit var activity: VideoActivity

    /**
     * One DisplayMetrics object, filled in onCreate and refilled on every orientation change.
     */
    val metrics = DisplayMetrics()

    var courseType: String? = null
    var courseId: String? = null
    /**
     * False until the first back press or completion; while it is true, onBackPressed finishes
     * instead of saving progress again.
     */
    var exitRequested = false

    companion object {
        const val ZERO = 0
    }

    /**
     * Calls updateProgress, which reposts this runnable after 1000 ms only while the player is
     * playing, so the loop stops by itself on pause or completion.
     */
    inner class ProgressTicker : Runnable {
        override fun run() {
            updateProgress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_video)
        ButterKnife.bind(this)
        activity = this
        windowManager.defaultDisplay.getMetrics(metrics)
        screenHeight = metrics.heightPixels
        screenWidth = metrics.widthPixels
        // Hardware volume keys then adjust STREAM_MUSIC, the same stream the player is set to
        // below.
        volumeControlStream = AudioManager.STREAM_MUSIC
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        videoId = intent.getStringExtra("videoId")
        // courseType and courseId are read only when the course-type extra is present; otherwise
        // both stay null.
        if (intent.hasExtra(AppConstants.COURSE_TYPE_KEY)) {
            courseType = intent.getExtras()!!.getString(AppConstants.COURSE_TYPE_KEY)
            courseId = intent.getExtras()!!.getString(AppConstants.COURSE_ID_KEY)
        }
        playButton = findViewById<ImageView>(R.id.img_Video_Play)
        progressText = findViewById<TextView>(R.id.txt_Video_Progress)
        durationText = findViewById<TextView>(R.id.txt_Video_Duration)
        orientationButton = findViewById<ImageView>(R.id.tv_orentation)
        progressBar = findViewById<AppCompatSeekBar>(R.id.seek_Video_Progress)
        surfaceView = findViewById<SurfaceView>(R.id.surface_VideoView)
        videoContainer = findViewById<FrameLayout>(R.id.layout_videoView)
        controlsLayout = findViewById<LinearLayout>(R.id.layout_Video_Control)
        surfaceHolder = surfaceView.getHolder()
        // surfaceCreated attaches the player to this holder once the surface exists.
        surfaceHolder.addCallback(this)
        mediaPlayer = MediaPlayer()
        mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mediaPlayer!!.setScreenOnWhilePlaying(true)
        mediaPlayer!!.setOnPreparedListener(this)
        mediaPlayer!!.setOnCompletionListener(this)
        surfaceView.setMinimumHeight(screenHeight)
        surfaceView.setMinimumWidth(screenWidth)
        // This is the container's own LayoutParams object, so onPrepared's writes to it act on the
        // container.
        containerParams = videoContainer.getLayoutParams() as FrameLayout.LayoutParams
        progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Remembers whether playback should resume after the user finishes dragging.
            var wasPlaying = false
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Drags before preparation are ignored, both here and in onStopTrackingTouch.
                if (!prepared) return
                wasPlaying = mediaPlayer!!.isPlaying
                mediaPlayer!!.pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val player = mediaPlayer
                if (player != null && prepared) {
                    // Progress is in milliseconds because onPrepared sets max to the duration;
                    // releasing the thumb at 90000 seeks to 1:30.
                    player.seekTo(seekBar.progress)
                    if (wasPlaying) player.start()
                    // Refreshes the labels at once and restarts the ticker if playback resumed.
                    updateProgress()
                }
            }
        })
        // Hides the controls and the volume panel 3 seconds after the screen opens.
        Handler().postDelayed({
            /*Hide the controls of Touch */
            controlsLayout.setVisibility(View.GONE)
            layoutVolumeControl.setVisibility(View.GONE)
        }, 3000)
        videoContainer.setOnClickListener(ControlsToggleListener())
        playButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!prepared) return
                togglePlayback()
            }
        })
        orientationButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Swaps the button background and requests the other fixed orientation, recording
                // the choice in portrait.
                if (portrait) {
                    orientationButton.background = resources.getDrawable(2131231387)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    portrait = false
                } else {
                    orientationButton.background = resources.getDrawable(2131231446)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    portrait = true
                }
            }
        })

        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // With volume 5 of a maximum 15 this gives 33.33, shown as 33; the try block below
        // replaces it with raw steps once max is set to the stream maximum.
        val volumePercent = currentVolume.toFloat() / maxVolume * 100
        seek_Volume.setProgress(volumePercent.toInt())
        img_voluPlus.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Each tap moves the volume bar by one step, and SeekBar clamps the value to its
                // range.
                seek_Volume.setProgress(seek_Volume.getProgress() + 1)
            }
        })
        img_voluMinu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                seek_Volume.setProgress(seek_Volume.getProgress() - 1)
            }
        })
        resources.getString(R.string.please_wait)
        // The progress indicator stays up until onPrepared or the extractor's onFailure hides it.
        AppConstants.showProgress(activity)
        // Resolves the video and takes its "720p" entry. Errors from setDataSource or prepareAsync
        // are only logged, so playback never starts. onFailure hides the dialog and shows an error.
        VimeoExtractor.getInstance().fetchVideoWithUrl("https://vimeo.com/$videoId", object : VimeoCallback {
            override fun onSuccess(video: VimeoResponse) {
                val videoFiles = video.files
                videoUrl = videoFiles["720p"] as String?
                try {
                    AppConstants.log(videoUrl)
                    // MediaPlayer needs a data source before prepareAsync; prepareAsync returns at
                    // once and onPrepared runs later.
                    mediaPlayer!!.setDataSource(videoUrl)
                    mediaPlayer!!.prepareAsync()
                } catch (e: IOException) {
                    AppConstants.log(e.toString())
                } catch (e: IllegalStateException) {
                    AppConstants.log(e.toString())
                } catch (e: NullPointerException) {
                    AppConstants.log(e.toString())
                }
            }

            override fun onFailure() {
                // The UI work is posted to the UI thread because the extractor callback's thread
                // is not guaranteed to be it.
                runOnUiThread {
                    AppConstants.hideProgress()
                    AppConstants.showError(activity, "Unable to load the video.")
                }
            }
        })

        try {
            // With max equal to the stream's maximum index, progress equals the volume index; for
            // example, current 7 of 15 puts the bar at 7.
            seek_Volume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
            seek_Volume.setProgress(
                audioManager
                    .getStreamVolume(
                        AudioManager.STREAM_MUSIC
                    )
            )
            seek_Volume.setOnSeekBarChangeListener(VolumeSeekBarListener(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only request code 112 is handled. A grant does nothing. A denial where no rationale should
     * be shown re-checks the permission and shows the settings dialog only in case 2.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, @NonNull permissions: Array<String>,
        @NonNull grantResults: IntArray
    ) {
        if (requestCode == 112) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Do nothing
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        permissions[0]
                    )
                ) {
                    AppConstants.log("Never Ask Again")
                    val `val` = ContextCompat.checkSelfPermission(
                        activity,
                        permissions[0]
                    )
                    // storage is 0 when granted, 1 when a rationale should be shown, and 2 when
                    // denied with no rationale, that is "never ask again".
                    val storage: Int =
                        if (`val` != PackageManager.PERMISSION_GRANTED) if (ActivityCompat.shouldShowRequestPermissionRationale(
                                activity,
                                permissions[0]
                            )
                        ) 1 else 2 else 0
                    if (storage == 2) {
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(getString(R.string.app_name))
                        builder.setMessage("Please turn on storage permission from app settings.")
                        builder.setPositiveButton(
                            "Settings",
                            DialogInterface.OnClickListener { dialog, which ->
                                val settings = Intent()
                                // An application-details settings intent with a package URI opens
                                // this app's own settings page.
                                settings.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                settings.addCategory(Intent.CATEGORY_DEFAULT)
                                val uri = Uri.fromParts("package", activity.packageName, null)
                                settings.data = uri
                                settings.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(settings)
                            })
                        builder.setNegativeButton(
                            "Cancel",
                            DialogInterface.OnClickListener { dialog, which -> dialog.cancel() })
                        builder.show()
                    }
                }
            }
        }
    }

    /**
     * Tapping the video container shows both panels and schedules Hider after 7 seconds, or hides
     * them at once if they are showing.
     */
    inner class ControlsToggleListener : View.OnClickListener {
        inner class Hider : Runnable {
            override fun run() {
                controlsLayout.setVisibility(View.GONE)
                layoutVolumeControl.setVisibility(View.GONE)
            }
        }

        override fun onClick(v: View) {
            if (controlsLayout.getVisibility() == View.GONE) {
                controlsLayout.setVisibility(View.VISIBLE)
                layoutVolumeControl.setVisibility(View.VISIBLE)
                val h = Handler()
                val delay = 7000 //7 seconds
                h.postDelayed(Hider(), delay.toLong())
            } else {
                controlsLayout.setVisibility(View.GONE)
                layoutVolumeControl.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Pausing drops the pending tick; starting calls updateProgress, which reposts the tick
     * because the player is now playing. The icon shows the action the next tap will take.
     */
    fun togglePlayback() {
        if (mediaPlayer!!.isPlaying) {
            mediaPlayer!!.pause()
            playButton.setImageResource(R.drawable.ic_default_play)
            handler.removeCallbacks(progressTask)
        } else {
            mediaPlayer!!.start()
            playButton.setImageResource(R.drawable.ic_default_pause)
            updateProgress()
        }
    }

    /**
     * Fits the video inside the screen while keeping its aspect ratio. The resize is posted to the
     * main looper so the layout change runs on the UI thread.
     */
    fun fitVideoToScreen() {
        if (videoHeight == -1 || videoWidth == -1) return
        if (surfaceView == null) {
            return
        }

        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                val videoProportion = videoWidth.toFloat() / videoHeight.toFloat()
                val screenProportion = screenWidth.toFloat() / screenHeight.toFloat()
                val lp: ViewGroup.LayoutParams = videoContainer.getLayoutParams()
                // For a 1280x720 video (1.778) on a 1080x1920 screen (0.5625), the video is wider,
                // so it gets 1080x607; on a 1920x1080 screen the ratios are equal, and the else
                // branch gives 1920x1080.
                if (videoProportion > screenProportion) {
                    lp.width = screenWidth
                    lp.height = (screenWidth.toFloat() / videoProportion).toInt()
                } else {
                    lp.width = (videoProportion * screenHeight.toFloat()).toInt()
                    lp.height = screenHeight
                }
                videoContainer.setLayoutParams(lp)
                Log.d(
                    "AAAA",
                    "Resizing: initialMovieWidth: $videoWidth - initialMovieHeight: $videoHeight"
                )
                Log.d("AAAA", "Resizing: screenWidth: $screenWidth - screenHeight: $screenHeight")
            }
        })
    }

    /**
     * At position 125000 ms, seconds is 125 and minutes is 2, so the label reads "02:05" and the
     * bar moves to 125000.
     */
    fun updateProgress() {
        this@VideoActivity.let {
            currentPosition = mediaPlayer!!.currentPosition
            val seconds = TimeUnit.MILLISECONDS.toSeconds(currentPosition.toLong())
            val minutes = TimeUnit.MILLISECONDS.toMinutes(currentPosition.toLong())
            progressText.text = String.format(
                "%02d:%02d",
                minutes,
                seconds - TimeUnit.MINUTES.toSeconds(minutes)
            )
            progressBar.progress = currentPosition
            // Reposting only while playing is what ends the one-second loop after a pause or
            // completion.
            if (mediaPlayer!!.isPlaying) {
                handler.removeCallbacks(progressTask)
                handler.postDelayed(progressTask, 1000)
            }
        }
    }

    /**
     * Sends courseId and completed as strings to the course-progress endpoint for
     * CurriculumActivity.purchaseId. A response of any status hides the indicator and, if
     * closeOnResponse is set, closes the screen. A network failure only hides the indicator, so
     * the next back press finishes the activity.
     */
    fun saveCourseProgress(completed: Boolean, closeOnResponse: Boolean) {
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(activity)
        val lectureProgressRequest = LectureProgressRequest("" + courseId, "" + completed)
        GuniGuruApp.apiService.updateCourseProgress(CurriculumActivity.purchaseId, lectureProgressRequest)
            .enqueue(object : Callback<ReturnObject?> {
                override fun onResponse(call: Call<ReturnObject?>, response: Response<ReturnObject?>) {
                    try {
                        AppConstants.hideProgress()
                        // exitRequested is already true here, so onBackPressed finishes instead of
                        // saving again.
                        if (closeOnResponse) onBackPressed()
                        // For an unsuccessful status, the error body text is shown and the
                        // callback returns.
                        if (!response.isSuccessful()) run {
                            val error = response.errorBody()
                            if (error != null) AppConstants.showError(
                                activity,
                                response.errorBody()!!.string()
                            )
                            return
                        }
                        val obj_data = response.body()!!.data
                        val data = Gson().toJson(obj_data)
                        Log.e("Login Response", "" + response)
                        val listType = object : TypeToken<List<StudentCourse?>?>() {}.type
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ReturnObject?>, t: Throwable) {
                    AppConstants.hideProgress()
                }
            })
    }

    /**
     * Same flow as saveCourseProgress, but the request goes to the student sub-course endpoint
     * keyed by the logged-in student's id.
     */
    fun saveStudentProgress(completed: Boolean, closeOnResponse: Boolean) {
        resources.getString(R.string.please_wait)
        AppConstants.showProgress(activity)
        val lectureProgressRequest = LectureProgressRequest("" + courseId, "" + completed)
        GuniGuruApp.apiService.updateStudentSubCourseProgram(
            "" + GuniGuruApp.userData
                .student.id, lectureProgressRequest
        )
            .enqueue(object : Callback<ReturnObject?> {
                override fun onResponse(call: Call<ReturnObject?>, response: Response<ReturnObject?>) {
                    try {
                        AppConstants.hideProgress()
                        if (closeOnResponse) onBackPressed()
                        if (!response.isSuccessful()) run {
                            val error = response.errorBody()
                            if (error != null) AppConstants.showError(
                                activity,
                                response.errorBody()!!.string()
                            )
                            return
                        }
                        val obj_data = response.body()!!.data
                        val data = Gson().toJson(obj_data)
                        Log.e("Login Response", "" + response)
                        val listType = object : TypeToken<List<StudentCourse?>?>() {}.type
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ReturnObject?>, t: Throwable) {
                    AppConstants.hideProgress()
                }
            })
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Gives the player the surface to render into; without this, the video has no display.
        mediaPlayer!!.setDisplay(surfaceHolder)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {}
    override fun surfaceChanged(
        holder: SurfaceHolder, format: Int, width: Int,
        height: Int
    ) {
    }

    /**
     * The video's pixel size is written into containerParams first, then fitVideoToScreen replaces
     * it with a screen-fitted size in a later main-thread post.
     */
    override fun onPrepared(player: MediaPlayer) {
        AppConstants.hideProgress()
        prepared = true
        videoWidth = player.videoWidth
        videoHeight = player.videoHeight
        AppConstants.log("$videoWidth Wid:Hig $videoHeight")
        AppConstants.log("$screenWidth Wid:Hig $screenHeight")
        containerParams.height = videoHeight
        containerParams.width = videoWidth
        AppConstants.log("" + (videoHeight.toFloat() / videoWidth.toFloat() * screenHeight.toFloat()) + " : " + screenHeight)
        fitVideoToScreen()
        // Seek-bar units become milliseconds, matching seekTo and currentPosition.
        progressBar.max = mediaPlayer!!.duration
        progressText.text = "00:00"
        // A duration of 754000 ms gives 12 minutes and 754 − 720 = 34 seconds, so the label reads
        // "12:34".
        durationText.text = String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(mediaPlayer!!.duration.toLong()),
            TimeUnit.MILLISECONDS.toSeconds(mediaPlayer!!.duration.toLong()) -
                    TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS
                            .toMinutes(
                                mediaPlayer!!.duration.toLong()
                            )
                    )
        )
        // The player is not yet playing, so this starts playback, sets the pause icon and begins
        // the progress ticks.
        togglePlayback()
        try {
            // Playback speed is set to 2; any exception from the playback-params calls is logged
            // and playback goes on at its current speed.
            val playbackParams: PlaybackParams = mediaPlayer!!.getPlaybackParams()
            playbackParams.speed = 2F
            mediaPlayer!!.playbackParams = playbackParams
        } catch (ex: Exception) {
            Log.e("", "setPlaySpeed: ", ex)
        }
    }

    /**
     * Resets the bar and icon, then marks exitRequested and saves with completed true and
     * closeOnResponse true, so any server response closes the screen.
     */
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        progressBar.progress = 0
        progressText.text = "00:00"
        playButton.setImageResource(R.drawable.ic_default_play)
        handler.removeCallbacks(progressTask)
        handler.postDelayed(progressTask, 1000)
        updateProgress()
        exitRequested = true
        if (courseType!!.equals(AppConstants.COURSE_TYPE_COURSE, true)) {
            saveCourseProgress(true, true)
        } else {
            saveStudentProgress(true, true)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newOrientation = newConfig.orientation
        val metrics = metrics
        // Landscape goes fullscreen and portrait leaves it. Any other orientation returns early
        // without re-measuring or refitting.
        when (newOrientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            else -> return
        }
        // The screen size is re-read after rotation so fitVideoToScreen uses the new width and
        // height.
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        screenHeight = metrics.heightPixels
        screenWidth = metrics.widthPixels
        fitVideoToScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending tick is removed before release so it cannot run against a released or null
        // player.
        handler.removeCallbacks(progressTask)
        val player = mediaPlayer
        if (player != null) {
            player.release()
            mediaPlayer = null
        }
    }

    /**
     * The first press saves progress with completed false and lets the response callback call this
     * again to finish; a later press finishes at once with RESULT_OK.
     */
    override fun onBackPressed() {

        if (!exitRequested) {
            exitRequested = true
            if (courseType!!.equals(AppConstants.COURSE_TYPE_COURSE, true)) {
                saveCourseProgress(false, true)
            } else {
                saveStudentProgress(false, true)
            }
        } else {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing here makes the next queued tick see isPlaying false and stop reposting.
        if (mediaPlayer!!.isPlaying) {
            mediaPlayer!!.pause()
        }
    }
}
