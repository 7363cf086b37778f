/*
 * Sets up and starts the activity's VideoView when run. It sizes the view to screenWidth, hides
 * the progress indicator, attaches the given media controller and plays videoUrl.
 */
package com.app.guniguru.Activity

import android.widget.MediaController
import ui.AppConstants
class VideoSetupRunnable(val activity: VideoDefaultActivity, val controller: MediaController) : Runnable
{
    override fun run() {
        val instance = activity
        instance.videoView.getLayoutParams().width = instance.screenWidth
        AppConstants.hideProgress()
        instance.videoView.setMediaController(controller)
        instance.videoView.setVideoPath(instance.videoUrl)
        instance.videoView.requestFocus()
        instance.videoView.start()
    }
}
