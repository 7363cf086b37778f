// Stand-in for the meeting SDK's usage-event tracker: events go to the log only.
package com.belrozo.videobox.ptapp;

import android.util.Log;

public final class ZoomLogEventTracking {
    private static final String TAG = "ZoomLogEventTracking";

    private ZoomLogEventTracking() {
    }

    public static void eventTrackIntegrationFileShare(int integrationType, boolean isLink, boolean isThirdFileStorage) {
        Log.i(TAG, "integration file share " + integrationType + " " + isLink + " " + isThirdFileStorage);
    }

    public static void eventTrackOpenContent(boolean isGroup) {
        Log.i(TAG, "open content, group " + isGroup);
    }

    public static void eventTrackReminderDone(long timeout) {
        Log.i(TAG, "reminder done " + timeout);
    }

    public static void eventTrackReminderTabs(int tab) {
        Log.i(TAG, "reminder tab " + tab);
    }

    public static void eventTrackWhiteboardPreview(String source) {
        Log.i(TAG, "whiteboard preview from " + source);
    }

    public static void eventTrackWhiteboardPreview(int location, int element) {
        Log.i(TAG, "whiteboard preview " + location + " " + element);
    }
}
