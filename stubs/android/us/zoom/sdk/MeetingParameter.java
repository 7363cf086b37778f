// Stand-in for the meeting SDK's meeting details, sent to listeners once a meeting is reached.
package us.zoom.sdk;

public class MeetingParameter {
    public String meeting_host;
}
