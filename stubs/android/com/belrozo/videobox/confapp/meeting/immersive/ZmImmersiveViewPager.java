// Stand-in for the meeting SDK's pager that swaps the gallery for the immersive scene.
package com.belrozo.videobox.confapp.meeting.immersive;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import us.zoom.uicommon.activity.ZMActivity;

public class ZmImmersiveViewPager extends FrameLayout {
    private boolean galleryLocked;
    private boolean applied;

    public ZmImmersiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyView(ZMActivity activity) {
        applied = true;
    }

    public void destroyView() {
        applied = false;
    }

    public void lockImmersiveGalleryView(boolean lock) {
        galleryLocked = lock;
    }
}
