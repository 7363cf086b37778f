// Stand-in for the meeting SDK's in-meeting screen: its top bar height (none here).
package com.belrozo.videobox;

import us.zoom.uicommon.activity.ZMActivity;

public class ConfActivity extends ZMActivity {
    public int getTopBarHeight() {
        return 0;
    }
}
