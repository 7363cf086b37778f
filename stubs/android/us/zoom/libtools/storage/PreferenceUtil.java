// Stand-in for the meeting SDK's preference store: the app's default shared preferences.
package us.zoom.libtools.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrozo.videobox.VideoBoxApplication;

public final class PreferenceUtil {
    private PreferenceUtil() {
    }

    private static SharedPreferences prefs() {
        return VideoBoxApplication.getNonNullInstance().getSharedPreferences("zm_preferences", Context.MODE_PRIVATE);
    }

    public static boolean readBooleanValue(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void saveBooleanValue(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
