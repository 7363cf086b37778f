// Stand-in for the meeting SDK's video-effects state: edit mode and the effect page shown.
package us.zoom.feature.videoeffects;

public class VideoEffectsManager {
    private static final VideoEffectsManager INSTANCE = new VideoEffectsManager();
    private boolean editMode;
    private ZmVideoEffectsBaseFragment currentFragment;

    public static VideoEffectsManager getInstance() {
        return INSTANCE;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setCurrentFragment(ZmVideoEffectsBaseFragment fragment) {
        currentFragment = fragment;
    }
}
