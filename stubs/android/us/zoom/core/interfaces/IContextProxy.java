// Stand-in for the meeting SDK's contract of the host app's answers about its features.
package us.zoom.core.interfaces;

public interface IContextProxy {
    boolean hasZoomMessenger();

    boolean isBlurSnapshotEnabled();

    boolean isTwEmojidLibEnable();

    boolean isMainBoardInitialized();

    boolean isFilterTWEmojiEnabled();

    Object getSafeObjectFromBuffer(byte[] buf);
}
