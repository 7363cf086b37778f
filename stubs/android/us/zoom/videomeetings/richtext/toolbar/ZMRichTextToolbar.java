// Stand-in for the meeting SDK's text-format toolbar of the chat input.
package us.zoom.videomeetings.richtext.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ZMRichTextToolbar extends LinearLayout {
    public ZMRichTextToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
