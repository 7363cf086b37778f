/*
 * Routes boolean state queries and buffer decoding through one static IContextProxy installed with
 * setChecker. Each boolean query returns false and getSafeObjectFromBuffer returns null while no
 * proxy is set, so setChecker has to run before the answers come from the proxy. Each boolean
 * query also logs its result under the same tag.
 */
package us.zoom.core.helper;

import androidx.annotation.Nullable;

import us.zoom.core.interfaces.IContextProxy;

public class ZmContextProxyMgr {
    private static final String TAG = "ZmContextProxyMgr";
    /**
     * Stays null until setChecker runs; a later call replaces it, and passing null brings back the
     * default answers.
     */
    private static IContextProxy mChecker;

    public static void setChecker(IContextProxy checker) {
        mChecker= checker;
    }

    public static boolean hasZoomMessenger() {
        boolean result = false;
        if (mChecker != null) {
            result = mChecker.hasZoomMessenger();
        }
        ZMLog.d(TAG, "hasZoomMessenger: " + result);
        return result;
    }

    public static boolean isBlurSnapshotEnabled() {
        boolean result = false;
        if (mChecker != null) {
            result = mChecker.isBlurSnapshotEnabled();
        }
        ZMLog.d(TAG, "isBlurSnapshotEnabled: " + result);
        return result;
    }

    public static boolean isTwEmojidLibEnable() {
        boolean result = false;
        if (mChecker != null) {
            result = mChecker.isTwEmojidLibEnable();
        }
        ZMLog.d(TAG, "isTwEmojidLibEnable: " + result);
        return result;
    }

    public static boolean isMainBoardInitialized() {
        boolean result = false;
        if (mChecker != null) {
            result = mChecker.isMainBoardInitialized();
        }
        ZMLog.d(TAG, "isMainBoardInitialized: " + result);
        return result;
    }

    public static boolean isFilterTWEmojiEnabled() {
        boolean result = false;
        if (mChecker != null) {
            result = mChecker.isFilterTWEmojiEnabled();
        }
        ZMLog.d(TAG, "isFilterTWEmojiEnabled: " + result);
        return result;
    }

    @Nullable
    public static Object getSafeObjectFromBuffer(@Nullable byte[] buf) {
        Object result = null;
        // Logs the proxy reference before the call rather than the result; buf, even when null, is
        // handed to the proxy as given.
        ZMLog.d(TAG, "getSafeObjectFromBuffer mChecker=" + mChecker);
        if (mChecker != null) {
            result = mChecker.getSafeObjectFromBuffer(buf);
        }
        return result;
    }
}
