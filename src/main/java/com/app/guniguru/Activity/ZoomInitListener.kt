/*
 * Reacts to the Zoom SDK's initialization result for MyEventDetailActivity. On success it joins
 * the event's meeting without a Zoom login, using the user's name as the display name, and
 * registers a ZoomMeetingListener on the meeting service. Any other result, or an expired auth
 * identity, only hides the progress indicator.
 */
package com.app.guniguru.Activity

import android.util.Log
import com.app.guniguru.GuniGuruApp
import us.zoom.sdk.JoinMeetingOptions
import us.zoom.sdk.JoinMeetingParam4WithoutLogin
import us.zoom.sdk.JoinMeetingParams
import us.zoom.sdk.ZoomError
import us.zoom.sdk.ZoomSDK
import us.zoom.sdk.ZoomSDKInitializeListener
import ui.AppConstants

class ZoomInitListener(val activity: MyEventDetailActivity) : ZoomSDKInitializeListener
{
    override fun onZoomSDKInitializeResult(errorCode: Int, internalErrorCode: Int) {
        AppConstants.hideProgress()
        Log.e("Zoom", "init$errorCode")
        if (errorCode != ZoomError.ZOOM_ERROR_SUCCESS) {
            return
        }
        val instance = activity

        val applicationContext = instance.applicationContext
        // eventData must already be set when initialization succeeds, or the !! throws.
        val meetingNo: String = instance.eventData!!.meeting_url
        val meetingPassword = instance.eventData!!.meeting_password
        // All whitespace is stripped from the meeting number, so "123 456 789" becomes
        // "123456789".
        val replace = Regex("\\s").replace(meetingNo, "")
        val meetingService = ZoomSDK.getInstance().meetingService
        val obj: JoinMeetingParams = JoinMeetingParam4WithoutLogin()
        obj.displayName = GuniGuruApp.userData.name
        obj.meetingNo = replace
        obj.password = meetingPassword
        meetingService!!.joinMeetingWithParams(applicationContext, obj, JoinMeetingOptions())
        meetingService.addListener(ZoomMeetingListener())
    }

    override fun onZoomAuthIdentityExpired() {
        AppConstants.hideProgress()
    }
}
