package com.app.guniguru.exoplayer

import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.AdapterView

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.pdv.guniguru.R

import java.util.concurrent.atomic.AtomicInteger

/**
 * The resolution spinner of ExoPlayerActivity: plays the URL of the chosen resolution. The seeks
 * run in order, so the last one that applies wins: playbackPosition on the first selection
 * (resumeFirst) or on every one (resumeAlways), then, on a later switch, the position the old
 * stream had reached. The counter is shared by the selections of one spinner setup.
 */
class ResolutionSelectListener(
    val activity: ExoPlayerActivity,
    val resumeFirst: Boolean,
    val switchCount: AtomicInteger,
    val resumeAlways: Boolean,
    val playbackPosition: Long?
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val resolution = parent.getItemAtPosition(position) as String
        val url = activity.resolutionUrls[resolution]
        val player = activity.player
        if (url == null || player == null) {
            Log.d("SwitchUrl", "No URL found for resolution: $resolution")
            return
        }
        val switchedBefore = switchCount.getAndIncrement() > 0
        val lastPosition = player.currentPosition
        val dataSourceFactory = DefaultDataSourceFactory(activity, Util.getUserAgent(activity, activity.getString(R.string.app_name)))
        player.setMediaSource(ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(url))))
        player.prepare()
        player.playWhenReady = true
        if (playbackPosition != null && (resumeAlways || (resumeFirst && !switchedBefore))) {
            player.seekTo(playbackPosition)
        }
        if (switchedBefore) {
            player.seekTo(lastPosition)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
