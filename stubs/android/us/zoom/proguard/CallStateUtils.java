// Stand-in for the meeting SDK's call state: no meeting engine and no phone system, so not in a meeting
// and no SMS.
package us.zoom.proguard;

public final class CallStateUtils {
    private CallStateUtils() {
    }

    public static boolean isInMeeting() {
        return false;
    }

    public static boolean isPbxSmsEnabled() {
        return false;
    }
}
