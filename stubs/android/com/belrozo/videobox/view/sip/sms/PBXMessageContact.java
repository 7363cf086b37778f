// Stand-in for the meeting SDK's member of an SMS conversation: a number, its type and the contact
// behind it, if any.
package com.belrozo.videobox.view.sip.sms;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;

public class PBXMessageContact {
    private final String displayPhoneNumber;
    private final String numberType;
    private final String displayName;
    private final String forwardName;
    private final ZmBuddyMetaInfo item;
    private final boolean self;

    public PBXMessageContact(String displayPhoneNumber, String numberType, String displayName, String forwardName,
            ZmBuddyMetaInfo item, boolean self) {
        this.displayPhoneNumber = displayPhoneNumber;
        this.numberType = numberType;
        this.displayName = displayName;
        this.forwardName = forwardName;
        this.item = item;
        this.self = self;
    }

    public String getDisplayPhoneNumber() {
        return displayPhoneNumber;
    }

    public String getNumberType() {
        return numberType;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The contact's name, else the number. */
    public String getScreenName() {
        return displayName == null || displayName.isEmpty() ? displayPhoneNumber : displayName;
    }

    public String getForwardName() {
        return forwardName;
    }

    public ZmBuddyMetaInfo getItem() {
        return item;
    }

    public boolean isSelf() {
        return self;
    }
}
