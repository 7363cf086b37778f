// Stand-in for the meeting SDK's chat bubble background: a rounded rectangle, grey for incoming and blue
// for outgoing messages, darker when selected; style 5 (pinned or highlighted) is yellow.
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class BubbleDrawable extends GradientDrawable {
    public BubbleDrawable(Context context, int style, boolean incoming, boolean e1, boolean e2, boolean inThread,
            boolean selected, int radiusDp, int strokeDp) {
        float density = context.getResources().getDisplayMetrics().density;
        int color = style == 5 ? Color.rgb(255, 244, 204) : incoming ? Color.rgb(240, 240, 240) : Color.rgb(214, 233, 255);
        if (selected) color = Color.rgb(Color.red(color) * 9 / 10, Color.green(color) * 9 / 10, Color.blue(color) * 9 / 10);
        setColor(color);
        setCornerRadius(radiusDp * 4 * density);
        setStroke(Math.round(strokeDp * density / 2), Color.rgb(200, 200, 200));
    }
}
