// Stand-in for the meeting SDK's thread-comments screen; the screen itself is not part of this app,
// so opening it only records the anchor it would open at.
package com.belrozo.videobox.view.mm;

import androidx.fragment.app.Fragment;

public class CommentsFragment extends Fragment {
    public static void showAsActivity(Fragment from, MMContentMessageAnchorInfo anchor) {
        android.util.Log.i("CommentsFragment", "thread comments of " + anchor);
    }
}
