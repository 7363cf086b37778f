// Stand-in for the meeting SDK's menu header: a title line.
package us.zoom.proguard;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class MenuHeaderFactory {
    private MenuHeaderFactory() {
    }

    public static View create(Context context, CharSequence subtitle, CharSequence title) {
        TextView header = new TextView(context);
        int pad = IconScaler.dip2px(context, 16);
        header.setPadding(pad, pad, pad, pad / 2);
        header.setText(subtitle == null ? title : title + "\n" + subtitle);
        return header;
    }
}
