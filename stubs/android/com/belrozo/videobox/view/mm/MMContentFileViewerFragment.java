// Stand-in for the meeting SDK's file viewer screen, which is not part of this app: opening it only
// logs the file it would show.
package com.belrozo.videobox.view.mm;

import android.util.Log;

public class MMContentFileViewerFragment {
    private static final String TAG = "MMContentFileViewer";

    public static void show(Object from, String sessionId, String messageId, String messageXmppId, long fileIndex,
            String webFileId, int requestCode) {
        Log.i(TAG, "view file " + webFileId + " of session " + sessionId);
    }

    public static void showWithOptions(Object from, String sessionId, String messageId, String messageXmppId, long fileIndex,
            String webFileId, int requestCode, boolean showVideoToolbar) {
        show(from, sessionId, messageId, messageXmppId, fileIndex, webFileId, requestCode);
    }
}
