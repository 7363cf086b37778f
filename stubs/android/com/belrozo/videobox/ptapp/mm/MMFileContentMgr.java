// Stand-in for the meeting SDK's shared-file store. No chat engine: it holds no file, and a download
// or delete request is not sent (a null request id).
package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.view.mm.MMZoomFile;

public class MMFileContentMgr {
    public ZoomFile getFileWithWebFileID(String webFileId) {
        return null;
    }

    public void destroyFileObject(ZoomFile file) {
    }

    public String deleteFile(MMZoomFile file, String sessionId) {
        return null;
    }

    public String downloadImgPreview(String webFileId) {
        return null;
    }

    public String downloadPreviewAttachment(String webFileId) {
        return null;
    }

    public boolean syncFileInfoByFileID(String webFileId) {
        return false;
    }
}
