// Stand-in for the meeting SDK's locale helper.
package us.zoom.proguard;

import java.util.Locale;

public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static Locale getLocalDefault() {
        return Locale.getDefault();
    }
}
