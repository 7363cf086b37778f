// Stand-in for the meeting SDK's one-line text that ends in an ellipsis when too long.
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ZMEllipsisTextView extends AppCompatTextView {
    public ZMEllipsisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
