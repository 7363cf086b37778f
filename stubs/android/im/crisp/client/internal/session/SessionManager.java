// Stand-in for the chat SDK's session holder: no chat session is ever opened here, so it holds none.
package im.crisp.client.internal.session;

import im.crisp.client.internal.model.SessionData;

public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    private final SessionData sessionData = null;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public SessionData getSessionData() {
        return sessionData;
    }
}
