// Stand-in for the meeting SDK's chat-link manager. With no chat engine a link decodes to nothing and
// following one does nothing.
package com.belrozo.videobox.ptapp.mm;

public class DeepLinkV2Manager {
    public String decodeLink(String link) {
        return null;
    }

    public boolean followLink(String link) {
        return false;
    }

    public void setNotifyRequestHandler() {
    }
}
