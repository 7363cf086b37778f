package com.app.guniguru.Activity

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.app.guniguru.Common.EmailLookupRequest
import com.app.guniguru.Fragment.FragmentMyEvents
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.exoplayer.ExoPlayerActivity
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.google.android.exoplayer2.SimpleExoPlayer
import com.pdv.guniguru.R
import com.belrozo.videobox.view.mm.MMRemindersFragment
import player.AppState
import player.PlaybackSpeedListener
import us.zoom.proguard.cq
import us.zoom.proguard.j30
import us.zoom.proguard.js
import us.zoom.proguard.mb0
import us.zoom.proguard.nz
import ui.AppConstants

// clickKind selects which target's click handling runs
class ClickDispatcher(val target: Any, val clickKind: Int) : View.OnClickListener {

    /**
     * One listener class serves many targets, so target must be the type that clickKind's branch
     * casts to, or the click throws ClassCastException.
     */
    override fun onClick(v: View) {
        when (this.clickKind) {
            0 -> {
                val instance = target as ActivityResendActivationMail
                instance.resources.getString(R.string.please_wait)
                AppConstants.showProgress(instance)
                // The email is read from the activity when the click happens, so edits made before
                // the tap are included.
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
                // mode is set before loadEvents so the reload uses the completed filter; the
                // header text and dropdown live on MainActivity's shared fields.
                val str = "completed"
                instance1.mode = str
                MainActivity.filterDropdownLayout.visibility = View.GONE
                MainActivity.selectedTab.setText(instance1.resources.getString(R.string.Completed))
                instance1.loadEvents()
            }
            3 -> {
                val instance2 = target as ExoPlayerActivity
                val exoPlayer: SimpleExoPlayer? = instance2.player
                // No dialog opens while player is null, so a tap before the player exists does
                // nothing.
                if (exoPlayer != null) {
                    val builder = AlertDialog.Builder(instance2)
                    // The checked item comes from AppState.selectedIndex, and a pick goes to a
                    // PlaybackSpeedListener bound to this player.
                    builder.setTitle(instance2.getString(R.string.playback_speed))
                        .setSingleChoiceItems(
                            AppState.speedLabels,
                            AppState.selectedIndex,
                            PlaybackSpeedListener(exoPlayer, 0)
                        )
                        .show()
                }
            }
            4 -> {
                val instance4 = target as WebDialog
                WebDialog.a(instance4, v)
            }
            5 -> {
                val instance5 = target as DeviceAuthDialog
                DeviceAuthDialog.e(instance5, v)
            }
            6 -> {
                val instance6 = target as MMRemindersFragment
                MMRemindersFragment.m(instance6, v)
            }
            7 -> {
                val instance7 = target as im.crisp.client.internal.u.a_2
                im.crisp.client.internal.u.a_2.a(instance7, v)
            }
            8 -> {
                val instance8 = target as cq
                cq.f_2.b(instance8, v)
            }
            9 -> {
                val instance9 = target as j30
                j30.e(instance9, v)
            }
            10 -> {
                val instance10 = target as js
                js.e(instance10, v)
            }
            11 -> {
                val instance11 = target as mb0
                mb0.d(instance11, v)
            }
            else -> {
                // Every clickKind not matched above, including negative values and values above
                // 10, lands here and needs an nz target.
                val instance12 = target as nz
                nz.e(instance12, v)
            }
        }
    }
}
