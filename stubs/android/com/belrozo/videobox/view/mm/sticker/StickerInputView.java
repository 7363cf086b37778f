// Stand-in for the meeting SDK's emoji and sticker panel of the chat input.
package com.belrozo.videobox.view.mm.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickerInputView extends FrameLayout {
    public StickerInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
