// Stand-in for the meeting SDK's fragment base: an AndroidX Fragment.
package us.zoom.proguard;

import androidx.fragment.app.Fragment;

public class ZmBaseFragment extends Fragment {
}
