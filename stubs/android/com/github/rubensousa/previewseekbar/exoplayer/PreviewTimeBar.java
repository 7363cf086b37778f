// Stand-in for PreviewSeekBar's PreviewTimeBar: ExoPlayer's own time bar under the name that the
// player screens look up at exo_progress. It shows no preview frames.
package com.github.rubensousa.previewseekbar.exoplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public class PreviewTimeBar extends DefaultTimeBar {

    public PreviewTimeBar(Context context) {
        super(context);
    }

    public PreviewTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
