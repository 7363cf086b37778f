// Stand-in for the meeting SDK's stored chat message and its file records.
package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.view.mm.MMZoomFile;

import java.util.ArrayList;
import java.util.List;

public class ZoomMessage {
    public static class FileID {
        public long fileIndex;
    }

    public static class FileInfo {
        public String name;
        public long size;
    }

    /** A file transfer: its state, bytes done, speed and the error of the last attempt. */
    public static class FileTransferInfo {
        public int state;
        public long transferredSize;
        public long bitsPerSecond;
        public int prevError;
    }

    private final String messageId;
    private final String groupId;
    private final String senderName;
    private final CharSequence body;
    private final int messageType;
    private final long serverSideTime;
    private final List<MMZoomFile> files = new ArrayList<>();
    private String giphyId;
    private boolean played;

    public ZoomMessage(String messageId, String groupId, String senderName, CharSequence body, int messageType, long serverSideTime) {
        this.messageId = messageId;
        this.groupId = groupId;
        this.senderName = senderName;
        this.body = body;
        this.messageType = messageType;
        this.serverSideTime = serverSideTime;
    }

    public String getMessageID() {
        return messageId;
    }

    public String getGroupID() {
        return groupId;
    }

    public String getSenderName() {
        return senderName;
    }

    public CharSequence getBody() {
        return body;
    }

    public int getMessageType() {
        return messageType;
    }

    public long getServerSideTime() {
        return serverSideTime;
    }

    public String getGiphyID() {
        return giphyId;
    }

    public boolean IsDeletedThread() {
        return false;
    }

    public List<MMZoomFile> getAllMMZoomFiles() {
        return files;
    }

    public String getLocalFilePath(long fileIndex) {
        return fileIndex >= 0 && fileIndex < files.size() ? files.get((int) fileIndex).getLocalPath() : null;
    }

    public String getPicturePreviewPath(int fileIndex) {
        return fileIndex >= 0 && fileIndex < files.size() ? files.get(fileIndex).getPicturePreviewPath() : null;
    }

    public void setAsPlayed(boolean played) {
        this.played = played;
    }
}
