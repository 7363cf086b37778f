// Stand-in for the meeting SDK's screen-size helper: the display's size, long side first in landscape.
package us.zoom.proguard;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DisplayHelper {
    private DisplayHelper() {
    }

    public static IconScaler.ScreenSize getScreenSize(Context context, boolean portrait) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        int small = Math.min(m.widthPixels, m.heightPixels);
        int large = Math.max(m.widthPixels, m.heightPixels);
        return portrait ? new IconScaler.ScreenSize(small, large) : new IconScaler.ScreenSize(large, small);
    }
}
