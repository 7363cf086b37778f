// Stand-in for the meeting SDK's hold-to-talk button of the chat input.
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;

public class VoiceTalkView extends androidx.appcompat.widget.AppCompatButton {
    public VoiceTalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
