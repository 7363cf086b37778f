// Stand-in for the meeting SDK's row of emoji reactions under a chat message; with no reactions in
// the stand-in message it stays hidden.
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.belrozo.videobox.view.mm.MMMessageItem;

public class ReactionLabelsView extends LinearLayout {
    public interface OnClickReactionLabelListener {
        void onClickReactionLabel(View view, MMMessageItem item);
    }

    public ReactionLabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindReactions(MMMessageItem item, OnClickReactionLabelListener listener) {
        setVisibility(View.GONE);
    }
}
