// Stand-in for the meeting SDK's entry point: initialize checks its arguments and answers the
// listener; after that it hands out a MeetingService that joins nothing.
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class ZoomSDK {

    private static final ZoomSDK INSTANCE = new ZoomSDK();

    private MeetingService meetingService;

    private ZoomSDK() {
    }

    public static ZoomSDK getInstance() {
        return INSTANCE;
    }

    /** Answers the listener on the main thread, as the SDK does once it has started. */
    public void initialize(Context context, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        boolean valid = context != null && params != null
                && !TextUtils.isEmpty(params.appKey) && !TextUtils.isEmpty(params.appSecret);
        if (valid && meetingService == null) {
            meetingService = new MeetingService();
        }
        int result = valid ? ZoomError.ZOOM_ERROR_SUCCESS : ZoomError.ZOOM_ERROR_INVALID_ARGUMENTS;
        new Handler(Looper.getMainLooper()).post(() -> listener.onZoomSDKInitializeResult(result, 0));
    }

    /** Null until initialize has succeeded. */
    public MeetingService getMeetingService() {
        return meetingService;
    }
}
