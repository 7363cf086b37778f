// Stand-in for the meeting SDK's contract of the immersive-scene UI.
package us.zoom.proguard;

public interface ImmersiveUIDelegate {
    void applyImmersiveView(boolean showTip);

    void checkShowDownloadBar();

    void checkShowImmersiveTip(int stringResId);

    void destroyDownloadBar();

    void destroyImmersiveView(boolean showTip);

    void lockImmersiveGalleryView(boolean lock);
}
