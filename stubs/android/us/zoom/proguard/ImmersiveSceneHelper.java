// Stand-in for the meeting SDK's check whether the host started the immersive scene: no meeting, no host.
package us.zoom.proguard;

public final class ImmersiveSceneHelper {
    private ImmersiveSceneHelper() {
    }

    public static boolean isStartedByHost() {
        return false;
    }
}
