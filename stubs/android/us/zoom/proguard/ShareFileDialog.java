// Stand-in for the meeting SDK's share of message screen, which is not part of this app: opening it is logged.
package us.zoom.proguard;

public final class ShareFileDialog {
    private ShareFileDialog() {
    }

    public static void show(androidx.fragment.app.FragmentManager fm, java.util.ArrayList<String> sessionIds, String fileId, String text, String messageId, String messageSessionId, Object zoomFile, int requestCode) {
        SdkScreens.open("share of message", messageId, sessionIds);
    }
}
