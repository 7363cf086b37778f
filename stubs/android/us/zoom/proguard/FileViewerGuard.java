// Stand-in for the meeting SDK's check before opening a file: it needs a screen and a file id.
package us.zoom.proguard;

import android.app.Activity;

public final class FileViewerGuard {
    private FileViewerGuard() {
    }

    public static boolean canOpen(Activity activity, String webFileId) {
        return activity != null && webFileId != null && !webFileId.isEmpty();
    }
}
