// Stand-in for the meeting SDK's pointer to a message to scroll a chat to.
package com.belrozo.videobox.view.mm;

import java.io.Serializable;

public class MMContentMessageAnchorInfo implements Serializable {
    private String sessionId;
    private String msgGuid;
    private long sendTime;
    private boolean comment;
    private String thrId;
    private long thrSvr;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setMsgGuid(String msgGuid) {
        this.msgGuid = msgGuid;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public void setThrId(String thrId) {
        this.thrId = thrId;
    }

    public void setThrSvr(long thrSvr) {
        this.thrSvr = thrSvr;
    }

    @Override
    public String toString() {
        return sessionId + "/" + msgGuid + "@" + sendTime + (comment ? " in thread " + thrId + "@" + thrSvr : "");
    }
}
