// Stand-in for the meeting SDK's file sharing screen, which is not part of this app: opening it is logged.
package us.zoom.proguard;

public final class ShareFileFragmentLauncher {
    private ShareFileFragmentLauncher() {
    }

    public static void show(androidx.fragment.app.Fragment from, android.os.Bundle args, boolean e1, boolean e2, boolean secured, int mode, boolean integration, int requestCode, boolean canForward, boolean e3) {
        SdkScreens.open("file sharing", args);
    }
}
