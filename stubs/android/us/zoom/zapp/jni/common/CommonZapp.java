// Stand-in for the meeting SDK's in-meeting app platform (native in the SDK, not served): it is only
// started and stopped.
package us.zoom.zapp.jni.common;

public abstract class CommonZapp {
    private boolean initialized;

    public void initialize() {
        initialized = true;
    }

    public void unInitialize() {
        initialized = false;
    }
}
