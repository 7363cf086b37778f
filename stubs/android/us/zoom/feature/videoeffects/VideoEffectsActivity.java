// Stand-in for the meeting SDK's video-effects screen: it hosts the effect pages and the camera preview.
package us.zoom.feature.videoeffects;

import us.zoom.feature.video.views.ZmPreviewVideoView;
import us.zoom.uicommon.activity.ZMActivity;

public class VideoEffectsActivity extends ZMActivity {
    private ZmPreviewVideoView previewVideoView;

    public ZmPreviewVideoView getPreviewVideoView() {
        return previewVideoView;
    }
}
