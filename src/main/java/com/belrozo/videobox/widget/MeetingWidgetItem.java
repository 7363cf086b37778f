/*
 * Holds one meeting's join URL, topic, start time and duration as an immutable Serializable value.
 * The duration is stored in minutes and returned in milliseconds, while the start time is returned
 * as given. The URL and topic may be null.
 */
package com.belrozo.videobox.widget;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class MeetingWidgetItem implements Serializable {
    private static final int MS_PER_MINUTE = 60000;

    private final int mDuration;

    private final String mJoinMeetingUrl;

    private final long mStartTime;

    private final String mTopic;

    public MeetingWidgetItem(@Nullable String joinMeetingUrl, @Nullable String topic, long startTime, int duration) {
        this.mJoinMeetingUrl = joinMeetingUrl;
        this.mTopic = topic;
        this.mStartTime = startTime;
        this.mDuration = duration;
    }

    public long getDuration() {
        // Widening to long before multiplying keeps large minute counts from overflowing int; for
        // example, 45 minutes gives 2,700,000 ms.
        return ((long) this.mDuration) * 60000;
    }

    @Nullable
    public String getJoinMeetingUrl() {
        return this.mJoinMeetingUrl;
    }

    public long getStartTime() {
        return this.mStartTime;
    }

    public String getTopic() {
        return this.mTopic;
    }
}
