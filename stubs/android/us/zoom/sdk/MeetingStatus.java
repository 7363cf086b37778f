// Stand-in for the meeting SDK's meeting states, as far as this stand-in reaches them.
package us.zoom.sdk;

public enum MeetingStatus {
    MEETING_STATUS_CONNECTING,
    MEETING_STATUS_FAILED
}
