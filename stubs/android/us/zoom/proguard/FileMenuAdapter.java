// Stand-in for the meeting SDK's adapter of a context menu: a menu list adapter.
package us.zoom.proguard;

import android.content.Context;

import us.zoom.uicommon.adapter.ZMMenuAdapter;

public class FileMenuAdapter<T> extends ZMMenuAdapter<T> {
    public FileMenuAdapter(Context context) {
        super(context, false);
    }
}
