// Stand-in for the meeting SDK's EventBus request to open a link tapped in a chat session.
package us.zoom.proguard;

public class OpenLinkEvent {
    public final String url;
    public final String sessionId;

    public OpenLinkEvent(String url, String sessionId) {
        this.url = url;
        this.sessionId = sessionId;
    }
}
