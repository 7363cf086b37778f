// Stand-in for the meeting SDK's suspicious-link warning screen, which is not part of this app: opening it is logged.
package us.zoom.proguard;

public final class SuspiciousLinkDialog {
    private SuspiciousLinkDialog() {
    }

    public static void show(androidx.fragment.app.FragmentManager fm, String sessionId, String url) {
        SdkScreens.open("suspicious-link warning", url);
    }
}
