// Stand-in for the meeting SDK's join parameters for a user who has not signed in to the SDK.
package us.zoom.sdk;

public class JoinMeetingParam4WithoutLogin extends JoinMeetingParams {
}
