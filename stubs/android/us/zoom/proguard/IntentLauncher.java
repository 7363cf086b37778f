// Stand-in for the meeting SDK's safe activity start: a missing target is reported, not thrown.
package us.zoom.proguard;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

public final class IntentLauncher {
    private IntentLauncher() {
    }

    public static boolean startActivity(Activity activity, Intent intent) {
        if (activity == null) return false;
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            ExceptionReporter.report(e);
            return false;
        }
    }
}
