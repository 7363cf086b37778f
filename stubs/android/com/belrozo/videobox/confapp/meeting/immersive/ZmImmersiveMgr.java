// Stand-in for the meeting SDK's immersive-scene manager: the layouts known and the scene page shown.
package com.belrozo.videobox.confapp.meeting.immersive;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.confapp.meeting.immersive.model.CustomLayout;

public class ZmImmersiveMgr {
    /** The scene data: the custom layout in use. */
    public static class DataMgr {
        private final CustomLayout customLayout = new CustomLayout();

        public CustomLayout getCustomLayout() {
            return customLayout;
        }
    }

    private static final ZmImmersiveMgr INSTANCE = new ZmImmersiveMgr();
    private final DataMgr dataMgr = new DataMgr();
    private Fragment currentResumedFragment;

    public static ZmImmersiveMgr getInstance() {
        return INSTANCE;
    }

    public DataMgr getDataMgr() {
        return dataMgr;
    }

    public void setCurrentResumedFragment(Fragment fragment) {
        currentResumedFragment = fragment;
    }
}
