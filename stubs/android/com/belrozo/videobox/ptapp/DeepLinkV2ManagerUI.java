// Stand-in for the meeting SDK's deep-link callback hub: the chat engine (not served) would call its
// listeners with join requests and decoded links; here nothing calls them.
package com.belrozo.videobox.ptapp;

public class DeepLinkV2ManagerUI extends ListenerList<DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener> {
    public interface DeepLinkV2ManagerUIListener {
        void Notify_JoinRequest(IMProtos.GroupCallBackInfo info, int type);

        void Update_JoinRequest(String requestId, String groupId, String msgId, long time, long serverTime,
                boolean prevMsgRead, boolean isOperatedByMe, int newGroupState, String ownerJid, String ownerName, int code);
    }

    public interface IDeepLinkV2ManagerUIDecodeListener {
        void onDecodeCallback(String msgId, String status, String sessionId, String categoryId, long msgTime, int errType);
    }

    private static final DeepLinkV2ManagerUI INSTANCE = new DeepLinkV2ManagerUI();
    private final ListenerList<IDeepLinkV2ManagerUIDecodeListener> decodeListeners = new ListenerList<>();

    public static DeepLinkV2ManagerUI getInstance() {
        return INSTANCE;
    }

    public void addDecodeListener(IDeepLinkV2ManagerUIDecodeListener listener) {
        decodeListeners.addListener(listener);
    }

    public void removeDecodeListener(IDeepLinkV2ManagerUIDecodeListener listener) {
        decodeListeners.removeListener(listener);
    }
}
