// Stand-in for the meeting SDK's toast helper: toasts in the app's context, optionally placed.
package us.zoom.proguard;

import android.widget.Toast;

import com.belrozo.videobox.VideoBoxApplication;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void showToast(String text, int duration) {
        Toast.makeText(VideoBoxApplication.getNonNullInstance(), text, duration).show();
    }

    public static void showToastRes(int textRes, int duration) {
        Toast.makeText(VideoBoxApplication.getNonNullInstance(), textRes, duration).show();
    }

    /** A toast at a Gravity position (17: centre). */
    public static void show(String text, int duration, int gravity) {
        Toast toast = Toast.makeText(VideoBoxApplication.getNonNullInstance(), text, duration);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
