// Stand-in for the meeting SDK's callback hub of the in-meeting app platform.
package us.zoom.zapp.jni.common;

public class ZappCommonCallBackUI {
    private static final ZappCommonCallBackUI INSTANCE = new ZappCommonCallBackUI();
    private boolean initialized;

    public static ZappCommonCallBackUI getInstance() {
        return INSTANCE;
    }

    public void initialize() {
        initialized = true;
    }
}
