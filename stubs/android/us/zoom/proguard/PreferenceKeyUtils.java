// Stand-in for the meeting SDK's per-user preference keys; there is one user here.
package us.zoom.proguard;

public final class PreferenceKeyUtils {
    private PreferenceKeyUtils() {
    }

    public static String getUserKey(String key) {
        return "user_" + key;
    }
}
