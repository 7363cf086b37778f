// Stand-in for the meeting SDK's chat session: its kind, its group, starred and unread marks. No chat
// engine holds its messages or downloads its files.
package com.belrozo.videobox.ptapp.mm;

import java.util.HashSet;
import java.util.Set;

public class ZoomChatSession {
    private final String sessionId;
    private final ZoomGroup group;
    private final Set<String> starred = new HashSet<>();

    public ZoomChatSession(String sessionId, ZoomGroup group) {
        this.sessionId = sessionId;
        this.group = group;
    }

    public boolean isGroup() {
        return group != null;
    }

    public ZoomGroup getSessionGroup() {
        return group;
    }

    public ZoomMessage getMessageById(String messageId) {
        return null;
    }

    public boolean isMessageMarkUnread(String messageId) {
        return false;
    }

    public boolean starMessage(String messageId) {
        return starred.add(messageId);
    }

    public boolean discardStarMessageForStarred(String messageId) {
        return starred.remove(messageId);
    }

    public boolean isStarMessage(String messageId) {
        return starred.contains(messageId);
    }

    public boolean checkAutoDownloadForMessage(String messageId) {
        return false;
    }

    public boolean deleteLocalMessage(String messageId) {
        return false;
    }

    public boolean downloadFileForMessage(String messageId, long fileIndex, String path, boolean autoDownload) {
        return false;
    }
}
