// Stand-in for the meeting SDK's time of a chat message: the time of day for today, else the date.
package us.zoom.proguard;

import android.content.Context;
import android.text.format.DateUtils;

public final class TimeFormatHelper {
    private TimeFormatHelper() {
    }

    public static String formatMessageTime(Context context, long time) {
        int flags = DateUtils.isToday(time) ? DateUtils.FORMAT_SHOW_TIME : DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME;
        return DateUtils.formatDateTime(context, time, flags);
    }
}
