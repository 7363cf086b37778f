// Stand-in for the meeting SDK's message helpers: what a tapped number or link is, where a message's
// files go, and whether a message is still being sent (no chat engine: never).
package us.zoom.proguard;

import android.os.Environment;

import java.io.File;

public final class MessageUtils {
    private MessageUtils() {
    }

    /** A meeting id is 9 to 11 digits. */
    public static boolean isMeetingId(String s) {
        return s != null && s.matches("\\d{9,11}");
    }

    /** A phone or meeting number: an optional "+" and 3 to 15 digits. */
    public static boolean isMeetingNumber(String s) {
        return s != null && s.matches("\\+?\\d{3,15}");
    }

    public static boolean isEmergencyNumber(String s) {
        return "911".equals(s) || "112".equals(s) || "999".equals(s) || "000".equals(s);
    }

    /** A chat link: a zoom.us address with a "/launch/chat" path. */
    public static boolean isDeepLink(String url) {
        return url != null && url.contains("zoom.us/launch/chat");
    }

    public static boolean isMessageSending(String messageId) {
        return false;
    }

    public static boolean isMessageSendFailed(String messageId) {
        return false;
    }

    public static File getGiphyFile(String giphyId) {
        return null;
    }

    public static String getDownloadPath(String sessionId, String messageId, long fileIndex) {
        return new File(Environment.getExternalStorageDirectory(), "chat/" + sessionId + "/" + messageId + "_" + fileIndex).getPath();
    }
}
