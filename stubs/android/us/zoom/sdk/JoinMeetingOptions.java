// Stand-in for the meeting SDK's meeting screen options; the app keeps the defaults.
package us.zoom.sdk;

public class JoinMeetingOptions {
}
