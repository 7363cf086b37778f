// Stand-in for the meeting SDK's forward of message screen, which is not part of this app: opening it is logged.
package us.zoom.proguard;

public final class ForwardMessageDialog {
    private ForwardMessageDialog() {
    }

    public static void show(androidx.fragment.app.FragmentManager fm, java.util.ArrayList<String> sessionIds, String messageId, String messageSessionId, androidx.fragment.app.Fragment resultTarget, int requestCode) {
        SdkScreens.open("forward of message", messageId, sessionIds);
    }
}
