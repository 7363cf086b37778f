// Stand-in for the meeting SDK's file sharing screen, which is not part of this app: opening it is logged.
package us.zoom.proguard;

public final class ShareFileTabletLauncher {
    private ShareFileTabletLauncher() {
    }

    public static void show(androidx.fragment.app.FragmentManager fm, String resultTarget, android.os.Bundle args, boolean e1, boolean e2, boolean secured, int mode, boolean integration, int requestCode, boolean canForward, boolean e3) {
        SdkScreens.open("file sharing", args);
    }
}
