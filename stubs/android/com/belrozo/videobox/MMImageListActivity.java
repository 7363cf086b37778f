// Stand-in for the meeting SDK's image browser of a chat; the browser is not part of this app, so
// opening it only logs which images it would show.
package com.belrozo.videobox;

import android.content.Context;
import android.util.Log;

import com.belrozo.videobox.view.mm.MMMessageItem;

import java.util.List;

public class MMImageListActivity {
    public static void show(Context context, String sessionId, String messageXmppId, List<MMMessageItem> items) {
        showAtIndex(context, sessionId, messageXmppId, 0, items);
    }

    public static void showAtIndex(Context context, String sessionId, String messageXmppId, int fileIndex, List<MMMessageItem> items) {
        Log.i("MMImageListActivity", items.size() + " images of " + sessionId + " from " + messageXmppId + "/" + fileIndex);
    }
}
