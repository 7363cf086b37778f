// Stand-in for the meeting SDK's immersive-scene state. With no meeting engine the scene is off; whether
// the view is applied is kept.
package us.zoom.proguard;

public class ImmersiveViewState {
    private static final ImmersiveViewState INSTANCE = new ImmersiveViewState();
    private boolean applied;

    public static ImmersiveViewState getInstance() {
        return INSTANCE;
    }

    public boolean isImmersiveModeEnabled() {
        return false;
    }

    public boolean isImmersiveViewBlocked() {
        return false;
    }

    public void setImmersiveViewApplied(boolean applied) {
        this.applied = applied;
    }
}
