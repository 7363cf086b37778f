// Stand-in for the meeting SDK's handle on a shared file.
package com.belrozo.videobox.ptapp.mm;

public class ZoomFile {
    private final String webFileId;
    private final long fileSize;

    public ZoomFile(String webFileId, long fileSize) {
        this.webFileId = webFileId;
        this.fileSize = fileSize;
    }

    public String getWebFileID() {
        return webFileId;
    }

    public long getFileSize() {
        return fileSize;
    }
}
