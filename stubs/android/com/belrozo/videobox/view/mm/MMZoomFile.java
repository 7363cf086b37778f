// Stand-in for the meeting SDK's shared file as the chat screens show it: a data holder with the
// file's name, kind, transfer state, paths and the sessions it was shared to.
package com.belrozo.videobox.view.mm;

import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomFile;

import java.util.ArrayList;
import java.util.List;

public class MMZoomFile {
    /** One share of the file into a session, at a time. */
    public static class ShareAction {
        private final String sharee;
        private final long shareTime;

        public ShareAction(String sharee, long shareTime) {
            this.sharee = sharee;
            this.shareTime = shareTime;
        }

        public String getSharee() {
            return sharee;
        }

        public long getShareTime() {
            return shareTime;
        }
    }

    private String webID;
    private String reqId;
    private String fileName;
    private int fileSize;
    private int fileType;
    private long fileIndex;
    private int fileTransferState;
    private long completeSize;
    private long bitPerSecond;
    private int preError;
    private String localPath;
    private String picturePreviewPath;
    private String attachmentPreviewPath;
    private String ownerJid;
    private int fileStorageSource;
    private int fileIntegrationType;
    private String fileIntegrationUrl;
    private boolean fileIntegrationThirdFileStorage;
    private String locationLink;
    private String whiteboardLink;
    private boolean restrictionDownload;
    private boolean deletePending;
    private boolean pending;
    private final List<ShareAction> shareAction = new ArrayList<>();

    public static MMZoomFile initWithZoomFile(ZoomFile zoomFile, MMFileContentMgr mgr) {
        MMZoomFile file = new MMZoomFile();
        file.webID = zoomFile.getWebFileID();
        file.fileSize = (int) zoomFile.getFileSize();
        return file;
    }

    public String getWebID() {
        return webID;
    }

    public String getReqId() {
        return reqId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    /** 1, 4 and 5 are pictures (5 animated), 6 a hidden kind, 7 an integration link. */
    public int getFileType() {
        return fileType;
    }

    public long getFileIndex() {
        return fileIndex;
    }

    public int getFileTransferState() {
        return fileTransferState;
    }

    public long getCompleteSize() {
        return completeSize;
    }

    public long getBitPerSecond() {
        return bitPerSecond;
    }

    public int getPreError() {
        return preError;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getPicturePreviewPath() {
        return picturePreviewPath;
    }

    public String getAttachmentPreviewPath() {
        return attachmentPreviewPath;
    }

    public String getOwnerJid() {
        return ownerJid;
    }

    public int getFileStorageSource() {
        return fileStorageSource;
    }

    public int getFileIntegrationType() {
        return fileIntegrationType;
    }

    public String getFileIntegrationUrl() {
        return fileIntegrationUrl;
    }

    public boolean getFileIntegrationThirdFileStorage() {
        return fileIntegrationThirdFileStorage;
    }

    public boolean isIntegrationType() {
        return fileIntegrationType != 0;
    }

    public String getLocationLink() {
        return locationLink;
    }

    public String getWhiteboardLink() {
        return whiteboardLink;
    }

    public boolean isWhiteboardPreview() {
        return whiteboardLink != null && !whiteboardLink.isEmpty();
    }

    public boolean isRestrictionDownload() {
        return restrictionDownload;
    }

    public boolean isDeletePending() {
        return deletePending;
    }

    public boolean isPending() {
        return pending;
    }

    public boolean isImage() {
        return fileType == 1 || fileType == 4 || fileType == 5;
    }

    public boolean isPlayableVideo() {
        String name = fileName == null ? "" : fileName.toLowerCase();
        return name.endsWith(".mp4") || name.endsWith(".mov") || name.endsWith(".3gp");
    }

    public List<ShareAction> getShareAction() {
        return shareAction;
    }

    /** The latest time the file was shared into the session, 0 if never. */
    public long getLastedShareTime(String sessionId) {
        long latest = 0;
        for (ShareAction a : shareAction) {
            if (a.getSharee() != null && a.getSharee().equals(sessionId)) latest = Math.max(latest, a.getShareTime());
        }
        return latest;
    }
}
