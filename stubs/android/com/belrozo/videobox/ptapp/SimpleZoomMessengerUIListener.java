// Stand-in for the meeting SDK's do-nothing chat-engine listener that screens extend.
package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.ptapp.mm.GroupAction;

import java.util.List;

public class SimpleZoomMessengerUIListener implements IZoomMessengerUIListener {
    @Override
    public void FT_DownloadByFileID_OnProgress(String reqId, String content, int ratio, int completedSize, int bitsPerSecond) {
    }

    @Override
    public void Indicate_FileActionStatus(int actionType, String fileID, String oldParam, String newParam, String sharee, String reqID) {
    }

    @Override
    public void Indicate_FileAttachInfoUpdate(String reqID, String content, int result) {
    }

    @Override
    public void Indicate_FileDeleted(String reqID, String content, int result) {
    }

    @Override
    public void Indicate_FileDownloaded(String reqID, String content, int result) {
    }

    @Override
    public void Indicate_FileShared(String reqID, String content, String sharee, String newSession, String newMsgXmppID, int respCode) {
    }

    @Override
    public void Indicate_FileUnshared(String reqId, String msgId, int result) {
    }

    @Override
    public void Indicate_NewFileSharedByOthers(String content) {
    }

    @Override
    public void Indicate_PreviewDownloaded(String reqId, String content, int result) {
    }

    @Override
    public void Indicate_QuerySessionFilesResponse(String reqId, String session, int totalNumberOfFiles, List<String> arrFileIDs,
            long searchEarlistTime, long searchLatestTime) {
    }

    @Override
    public void Indicate_RenameFileResponse(int result, String reqId, String content, String newName) {
    }

    @Override
    public void Indicate_ThirdPartyFileStorageEvent(IMProtos.FileEventInfoRsp resp) {
    }

    @Override
    public void NotifyOutdatedHistoryRemoved(List<String> sessionIds, long eraseTime) {
    }

    @Override
    public void onGroupAction(int resultCode, GroupAction action, String userOperatedGroupId) {
    }

    @Override
    public void onIndicateInfoUpdatedWithJID(String jid) {
    }
}
