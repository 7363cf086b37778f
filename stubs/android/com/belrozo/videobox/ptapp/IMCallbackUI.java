// Stand-in for the meeting SDK's chat callback hub; the engine that would answer searches is not served.
package com.belrozo.videobox.ptapp;

public class IMCallbackUI extends ListenerList<IMCallbackUI.IIMCallbackUIListener> {
    public interface IIMCallbackUIListener {
        void Indicate_SearchFileResponse(String reqId, int result, IMProtos.FileFilterSearchResults results);
    }

    public static class SimpleIMCallbackUIListener implements IIMCallbackUIListener {
        @Override
        public void Indicate_SearchFileResponse(String reqId, int result, IMProtos.FileFilterSearchResults results) {
        }
    }

    private static final IMCallbackUI INSTANCE = new IMCallbackUI();

    public static IMCallbackUI getInstance() {
        return INSTANCE;
    }
}
