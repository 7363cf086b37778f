// Stand-in for the meeting SDK's signed-in app facade: its shared settings, with the optional features
// off.
package com.belrozo.videobox.ptapp;

public class ZmPTApp {
    public static class CommonApp {
        public boolean isSMSSearchEnabled() {
            return false;
        }
    }

    private static final ZmPTApp INSTANCE = new ZmPTApp();
    private final CommonApp commonApp = new CommonApp();

    public static ZmPTApp getInstance() {
        return INSTANCE;
    }

    public CommonApp getCommonApp() {
        return commonApp;
    }
}
