// Stand-in for the meeting SDK's immersive-scene video surface. With no meeting engine it renders no
// video; it keeps its canvas and whether it runs.
package com.belrozo.videobox.confapp.meeting.immersive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.belrozo.videobox.confapp.meeting.immersive.model.CustomCanvas;
import com.belrozo.videobox.view.video.VideoRenderer;

public class ZmImmersiveVideoView extends View {
    private CustomCanvas customCanvas;
    private boolean running;

    public ZmImmersiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Context context, VideoRenderer.Type type, boolean transparent) {
    }

    public CustomCanvas getCustomCanvas() {
        return customCanvas;
    }

    public void setCustomCanvas(CustomCanvas canvas) {
        customCanvas = canvas;
    }

    public void updateCanvas(CustomCanvas canvas) {
        customCanvas = canvas;
        invalidate();
    }

    /** The render group of this view's units: one group per view. */
    public int getGroupIndex() {
        return getId();
    }

    public void startRunning() {
        running = true;
    }

    public void stopRunning(boolean clearSurfaceViewBackground) {
        running = false;
    }

    public void release() {
        running = false;
        customCanvas = null;
    }
}
