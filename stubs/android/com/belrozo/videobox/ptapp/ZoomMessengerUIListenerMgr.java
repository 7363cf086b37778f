// Stand-in for the meeting SDK's registry of chat-engine listeners.
package com.belrozo.videobox.ptapp;

public class ZoomMessengerUIListenerMgr extends ListenerList<IZoomMessengerUIListener> {
    private static final ZoomMessengerUIListenerMgr INSTANCE = new ZoomMessengerUIListenerMgr();

    public static ZoomMessengerUIListenerMgr getInstance() {
        return INSTANCE;
    }
}
