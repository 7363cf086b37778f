// Stand-in for the meeting SDK's key of a session's message retention.
package us.zoom.proguard;

public class StorageTimeParams {
    public final String sessionId;

    private StorageTimeParams(String sessionId) {
        this.sessionId = sessionId;
    }

    public static StorageTimeParams fromSessionId(String sessionId) {
        return new StorageTimeParams(sessionId);
    }
}
