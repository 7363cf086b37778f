// Stand-in for the meeting SDK's device checks: a screen of at least 600dp on its short side is a
// tablet (a large screen).
package us.zoom.proguard;

import android.content.Context;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isTablet(Context context) {
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLargeScreen(Context context) {
        return isTablet(context);
    }
}
