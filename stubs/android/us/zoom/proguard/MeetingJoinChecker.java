// Stand-in for the meeting SDK's checks before joining a meeting (being in a call and the like): with
// no meeting under way, joining may continue.
package us.zoom.proguard;

import android.content.Context;

public final class MeetingJoinChecker {
    public abstract static class Callback {
        public abstract void onContinue();
    }

    private MeetingJoinChecker() {
    }

    public static void check(Context context, Callback callback) {
        if (!CallStateUtils.isInMeeting()) callback.onContinue();
    }
}
