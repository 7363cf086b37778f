// Stand-in for the meeting SDK's check whether the scene's description ignores the toolbar: it does not.
package us.zoom.proguard;

public final class ImmersiveToolbarHelper {
    private ImmersiveToolbarHelper() {
    }

    public static boolean ignoresToolbarState() {
        return false;
    }
}
