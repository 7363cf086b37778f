// Stand-in for the meeting SDK's check whether the meeting screen is up: no meeting engine, never.
package us.zoom.proguard;

public final class ImmersiveUIHelper {
    private ImmersiveUIHelper() {
    }

    public static boolean isUIReady() {
        return false;
    }
}
