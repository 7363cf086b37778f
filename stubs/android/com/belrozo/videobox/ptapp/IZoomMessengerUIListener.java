// Stand-in for the meeting SDK's chat-engine event listener: the events the view models react to.
package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.ptapp.mm.GroupAction;

import java.util.List;

public interface IZoomMessengerUIListener {
    void FT_DownloadByFileID_OnProgress(String reqId, String content, int ratio, int completedSize, int bitsPerSecond);

    void Indicate_FileActionStatus(int actionType, String fileID, String oldParam, String newParam, String sharee, String reqID);

    void Indicate_FileAttachInfoUpdate(String reqID, String content, int result);

    void Indicate_FileDeleted(String reqID, String content, int result);

    void Indicate_FileDownloaded(String reqID, String content, int result);

    void Indicate_FileShared(String reqID, String content, String sharee, String newSession, String newMsgXmppID, int respCode);

    void Indicate_FileUnshared(String reqId, String msgId, int result);

    void Indicate_NewFileSharedByOthers(String content);

    void Indicate_PreviewDownloaded(String reqId, String content, int result);

    void Indicate_QuerySessionFilesResponse(String reqId, String session, int totalNumberOfFiles, List<String> arrFileIDs,
            long searchEarlistTime, long searchLatestTime);

    void Indicate_RenameFileResponse(int result, String reqId, String content, String newName);

    void Indicate_ThirdPartyFileStorageEvent(IMProtos.FileEventInfoRsp resp);

    void NotifyOutdatedHistoryRemoved(List<String> sessionIds, long eraseTime);

    void onGroupAction(int resultCode, GroupAction action, String userOperatedGroupId);

    void onIndicateInfoUpdatedWithJID(String jid);
}
