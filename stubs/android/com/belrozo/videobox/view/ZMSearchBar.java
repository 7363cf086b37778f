// Stand-in for the meeting SDK's search bar: a box that opens search when tapped.
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ZMSearchBar extends LinearLayout {
    public ZMSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
