// Stand-in for the meeting SDK's contact card: a contact's id and name and what kind of contact it is.
package com.belrozo.videobox.model;

import com.belrozo.videobox.ptapp.mm.ZoomBuddy;

import java.io.Serializable;

public class ZmBuddyMetaInfo implements Serializable {
    private final String jid;
    private final String screenName;
    private final boolean personalContact;
    private final boolean sharedGlobalDirectory;

    public ZmBuddyMetaInfo(String jid, String screenName, boolean personalContact, boolean sharedGlobalDirectory) {
        this.jid = jid;
        this.screenName = screenName;
        this.personalContact = personalContact;
        this.sharedGlobalDirectory = sharedGlobalDirectory;
    }

    public static ZmBuddyMetaInfo fromZoomBuddy(ZoomBuddy buddy) {
        return buddy == null ? null : new ZmBuddyMetaInfo(buddy.getJid(), buddy.getScreenName(), false, false);
    }

    public String getJid() {
        return jid;
    }

    public String getScreenName() {
        return screenName;
    }

    public boolean isPersonalContact() {
        return personalContact;
    }

    public boolean isSharedGlobalDirectory() {
        return sharedGlobalDirectory;
    }
}
