// Stand-in for the meeting SDK's session picker screen, which is not part of this app: opening it is logged.
package us.zoom.proguard;

public final class SelectSessionTabletFragment {
    private SelectSessionTabletFragment() {
    }

    public static void show(androidx.fragment.app.FragmentManager fm, String resultTarget, android.os.Bundle args, boolean forwarding, boolean showContacts, boolean showGroups, int requestCode, boolean showChannels, boolean multiSelection) {
        SdkScreens.open("session picker", requestCode);
    }
}
