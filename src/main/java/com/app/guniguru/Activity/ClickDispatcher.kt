/*
 * Routes a view click to one of four handlers, chosen by clickKind, after casting target to the
 * type that handler needs. The handlers resend a verification email, close an alert dialog, switch
 * the events list to completed ones, or open a playback speed picker for the video player. A
 * target of the wrong type makes the cast throw at click time, and any other clickKind value does
 * nothing.
 */
package com.app.guniguru.Activity

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.app.guniguru.Common.EmailLookupRequest
import com.app.guniguru.Fragment.FragmentMyEvents
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.exoplayer.ExoPlayerActivity
import com.google.android.exoplayer2.SimpleExoPlayer
import com.pdv.guniguru.R
import player.AppState
import player.PlaybackSpeedListener
import ui.AppConstants

// clickKind selects which target's click handling runs
class ClickDispatcher(val target: Any, val clickKind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (this.clickKind) {
            0 -> {
                val instance = target as ActivityResendActivationMail
                instance.resources.getString(R.string.please_wait)
                AppConstants.showProgress(instance)
                // Case 0 sends the screen's email, and ResendMailCallback hides the progress shown
                // above.
                val singleton = EmailLookupRequest(instance.email)
                GuniGuruApp.apiService
                    .sendVerifyEmail(singleton)
                    .enqueue(ResendMailCallback(instance))
            }
            1 -> {
                val dialog = target as AlertDialog
                dialog.dismiss()
            }
            2 -> {
                val instance1 = target as FragmentMyEvents
                val str = "completed"
                instance1.mode = str
                // Case 2 hides the shared filter dropdown and relabels the tab, and mode is
                // already set when loadEvents runs.
                MainActivity.filterDropdownLayout.visibility = View.GONE
                MainActivity.selectedTab.setText(instance1.resources.getString(R.string.Completed))
                instance1.loadEvents()
            }
            3 -> {
                val instance2 = target as ExoPlayerActivity
                val exoPlayer: SimpleExoPlayer? = instance2.player
                // Case 3 opens the picker only once the activity's player exists. The list starts
                // at AppState.selectedIndex, and PlaybackSpeedListener applies the choice.
                if (exoPlayer != null) {
                    val builder = AlertDialog.Builder(instance2)
                    builder.setTitle(instance2.getString(R.string.playback_speed))
                        .setSingleChoiceItems(
                            AppState.speedLabels,
                            AppState.selectedIndex,
                            PlaybackSpeedListener(exoPlayer, 0)
                        )
                        .show()
                }
            }
        }
    }
}
