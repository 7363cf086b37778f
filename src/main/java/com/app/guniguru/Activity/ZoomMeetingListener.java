/*
 * Zoom meeting listener that only logs: the meeting host when meeting parameters arrive, and the
 * status name on each status change, ignoring both error codes.
 */
package com.app.guniguru.Activity;

import android.util.Log;

import us.zoom.sdk.MeetingParameter;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;

public final class ZoomMeetingListener implements MeetingServiceListener {
    @Override
    public final void onMeetingParameterNotification(MeetingParameter meetingParameter) {
        String host = meetingParameter.meeting_host;
        Log.e("Zoom", host);
    }

    @Override
    public final void onMeetingStatusChanged(MeetingStatus status, int errorCode, int internalErrorCode) {
        Log.e("Zoom", status.name());
    }
}
