// Stand-in for the meeting SDK's tip display: the tip's message in a dialog, one per tag.
package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;

public final class TipPresenter {
    private TipPresenter() {
    }

    public static void showTip(FragmentManager fm, TipInfo tip) {
        if (fm.findFragmentByTag(tip.tag) == null) SimpleMessageDialog.newInstance(tip.message, false).show(fm, tip.tag);
    }
}
