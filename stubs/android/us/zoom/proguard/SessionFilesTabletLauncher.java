// Stand-in for the meeting SDK's session files screen, which is not part of this app: opening it is logged.
package us.zoom.proguard;

public final class SessionFilesTabletLauncher {
    private SessionFilesTabletLauncher() {
    }

    public static void show(androidx.fragment.app.FragmentManager fm, String sessionId, int fileMode, com.belrozo.videobox.model.ZmFolder folder, int requestCode) {
        SdkScreens.open("session files", sessionId, fileMode);
    }
}
