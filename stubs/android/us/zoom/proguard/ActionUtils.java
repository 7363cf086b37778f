// Stand-in for the meeting SDK's actions on a link or number: open it in the browser, or dial it.
package us.zoom.proguard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import us.zoom.uicommon.activity.ZMActivity;

public final class ActionUtils {
    private ActionUtils() {
    }

    public static void openUrl(Context context, String url) {
        if (context == null || url == null || url.isEmpty()) return;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            ExceptionReporter.report(e);
        }
    }

    public static void openLink(Context context, String url) {
        openUrl(context, url);
    }

    public static void callPhoneNumber(ZMActivity activity, String number) {
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }
}
