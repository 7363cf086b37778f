// Stand-in for the chat SDK's session data: the session's timestamp.
package im.crisp.client.internal.model;

public class SessionData {
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }
}
