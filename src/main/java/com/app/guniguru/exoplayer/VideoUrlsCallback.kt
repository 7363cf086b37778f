/*
 * Handles the API reply to the resolution URL request made in ExoPlayerActivity.onCreate. On
 * success it refills the activity's resolutionUrls and builds the resolution spinner from its
 * keys. Error replies are parsed for a JSON "error" field and shown as a dialog or a toast, and
 * any exception thrown inside onResponse ends in a generic toast.
 */
package com.app.guniguru.exoplayer

import android.app.AlertDialog
import android.util.Log

import com.app.guniguru.Activity.DismissDialogClickListener
import com.app.guniguru.Models.VideoUrlsResponse

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.StringUtils
import ui.AppConstants

/**
 * initialPosition is forwarded unchanged to setupResolutionSpinner as the playback position.
 */
class VideoUrlsCallback(
    private val activity: ExoPlayerActivity,
    private val initialPosition: Long?
) : Callback<VideoUrlsResponse> {

    override fun onResponse(call: Call<VideoUrlsResponse>, response: Response<VideoUrlsResponse>) {
        try {
            AppConstants.hideProgress()
            if (response.isSuccessful && response.body() != null) {
                val videoUrlsResponse = response.body()!!
                val message = videoUrlsResponse.message
                val urls = videoUrlsResponse.urls
                Log.e("VideoUrl azureGetVideoUrls", urls.toString())
                val saveProgress = false
                val finishOnSelect = false

                // The map is cleared first so labels from an earlier reply do not linger. The
                // "main" entry is skipped. For example, {main, 720p, 360p} gives the spinner 720p
                // and 360p, which are then sorted.
                activity.resolutionUrls.clear()
                for ((resolution, url) in urls) {
                    if (!resolution.equals("main")) {
                        activity.resolutionUrls[resolution] = url
                        println("Resolution: $resolution, URL: $url")
                    }
                }
                val resolutions = ArrayList(activity.resolutionUrls.keys)

                // Both boolean flags passed to the spinner setup are false.
                ExoPlayerActivity.setupResolutionSpinner(activity, resolutions, saveProgress, finishOnSelect, initialPosition)
            } else {
                AppConstants.hideProgress()
                val errorBody = response.errorBody()?.string()
                if (errorBody != null) {
                    // A body that is not JSON is treated as one without an "error" field.
                    val jsonObject = try { JSONObject(errorBody) } catch (je: JSONException) { JSONObject() }
                    val errorMessage: String
                    if (jsonObject.has("error")) {
                        errorMessage = jsonObject.getString("error")
                        // The match is exact and case-sensitive. Only "Media not found" opens the
                        // alert dialog, and every other message becomes a toast.
                        if ("Media not found".equals(errorMessage)) {
                            AlertDialog.Builder(activity)
                                .setTitle("Media not found")
                                .setMessage("The media you are trying to access cannot be found.")
                                .setPositiveButton(android.R.string.ok, DismissDialogClickListener(3))
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show()
                        } else {
                            AppConstants.showToast(activity.activityRef, errorMessage)
                        }

                    } else {
                        errorMessage = "Unknown error occurred"
                        AppConstants.showToast(activity.activityRef, errorMessage)
                    }
                }
                // Runs for every unsuccessful response, including one with no error body.
                StringUtils.runInBackground(activity.activityRef, response)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            AppConstants.showToast(activity.activityRef, "Unknown error occurred")
        }
    }

    override fun onFailure(call: Call<VideoUrlsResponse>, t: Throwable) {
        // On network failure only the progress indicator is hidden and the failure is logged. The
        // spinner is never filled.
        AppConstants.hideProgress()
        Log.e("Error", "Network request failed: " + t.message)
    }


}
