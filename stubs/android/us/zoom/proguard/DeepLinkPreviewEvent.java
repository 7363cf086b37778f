// Stand-in for the meeting SDK's EventBus notice that a chat-link preview in a session changed size.
package us.zoom.proguard;

public class DeepLinkPreviewEvent {
    public final String sessionId;

    public DeepLinkPreviewEvent(String sessionId) {
        this.sessionId = sessionId;
    }
}
