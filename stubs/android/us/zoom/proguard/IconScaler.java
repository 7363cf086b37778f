// Stand-in for the meeting SDK's display helper: dp conversion, display size and orientation.
package us.zoom.proguard;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class IconScaler {
    /** A screen's width and height in pixels. */
    public static class ScreenSize {
        private final int width;
        private final int height;

        public ScreenSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private IconScaler() {
    }

    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /** A view that is gone from its window, or none, can't be updated. */
    public static boolean isViewInvalid(View view) {
        return view == null || view.getContext() == null;
    }
}
