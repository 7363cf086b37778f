package deeplink;

import android.content.SharedPreferences;

/**
 * The post-login redirect store: a screen opened from a link while logged out saves here what
 * to open, and MainActivity runs it once after login. GuniGuruApp opens the preferences and the
 * one shared editor.
 */
public final class PrefsWriter {

    public static SharedPreferences deepLinkPrefs;
    public static SharedPreferences.Editor deepLinkEditor;

    public static void putString(String key, String value) {
        deepLinkEditor.putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        deepLinkEditor.putBoolean(key, value).apply();
    }

    /** Called once the saved redirect has run, so it runs only once. */
    public static void resetRedirect() {
        deepLinkEditor.clear().apply();
    }

    public static void clear() {
        deepLinkEditor.clear().apply();
    }
}
