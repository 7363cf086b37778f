// Test helper: the meeting SDK stand-in's MeetingService, keeping the join request it was handed.
package us.zoom.sdk;

import android.content.Context;

import java.lang.reflect.Field;

public final class JoinRecorder extends MeetingService {

    public volatile JoinMeetingParams joined;

    /** Puts a recorder in place of the SDK's meeting service (null: takes it out again). */
    public static JoinRecorder install(boolean on) throws ReflectiveOperationException {
        JoinRecorder recorder = on ? new JoinRecorder() : null;
        Field service = ZoomSDK.class.getDeclaredField("meetingService");
        service.setAccessible(true);
        service.set(ZoomSDK.getInstance(), recorder);
        return recorder;
    }

    @Override
    public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        joined = params;
        return super.joinMeetingWithParams(context, params, options);
    }
}
