// Stand-in for the meeting SDK's phone-call (SIP) service, which this app has not: no call, calling off.
package com.belrozo.videobox.sip.server;

public class CmmSIPCallManager {
    private static final CmmSIPCallManager INSTANCE = new CmmSIPCallManager();

    public static CmmSIPCallManager getInstance() {
        return INSTANCE;
    }

    public boolean hasActiveCall() {
        return false;
    }

    public boolean isSipCallEnabled() {
        return false;
    }

    public boolean isSipCallAvailable() {
        return false;
    }
}
