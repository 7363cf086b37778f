// Stand-in for the meeting SDK's session picker screen, which is not part of this app: opening it is logged.
package us.zoom.proguard;

public final class SelectSessionFragment {
    private SelectSessionFragment() {
    }

    public static void show(androidx.fragment.app.Fragment from, android.os.Bundle args, boolean forwarding, boolean showContacts, int requestCode, boolean showChannels, boolean multiSelection) {
        SdkScreens.open("session picker", requestCode);
    }
}
