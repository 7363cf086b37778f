// Stand-in for the meeting SDK's camera preview; with no video engine it shows nothing.
package us.zoom.feature.video.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ZmPreviewVideoView extends View {
    public ZmPreviewVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
