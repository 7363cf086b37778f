// Stand-in for the meeting SDK's MIME helper: the type from a file name's extension.
package us.zoom.proguard;

import android.webkit.MimeTypeMap;

public final class MimeTypeUtils {
    private MimeTypeUtils() {
    }

    public static String getMimeTypeFromName(String name) {
        if (name == null || name.lastIndexOf('.') < 0) return null;
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
    }

    public static boolean isVideoMimeType(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
