// Stand-in for the meeting SDK's check, before joining a meeting by number, that no call is under way;
// with no meeting engine here it only records the number.
package com.belrozo.videobox.confapp.meeting.premeeting.joinscene;

import android.util.Log;

import us.zoom.uicommon.activity.ZMActivity;

public class ZmCheckExistingCall {
    public ZmCheckExistingCall(ZMActivity activity, long meetingNumber) {
        Log.i("ZmCheckExistingCall", "join meeting " + meetingNumber + ": no meeting engine");
    }
}
