// Stand-in for the meeting SDK's check whether the gallery stays locked during an immersive scene: no scene, no lock.
package us.zoom.proguard;

public final class ImmersiveLockHelper {
    private ImmersiveLockHelper() {
    }

    public static boolean shouldLockGallery() {
        return false;
    }
}
