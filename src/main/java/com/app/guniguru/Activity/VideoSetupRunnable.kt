package com.app.guniguru.Activity

import android.widget.MediaController
import kotlin.jvm.internal.z_2

class VideoSetupRunnable(val activity: VideoDefaultActivity, val controller: MediaController) : Runnable
{
    override fun run() {
        val instance = activity
        // The width is forced to screenWidth before the video path is set and playback starts.
        instance.videoView.getLayoutParams().width = instance.screenWidth
        z_2.i()
        instance.videoView.setMediaController(controller)
        instance.videoView.setVideoPath(instance.videoUrl)
        instance.videoView.requestFocus()
        instance.videoView.start()
    }
}
