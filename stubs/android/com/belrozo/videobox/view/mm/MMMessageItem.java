// Stand-in for the meeting SDK's chat message as a list row shows it: a plain data holder with the
// fields the chat screens read and set.
package com.belrozo.videobox.view.mm;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MMMessageItem {
    public String sessionId;
    public String messageId;
    public String messageXMPPId;
    public String threadId;
    public long threadServerTime;
    public int messageType;
    public int messageState;
    public CharSequence messageText;
    public long messageTime;
    public long serverSideTime;
    public String senderJid;
    public String fromJid;
    public String pinnerJid;
    public ZmBuddyMetaInfo fromContact;
    public String webFileId;
    public String fileName;
    public String localFilePath;
    public String previewPath;
    public String giphyId;
    public int fileIntegrationType;
    public int audioLength;
    public long commentCount;
    public List<ZoomMessage.FileID> fileIds = new ArrayList<>();
    public List<MMZoomFile> multipleFiles = new ArrayList<>();
    public boolean isGroupMessage;
    public boolean isIncoming;
    public boolean isE2E;
    public boolean isE2EMessage;
    public boolean isComment;
    public boolean isThreadReply;
    public boolean isInThread;
    public boolean isStarred;
    public boolean isStarredListItem;
    public boolean isPinned;
    public boolean isPinnedListItem;
    public boolean isBookmarked;
    public boolean isHighlighted;
    public boolean isShowPostedIn;
    public boolean isPlaying;
    public boolean isPlayed;
    public boolean isExternalIntegration;
    public boolean needCheckAutoDownload;
    public boolean hideStarButton;
    public boolean hideTransferProgress;
    private final Map<Long, ZoomMessage.FileInfo> fileInfos = new HashMap<>();
    private final Map<Long, ZoomMessage.FileTransferInfo> fileTransferInfos = new HashMap<>();
    private ZoomMessage zoomMessage;
    private String senderDisplayName;
    private boolean self;
    private boolean integrationAuthorized;

    public ZoomMessage getZoomMessage() {
        return zoomMessage;
    }

    public ZoomMessage.FileInfo getFileInfo(long fileIndex) {
        return fileInfos.get(fileIndex);
    }

    public ZoomMessage.FileTransferInfo getFileTransferInfo(long fileIndex) {
        return fileTransferInfos.get(fileIndex);
    }

    public String getSenderDisplayName() {
        return senderDisplayName;
    }

    public boolean isSelfMessage() {
        return self;
    }

    /** States 2, 3 and 7 are the sent states. */
    public boolean isSentSuccessfully() {
        return messageState == 2 || messageState == 3 || messageState == 7;
    }

    public boolean isIntegrationFile() {
        return fileIntegrationType != 0;
    }

    public boolean isIntegrationAuthorized() {
        return integrationAuthorized;
    }

    /** Images (types 4, 5, 27, 28) can become stickers; Giphy (32, 33) is saved from its own file. */
    public boolean canSaveAsEmoji() {
        return messageType == 4 || messageType == 5 || messageType == 27 || messageType == 28;
    }
}
