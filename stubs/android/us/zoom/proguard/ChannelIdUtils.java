// Stand-in for the meeting SDK's string helpers: empty tests and null-safe comparisons of ids and texts.
package us.zoom.proguard;

import android.text.TextUtils;

public final class ChannelIdUtils {
    private ChannelIdUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmptyOrNull(CharSequence s) {
        return isEmpty(s);
    }

    /** Empty or only whitespace. */
    public static boolean isEmptyText(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isSameString(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isSame(String a, String b) {
        return isSameString(a, b);
    }

    /** Two ids are the same when both are given and equal. */
    public static boolean isSameId(String a, String b) {
        return a != null && !a.isEmpty() && a.equals(b);
    }
}
