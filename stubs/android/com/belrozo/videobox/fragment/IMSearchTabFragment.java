// Stand-in for the meeting SDK's chat search screen, which is not part of this app: it only logs the
// search it would open.
package com.belrozo.videobox.fragment;

import android.util.Log;

import androidx.fragment.app.Fragment;

public class IMSearchTabFragment {
    public static void show(Fragment from, int tab, String sessionId) {
        Log.i("IMSearchTabFragment", "search tab " + tab + " in " + sessionId);
    }
}
