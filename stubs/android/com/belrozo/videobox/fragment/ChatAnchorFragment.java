// Stand-in for the meeting SDK's chat screen opened at one message; the chat screen is not part of this
// app, so it only logs the anchor.
package com.belrozo.videobox.fragment;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.view.mm.MMContentMessageAnchorInfo;

public class ChatAnchorFragment {
    public static void showAsActivity(Fragment from, MMContentMessageAnchorInfo anchor, boolean fromReminder, int requestCode) {
        Log.i("ChatAnchorFragment", "open chat at " + anchor);
    }
}
