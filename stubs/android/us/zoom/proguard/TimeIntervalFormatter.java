// Stand-in for the meeting SDK's text of a retention period, e.g. "1 year 2 months" or "30 days".
package us.zoom.proguard;

import android.content.Context;

public final class TimeIntervalFormatter {
    private TimeIntervalFormatter() {
    }

    public static String format(Context context, int years, int months, int days) {
        StringBuilder b = new StringBuilder();
        append(b, years, "year");
        append(b, months, "month");
        append(b, days, "day");
        return b.toString();
    }

    private static void append(StringBuilder b, int n, String unit) {
        if (n <= 0) return;
        if (b.length() > 0) b.append(' ');
        b.append(n).append(' ').append(unit).append(n == 1 ? "" : "s");
    }
}
