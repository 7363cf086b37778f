// Stand-in for the meeting SDK's round progress indicator: a determinate ProgressBar from 0 to 100.
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MessageSimpleCircularProgressView extends ProgressBar {
    public MessageSimpleCircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
