/*
 * Plays a lecture video with the platform VideoView and a stock MediaController instead of custom
 * controls. onCreate blocks screenshots, records the screen width and the videoId extra, shows a
 * progress indicator and asks VimeoExtractor for the stream. On success, a VideoSetupRunnable on
 * the UI thread hides the indicator and attaches the controller and the 720p URL to the view.
 */
package com.app.guniguru.Activity

import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.MediaController
import android.widget.Toast
import android.widget.VideoView

import base.BaseActivity
import butterknife.BindView
import butterknife.ButterKnife

import com.pdv.guniguru.R
import vimeo.VimeoCallback
import vimeo.VimeoExtractor
import vimeo.VimeoResponse

import java.lang.ref.SoftReference
import ui.AppConstants

class VideoDefaultActivity : BaseActivity() {
    @BindView(R.id.videoView)
    lateinit var videoView: VideoView

    var activity: VideoDefaultActivity? = null

    val metrics = DisplayMetrics()

    var videoId: String? = null
    var videoUrl: String? = null

    /**
     * Read by VideoSetupRunnable to set the video view's minimum width.
     */
    var screenWidth = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_video_default)
        ButterKnife.bind(this)
        activity = this
        windowManager.defaultDisplay.getMetrics(metrics)
        val screenHeight = metrics.heightPixels
        screenWidth = metrics.widthPixels
        videoId = intent.getStringExtra("videoId")

        resources.getString(R.string.please_wait)
        AppConstants.showProgress(activity)
        // Takes the "720p" entry. View setup is deferred to the UI thread through runOnUiThread,
        // and a failed lookup hides the progress indicator and reports the error.
        VimeoExtractor.getInstance().fetchVideoWithUrl("https://vimeo.com/$videoId", object : VimeoCallback {
            override fun onSuccess(video: VimeoResponse) {
                val videoFiles = video.files
                videoUrl = videoFiles["720p"] as String?
                val mediaController = MediaController(this@VideoDefaultActivity)
                mediaController.setAnchorView(videoView)
                runOnUiThread(VideoSetupRunnable(this@VideoDefaultActivity, mediaController))
            }

            override fun onFailure() {
                runOnUiThread {
                    AppConstants.hideProgress()
                    AppConstants.log("Video lookup failed for $videoId")
                    Toast.makeText(this@VideoDefaultActivity, "Unable to load video", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Reaches the activity through a SoftReference. Each access uses get()!!, and any exception
     * inside run, including a cleared reference, is caught and only its message is logged.
     */
    internal class VideoSetupRunnable(activity: VideoDefaultActivity, private var mediaController: MediaController?) : Runnable {
        val activityReference: SoftReference<VideoDefaultActivity> = SoftReference<VideoDefaultActivity>(activity)
        override fun run() {
            try {
                AppConstants.hideProgress()
                mediaController?.setAnchorView(activityReference.get()!!.videoView)

                //specify the movie's width
                activityReference.get()!!.videoView.setMinimumWidth(activityReference.get()!!.screenWidth)
                activityReference.get()!!.videoView.setMediaController(mediaController)
                // setVideoURI gives the view its source, and the MediaController attached just
                // before provides play, pause and seeking.
                activityReference.get()!!.videoView.setVideoURI(Uri.parse(activityReference.get()!!.videoUrl))
                activityReference.get()!!.videoView.requestFocus()
            } catch (e: Exception) {
                AppConstants.log(e.message)
            }
        }

    }
}
