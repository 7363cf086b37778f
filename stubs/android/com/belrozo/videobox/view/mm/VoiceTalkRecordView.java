// Stand-in for the meeting SDK's recording indicator of the chat input.
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class VoiceTalkRecordView extends LinearLayout {
    public VoiceTalkRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
