// Stand-in for the meeting SDK's file-storage callback hub (results of authorising and of reading a
// storage's root folder); no storage service answers here.
package com.belrozo.videobox.ptapp;

public class EmbeddedFileIntegrationUICallback
        extends ListenerList<EmbeddedFileIntegrationUICallback.IEmbeddedFileIntegrationUICallbackListener> {
    public interface IEmbeddedFileIntegrationUICallbackListener {
        void onAuthResult(PTAppProtos.FileStorageAuthResult result);

        void onGetRootNodeInfo(PTAppProtos.FileStorageGetRootNodeInfoResult result);
    }

    public static class SimpleEmbeddedFileIntegrationUICallbackListener implements IEmbeddedFileIntegrationUICallbackListener {
        @Override
        public void onAuthResult(PTAppProtos.FileStorageAuthResult result) {
        }

        @Override
        public void onGetRootNodeInfo(PTAppProtos.FileStorageGetRootNodeInfoResult result) {
        }
    }

    private static final EmbeddedFileIntegrationUICallback INSTANCE = new EmbeddedFileIntegrationUICallback();

    public static EmbeddedFileIntegrationUICallback getInstance() {
        return INSTANCE;
    }
}
