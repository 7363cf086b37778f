// Stand-in for the meeting SDK's presence dot of a contact; with no presence service a contact shows
// as offline (grey).
package com.belrozo.videobox.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;

public class PresenceStateView extends View {
    public PresenceStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resetState() {
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setState(ZmBuddyMetaInfo buddy) {
        setBackgroundColor(buddy == null ? Color.TRANSPARENT : Color.GRAY);
    }
}
