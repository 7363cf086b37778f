// Stand-in for the meeting SDK's chat engine facade (a native engine in the SDK, not served). It knows
// the signed-in user only: lookups of sessions, groups, contacts and messages find nothing, options
// read 0 (off) and requests are not sent.
package com.belrozo.videobox.ptapp.mm;

import android.content.Context;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ThreadDataProvider;

import us.zoom.proguard.StorageTimeParams;

public class ZoomMessenger {
    /** How long messages are kept. */
    public static class StorageTimeInterval {
        public int year;
        public int month;
        public int day;
    }

    private final ZoomBuddy myself;
    private final DeepLinkV2Manager deepLinkManager = new DeepLinkV2Manager();
    private final ThreadDataProvider threadDataProvider = new ThreadDataProvider();

    public ZoomMessenger(ZoomBuddy myself) {
        this.myself = myself;
    }

    public ZoomBuddy getMyself() {
        return myself;
    }

    public ZoomBuddy getBuddyWithJID(String jid) {
        return myself != null && jid != null && jid.equals(myself.getJid()) ? myself : null;
    }

    public DeepLinkV2Manager getDeepLinkManager() {
        return deepLinkManager;
    }

    public ThreadDataProvider getThreadDataProvider() {
        return threadDataProvider;
    }

    public ZoomChatSession getSessionById(String sessionId) {
        return null;
    }

    public ZoomChatSession findSessionById(String sessionId) {
        return getSessionById(sessionId);
    }

    public ZoomGroup getGroupById(String groupId) {
        return null;
    }

    public IMProtos.GiphyMsgInfo getGiphyInfo(String giphyId) {
        return null;
    }

    public void checkGiphyAutoDownload(Context context, String sessionId, String giphyId, boolean force) {
    }

    public StorageTimeInterval getStorageTimeInterval(boolean isMyNotes) {
        return null;
    }

    public StorageTimeInterval getStorageTimeInterval(StorageTimeParams params) {
        return null;
    }

    public boolean isConnectionGood() {
        return false;
    }

    public boolean isMyFriend(String jid) {
        return false;
    }

    public boolean isRealSameOrg(String jid) {
        return false;
    }

    public boolean isStarMessage(String sessionId, String messageId) {
        ZoomChatSession session = getSessionById(sessionId);
        return session != null && session.isStarMessage(messageId);
    }

    public boolean checkChannelNameExists(String name) {
        return false;
    }

    public boolean modifyGroupProperty(String groupId, IMProtos.GroupProperty property) {
        return false;
    }

    public boolean refreshGroupInfo(String groupId) {
        return false;
    }

    public boolean isWhiteboardURL(String url) {
        return false;
    }

    public boolean isSuspiciousWhenOpenLink(String url, String sessionId) {
        return false;
    }

    public boolean blockUserIsBlocked(String jid) {
        return false;
    }

    public int editIMSettingGetOption() {
        return 0;
    }

    public int myNotesGetOption() {
        return 0;
    }

    public int e2eGetMyOption() {
        return 0;
    }

    public boolean e2eGetCanEditMessage() {
        return false;
    }

    public int msgCopyGetOption() {
        return 0;
    }
}
