// Stand-in for the meeting SDK's menu entries of a link and of a meeting number in a chat message.
package com.belrozo.videobox.fragment;

import us.zoom.uicommon.model.ZMSimpleMenuItem;

public class ChatMenuItems {
    public static class LinkMenuItem extends ZMSimpleMenuItem {
        public LinkMenuItem(String label, int action) {
            super(label, action);
        }
    }

    public static class MeetingNoMenuItem extends ZMSimpleMenuItem {
        public MeetingNoMenuItem(String label, int action) {
            super(label, action);
        }
    }
}
