// Stand-in for the meeting SDK's SMS screen, which is not part of this app: it opens the phone's own
// messaging app for the numbers.
package com.belrozo.videobox;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import us.zoom.uicommon.activity.ZMActivity;

public class PBXSMSActivity {
    public static void show(ZMActivity activity, ArrayList<String> numbers) {
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + String.join(",", numbers))));
    }
}
