// Stand-in for the meeting SDK's chat contact: its id, name and account status (0: active).
package com.belrozo.videobox.ptapp.mm;

public class ZoomBuddy {
    private final String jid;
    private final String screenName;
    private final int accountStatus;

    public ZoomBuddy(String jid, String screenName, int accountStatus) {
        this.jid = jid;
        this.screenName = screenName;
        this.accountStatus = accountStatus;
    }

    public String getJid() {
        return jid;
    }

    public String getScreenName() {
        return screenName;
    }

    public int getAccountStatus() {
        return accountStatus;
    }
}
