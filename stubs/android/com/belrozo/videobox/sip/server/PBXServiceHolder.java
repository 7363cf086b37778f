// Stand-in for the meeting SDK's phone-system (PBX) services; this app has none, so no message service.
package com.belrozo.videobox.sip.server;

public class PBXServiceHolder {
    /** The phone-system message service: which contact is the user. */
    public interface MessageDataApi {
        boolean isSelfContact(String jid);
    }

    private static final PBXServiceHolder INSTANCE = new PBXServiceHolder();

    public static PBXServiceHolder getInstance() {
        return INSTANCE;
    }

    public MessageDataApi getMessageDataApi() {
        return null;
    }
}
