// Stand-in for the meeting SDK's file forwarding screen, which is not part of this app: opening it is logged.
package us.zoom.proguard;

public final class FileForwardLauncher {
    private FileForwardLauncher() {
    }

    public static void show(androidx.fragment.app.FragmentManager fm, java.util.ArrayList<String> sessionIds, String fileId, String text, String sessionId, String messageId, androidx.fragment.app.Fragment resultTarget, int requestCode) {
        SdkScreens.open("file forwarding", fileId, sessionIds);
    }
}
