// Stand-in for the meeting SDK's MeetingService: a join request is checked and reported to the
// listeners as connecting, then failed, since no meeting server can be reached here. Joins nothing.
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MeetingService {

    // The error code sent with the failed status: the meeting could not be reached.
    private static final int MEETING_ERROR_UNREACHABLE = 1;

    private final List<MeetingServiceListener> listeners = new CopyOnWriteArrayList<>();

    MeetingService() {
    }

    public void addListener(MeetingServiceListener listener) {
        listeners.add(listener);
    }

    /**
     * Returns ZOOM_ERROR_INVALID_ARGUMENTS for a request without a meeting number, otherwise 0 and
     * reports the outcome on the main thread, so a listener added right after this call hears it.
     */
    public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        if (context == null || params == null || TextUtils.isEmpty(params.meetingNo)) {
            return ZoomError.ZOOM_ERROR_INVALID_ARGUMENTS;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> report(MeetingStatus.MEETING_STATUS_CONNECTING, 0));
        main.post(() -> report(MeetingStatus.MEETING_STATUS_FAILED, MEETING_ERROR_UNREACHABLE));
        return 0;
    }

    private void report(MeetingStatus newStatus, int errorCode) {
        for (MeetingServiceListener listener : listeners) {
            listener.onMeetingStatusChanged(newStatus, errorCode, 0);
        }
    }
}
