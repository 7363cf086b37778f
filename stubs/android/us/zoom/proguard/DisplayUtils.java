// Stand-in for the meeting SDK's display-size helper.
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static Point getDisplaySize(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        return new Point(m.widthPixels, m.heightPixels);
    }
}
