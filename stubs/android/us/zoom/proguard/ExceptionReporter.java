// Stand-in for the meeting SDK's crash reporter: reports go to the log.
package us.zoom.proguard;

import android.util.Log;

public final class ExceptionReporter {
    private ExceptionReporter() {
    }

    public static void report(Throwable t) {
        Log.w("ExceptionReporter", t);
    }

    public static void reportException(Throwable t) {
        report(t);
    }
}
