// Stand-in for the meeting SDK's bubble of a preview card: the chat bubble background.
package us.zoom.proguard;

import android.content.Context;

public class PreviewBubbleDrawable extends BubbleDrawable {
    public PreviewBubbleDrawable(Context context, int style, boolean incoming, boolean e1, boolean e2, boolean inThread,
            boolean selected, int radiusDp, int strokeDp) {
        super(context, style, incoming, e1, e2, inThread, selected, radiusDp, strokeDp);
    }
}
