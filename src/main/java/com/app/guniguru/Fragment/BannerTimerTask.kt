/*
 * Runs on the Timer's background thread and only posts the banner runnable to the handler, so the
 * page change runs on the handler's thread.
 */
package com.app.guniguru.Fragment

import android.os.Handler
import java.util.TimerTask

internal class BannerTimerTask(
    private val handler: Handler,
    private val runnable: BannerRunnable?
) : TimerTask() {
    override fun run() {
        handler.post((runnable)!!)
    }
}
