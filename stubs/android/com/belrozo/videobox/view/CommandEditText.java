// Stand-in for the meeting SDK's chat text box.
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

public class CommandEditText extends androidx.appcompat.widget.AppCompatEditText {
    public CommandEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
