/*
 * Handles the video-URL response for a curriculum lecture. The URL under "main" is wrapped in a
 * progressive ExoPlayer media source and prepared on activity.player. The remaining entries go
 * into activity.urlsByResolution and are offered, sorted, in activity.resolutionSpinner. The
 * spinner listener passes the chosen URL to activity.playVideo with activity.currentPosition, so
 * the activity owns both the map and the playback position shared across calls. Error statuses go
 * to showError and runInBackground, and any exception during handling is printed and swallowed.
 */
package com.app.guniguru.Activity

import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.app.guniguru.Models.VideoUrlsResponse
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.pdv.guniguru.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.StringUtils
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import ui.AppConstants

/**
 * Plays the response's "main" URL on activity.player, then lists the resolutions other than
 * "main" in activity.resolutionSpinner so the user can switch.
 */
class VideoUrlsCallback(
    val activity: SubsciptioonCurriculumActivity,
    val lecturePosition: Long?
) : Callback<VideoUrlsResponse> {



    /**
     * Fixed flags that decide which seek runs after prepare below; the spinner listener also
     * passes them on to playVideo.
     */
    val resumeLecture = false
    val resumePlayback = true



    override fun onResponse(call: Call<VideoUrlsResponse>, response: Response<VideoUrlsResponse>) {
        // hideProgress sits inside this try, so an exception from it ends handling before the body
        // is touched.
        val isSuccess = try {
            AppConstants.hideProgress()
            response.isSuccessful
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            val videoUrlsResponse = response.body()

            if (isSuccess && videoUrlsResponse != null) {
                val message = videoUrlsResponse.message
                val urls = videoUrlsResponse.urls

                // Only "main" becomes a playlist item; the other URLs are the same lecture at
                // other resolutions and are offered in the spinner below.
                val urlArray: Array<String> = listOfNotNull(urls["main"]).toTypedArray()
                for ((key, value) in urls) {
                    System.out.println("Resolution: $key, URL: $value")
                }

                // The data source factory reports its transfers to the bandwidth meter and sends
                // the app name in its user agent.
                val bandwidthMeter = DefaultBandwidthMeter.Builder(activity.activityContext).build()
                val userAgent = Util.getUserAgent(activity.activityContext, activity.getString(R.string.app_name))
                val dataSourceFactory = DefaultDataSourceFactory(activity.activityContext, userAgent, bandwidthMeter)
                val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
                val trackSelector = DefaultTrackSelector(activity.activityContext, videoTrackSelectionFactory)

                // Builds one media source per entry of urlArray, which holds zero or one URL. With
                // no "main" key, the player is prepared with an empty concatenation.
                val mediaSourceArray: Array<MediaSource> = Array(urlArray.size) { i ->
                    ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(urlArray[i])))
                }

                val concatenatingMediaSource = ConcatenatingMediaSource(*mediaSourceArray)
                // Preparing with a media source replaces the player's current source. The seek
                // below then restores the activity's stored position.
                activity.player.prepare(concatenatingMediaSource)
                activity.player.setPlayWhenReady(true)

                if (resumeLecture) {
                    Log.e("VideoUrl resume resumeLecturePosition :: ", lecturePosition.toString())
                    activity.player.seekTo(lecturePosition!!)
                }

                // Seeks to the position the activity last recorded, so a rebuilt source continues
                // from there rather than from zero.
                if (resumePlayback) {
                    Log.e("VideoUrl resume currentPlayingPosition :: ", activity.currentPosition.toString())
                    activity.player.seekTo(activity.currentPosition)
                    activity.player.play()
                }

                // Populate the map with resolution and corresponding URLs
                val resolutionsMap = activity.urlsByResolution

                for ((key, value) in urls) {

                    // "main" is kept out of the map, and therefore out of the spinner and the
                    // comparator below.
                    if (key!="main")
                    {
                        resolutionsMap[key] = value

                        println("Resolution: $key, URL: $value")
                    }
                }

                // Set up the spinner adapter for resolution selection
                val resolutionOptions = ArrayList(resolutionsMap.keys)

                // Comparator to sort ArrayList<String> based on the integer value before "x"
                class ResolutionComparator : Comparator<String> {
                    // Compares the integer before the first "x". For example, "480x854" against
                    // "1080x1920" compares 480 with 1080, so the lower one sorts first. A key
                    // without a leading number throws NumberFormatException.
                    override fun compare(o1: String, o2: String): Int {
                        val num1 = Integer.parseInt(o1.split("x")[0])
                        val num2 = Integer.parseInt(o2.split("x")[0])
                        return Integer.compare(num1, num2)
                    }
                }

                try {
                    // If a key fails to parse, the exception is printed and the spinner is still
                    // filled, with the keys in whatever order the list is left in.
                    Collections.sort(resolutionOptions, ResolutionComparator())

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val adapter = ArrayAdapter(activity, com.pdv.guniguru.R.layout.custom_spinner_item, resolutionOptions)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                activity.resolutionSpinner.adapter = adapter

                // The first selection passes shouldSwitchUrls as false and each later one as true.
                // For example, counts 0, 1 and 2 give false, true, true.
                val switchCount = AtomicInteger(0) // Initialize a counter
                activity.resolutionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                        val selectedResolution = parent.getItemAtPosition(position) as String
                        Log.e("selectedResolution ::", selectedResolution)
                        // Find the URL for the selected resolution and switch to it
                        if (activity.urlsByResolution.containsKey(selectedResolution)) {

                            val newUrl = activity.urlsByResolution[selectedResolution]!!
                            Log.e("SwitchUrl ::", newUrl)
                            // Check whether this is a later switch

                            val shouldSwitchUrls = switchCount.get() > 0 // Only switch URLs after the first selection
                            switchCount.incrementAndGet() // Increment the counter for each switch

                            // currentPosition is read at the moment of selection, so the new URL
                            // can continue from where the old one was playing.
                            activity.playVideo(newUrl, resumeLecture, resumePlayback, activity.currentPosition,shouldSwitchUrls)
                        } else {
                            Log.e("SwitchUrl", "No URL found for resolution: $selectedResolution")
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // Handle the case where nothing is selected (if needed)
                    }
                }

            } else {
                // Handle unsuccessful response
                AppConstants.hideProgress()
                response.errorBody()?.let { AppConstants.showError(activity.activityContext, it.string()) }
                StringUtils.runInBackground(activity.activityContext, response)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only hides the progress indicator and logs. The player and spinner keep their previous
     * state.
     */
    override fun onFailure(call: Call<VideoUrlsResponse>, throwable: Throwable) {
        // Handle network error
        AppConstants.hideProgress()
        Log.e("Error", "Network request failed: ${throwable.message}")
    }
}
