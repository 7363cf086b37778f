/*
 * Shows the files and folders of one chat session as a sectioned list and keeps that list current
 * as messenger events arrive. Loading runs in two phases through searchWithFilter. The first phase
 * pages through folder search results while hasMoreSearchResults is true. The second phase pages
 * through files while hasMoreFiles is true. Each page goes into FilesContentRepository, which
 * fills the folders and files LiveData. Those feed fileItems, then filesData through combineItems,
 * which adds label, loading and context rows according to the sort type. Two listeners registered
 * in init turn SDK callbacks into repository edits, and onCleared removes them again.
 */
package com.belrozo.videobox.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.model.ZmFolder
import com.belrozo.videobox.ptapp.EmbeddedFileIntegrationUICallback
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.IZoomMessengerUIListener
import com.belrozo.videobox.ptapp.PTAppProtos
import com.belrozo.videobox.ptapp.SearchContentResultSortType
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr
import com.belrozo.videobox.repository.FilesContentRepository
import com.belrozo.videobox.repository.MMFileSearchRepository
import com.belrozo.videobox.view.mm.MMSearchFilterParams
import com.belrozo.videobox.view.mm.MMZoomFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.ApiResult
import us.zoom.proguard.ExhaustiveUtils
import us.zoom.proguard.FileItem
import us.zoom.proguard.LocaleUtils
import us.zoom.proguard.MMContentFilesAdapter.Items.MMContentSection
import us.zoom.proguard.MessengerAccess
import us.zoom.proguard.MyNotesUtils
import us.zoom.proguard.StorageTimeParams
import us.zoom.proguard.ChannelIdUtils
import us.zoom.proguard.ZoomFeatureSwitch

/**
 * Builds on MMFileStorageViewModel for sessionIdState, rootFolderData, rootFolder, errorMessage,
 * errorMessage2 and errorTypeData. The session id must be set before any load, because
 * loadListData and continueToSearchCall return early while it is blank.
 */
class MMSessionFilesViewModel : MMFileStorageViewModel() {
    companion object {
        private const val TAG = "MMSessionFilesViewModel"
    }

    /**
     * please check [setMode]
     */
    private var mode = 0

    /**
     * once user clicked one folder, would be true
     */
    private var folderSelected = false

    /**
     * Ids of searches still in flight. reset clears this set, so a response to a request issued
     * before a refresh finds no match in searchWithFilter and is dropped.
     */
    private val pendingRequestIds = HashSet<Long>()

    /**
     * files and folders in this session, live data
     */
    private val repository = FilesContentRepository()
    /**
     * The final list for the UI: sections built by combineItems, or an error result when a search
     * throws.
     */
    private val filesData = MediatorLiveData<ApiResult<List<MMContentSection>>>()
    /**
     * Folders followed by files, rebuilt whenever either repository list changes.
     */
    private val fileItems = MediatorLiveData<List<FileItem>>()
    /**
     * True from the start of a reset load until the first response is accepted. It is exposed as
     * refreshing.
     */
    private val searchInProgress = MutableLiveData<Boolean>()
    /**
     * True while either a refresh or a load-more is running, as combined in updateLoadingState.
     */
    private val loadingMore = MediatorLiveData<Boolean>()
    /**
     * The current sort. It chooses the section layout in combineItems, the code sent to search,
     * and the asc flag passed for storage events.
     */
    private val sortTypeData: MutableStateFlow<SearchContentResultSortType> =
        MutableStateFlow(SearchContentResultSortType.MOST_RELEVANT)
    val sortTypeObservable: StateFlow<SearchContentResultSortType> =
        sortTypeData
    /**
     * Handed to the repository in initLiveData. NotifyOutdatedHistoryRemoved writes the erase time
     * into it.
     */
    private val latestRequestId: MutableStateFlow<Long> = MutableStateFlow(-1L)

    /**
     * Paging cursor from the last accepted response. It is sent back unchanged as lastSearchAfter,
     * and reset empties it.
     */
    private var searchAfter = ""
    /**
     * True while the folder search-result phase still has pages. Once it turns false,
     * continueToSearchCall requests files instead.
     */
    private var hasMoreSearchResults = true
    /**
     * True while the file phase still has pages. Load-more stops only when this flag and
     * hasMoreSearchResults are both false.
     */
    private var hasMoreFiles = true

    private val folders = MutableLiveData<List<ZmFolder>>()
    private val files = MutableLiveData<List<MMZoomFile>>()
    private val loadingState = MutableLiveData<Boolean>()
    /**
     * The same instance becomes the initial filterParams value in init and is returned by
     * getDefaultFilterParams.
     */
    private val defaultFilterParams = MMSearchFilterParams().apply {
        setFiltersType(0)
        setFileType(1)
        setIgnoreSelectedSession(true)
    }
    private val filterParams = MutableLiveData<MMSearchFilterParams>()

    /**
     * Fills in the root folder id from the embedded file integration when the user has not picked
     * a folder.
     */
    private var embeddedFileCallback: EmbeddedFileIntegrationUICallback.IEmbeddedFileIntegrationUICallbackListener =
        object : EmbeddedFileIntegrationUICallback.SimpleEmbeddedFileIntegrationUICallbackListener() {
            override fun onGetRootNodeInfo(result: PTAppProtos.FileStorageGetRootNodeInfoResult?) {
                val sessionId = result?.sessionId
                val rootNodeInfo = result?.rootNodeInfo
                val nodeId = rootNodeInfo?.rootNodeId
                // All four checks must pass: no user selection, same session, a non-empty node id,
                // and no root id set yet. As a result, the first root info received for the
                // session wins and later callbacks do not overwrite it.
                if (folderSelected.not()
                    && sessionIdState.value == sessionId
                    && nodeId.isNullOrEmpty().not()
                    && rootFolderData.value?.id.isNullOrBlank()
                ) {
                    rootFolderData.postValue(ZmFolder(id = nodeId))
                }
            }
        }

    /**
     * Maps messenger callbacks onto repository edits. Most handlers ignore a non-zero result code
     * and a null id, and pass the current session id so the repository can decide whether to
     * update, add or remove the entry.
     */
    private val messengerListener: IZoomMessengerUIListener = object : SimpleZoomMessengerUIListener() {
        override fun FT_DownloadByFileID_OnProgress(
            reqId: String,
            content: String?,
            ratio: Int,
            completedSize: Int,
            bitsPerSecond: Int
        ) {
            ZMLog.d(TAG, "call back FT_DownloadByFileID_OnProgress")
            content?.let {
                repository.updateOrAddOrDeleteContentFile(
                    webFileID = it,
                    sessionId = sessionIdState.value,
                    entry = "FT_DownloadByFileID_OnProgress"
                )
            }
        }

        override fun Indicate_FileActionStatus(
            actionType: Int,
            fileID: String?,
            oldParam: String?,
            newParam: String?,
            sharee: String?,
            reqID: String?
        ) {
            ZMLog.d(TAG, "call back Indicate_FileActionStatus")
            // Events shared to other conversations are ignored. Only a sharee equal to this
            // session reaches handleFileAction.
            if (sharee == sessionIdState.value && fileID != null) {
                handleFileAction(actionType, fileID)
            }
        }

        override fun Indicate_FileAttachInfoUpdate(reqID: String, content: String?, result: Int) {
            ZMLog.d(TAG, "call back Indicate_FileAttachInfoUpdate")
            if (result != 0) {
                return
            }
            content?.let {
                repository.updateOrAddOrDeleteContentFile(
                    webFileID = it,
                    sessionId = sessionIdState.value,
                    entry = "Indicate_FileAttachInfoUpdate"
                )
            }
        }

        // The id is removed from both the file list and the folder list, since the callback does
        // not say which kind was deleted.
        override fun Indicate_FileDeleted(reqID: String, content: String?, result: Int) {
            ZMLog.d(TAG, "call back Indicate_FileDeleted")
            if (result != 0) {
                return
            }
            content?.let {
                repository.deleteContentFile(it)
                repository.deleteContentFolder(it)
            }
        }

        override fun Indicate_FileDownloaded(reqID: String, content: String?, result: Int) {
            ZMLog.d(TAG, "call back Indicate_FileDownloaded")
            if (result != 0) {
                return
            }
            content?.let {
                repository.updateOrAddOrDeleteContentFile(
                    webFileID = it,
                    sessionId = sessionIdState.value,
                    entry = "Indicate_FileDownloaded"
                )
            }
        }

        override fun Indicate_FileShared(
            reqID: String,
            content: String?,
            sharee: String,
            newSession: String,
            newMsgXmppID: String,
            respCode: Int
        ) {
            ZMLog.d(TAG, "call back Indicate_FileShared")
            if (respCode != 0) {
                return
            }
            content?.let {
                repository.updateOrAddOrDeleteContentFile(
                    webFileID = it,
                    sessionId = sessionIdState.value,
                    entry = "Indicate_FileShared"
                )
            }
        }

        // Here the message id is the value passed as webFileID.
        override fun Indicate_FileUnshared(reqId: String, msgId: String?, result: Int) {
            ZMLog.d(TAG, "call back Indicate_FileUnshared")
            if (result != 0) {
                return
            }
            msgId?.let {
                repository.updateOrAddOrDeleteContentFile(
                    webFileID = it,
                    sessionId = sessionIdState.value,
                    entry = "Indicate_FileUnshared"
                )
            }
        }

        override fun Indicate_NewFileSharedByOthers(content: String?) {
            ZMLog.d(TAG, "call back Indicate_NewFileSharedByOthers")
            content?.let {
                repository.updateOrAddOrDeleteContentFile(
                    webFileID = it,
                    sessionId = sessionIdState.value,
                    entry = "Indicate_NewFileSharedByOthers"
                )
            }
        }

        override fun Indicate_PreviewDownloaded(reqId: String, content: String?, result: Int) {
            ZMLog.d(TAG, "call back Indicate_PreviewDownloaded $content $reqId $result")
            if (result != 0) {
                return
            }
            content?.let {
                repository.updateOrAddOrDeleteContentFile(
                    webFileID = it,
                    sessionId = sessionIdState.value,
                    entry = "Indicate_PreviewDownloaded"
                )
            }
        }

        // Only logs. Session file pages arrive through webSearchFile instead.
        override fun Indicate_QuerySessionFilesResponse(
            reqId: String,
            session: String,
            totalNumberOfFiles: Int,
            arrFileIDs: MutableList<String>?,
            searchEarlistTime: Long,
            searchLatestTime: Long
        ) {
            ZMLog.d(TAG, "call back Indicate_QuerySessionFilesResponse $reqId")
        }

        override fun Indicate_RenameFileResponse(
            result: Int,
            reqId: String,
            content: String?,
            newName: String
        ) {
            ZMLog.d(TAG, "call back Indicate_RenameFileResponse")
            if (result != 0) {
                return
            }
            content?.let {
                repository.updateOrAddOrDeleteContentFile(
                    webFileID = it,
                    sessionId = sessionIdState.value,
                    entry = "Indicate_RenameFileResponse"
                )
            }
        }

        // Storage events carry an action code and a nodetype. In the branches below, nodetype 2
        // goes to the folder methods and nodetype 1 to the file methods. Other nodetypes and other
        // actions are ignored.
        override fun Indicate_ThirdPartyFileStorageEvent(resp: IMProtos.FileEventInfoRsp) {
            ZMLog.d(TAG, "alex call back Indicate_ThirdPartyFileStorageEvent ${resp.getAction()}")
            // Events without a session, or for another session, never touch this list.
            if (resp.getSessionId().isNullOrBlank()) {
                return
            }
            if (resp.getSessionId() != sessionIdState.value) {
                return
            }
            // handle this notification
            when (resp.getAction()) {
                // rename
                0 -> {
                    when (resp.nodetype) {
                        2 -> {
                            repository.renameFolder(resp.getName(), resp.getFileId())
                        }

                        1 -> {
                            // asc is true only under NAME_A_TO_Z, so the repository can place the
                            // changed file according to the visible order.
                            repository.updateOrAddOrDeleteContentFile(
                                webFileID = resp.getFileId(),
                                sessionId = sessionIdState.value,
                                entry = "ZoomMSGNotifyAction_RenameFile",
                                asc = sortTypeData.value == SearchContentResultSortType.NAME_A_TO_Z
                            )
                        }

                        else -> {
                            // ignore
                        }
                    }
                }

                // add
                3 -> {
                    when (resp.nodetype) {
                        2 -> {
                            repository.addFolder(resp.getName(), resp.getFileId())
                        }

                        1 -> {
                            repository.updateOrAddOrDeleteContentFile(
                                webFileID = resp.getFileId(),
                                sessionId = sessionIdState.value,
                                entry = "ZoomMsgNotifyAction_AddFile",
                                asc = sortTypeData.value == SearchContentResultSortType.NAME_A_TO_Z
                            )
                        }

                        else -> {
                            // ignore
                        }
                    }
                }

                // edit
                7 -> {
                    when (resp.nodetype) {
                        1 -> {
                            repository.updateOrAddOrDeleteContentFile(
                                webFileID = resp.getFileId(),
                                sessionId = sessionIdState.value,
                                entry = "ZoomMsgNotifyAction_EditFile",
                                asc = sortTypeData.value == SearchContentResultSortType.NAME_A_TO_Z
                            )
                        }

                        else -> {
                            // ignore
                        }
                    }

                }

                // delete
                1 -> {
                    when (resp.nodetype) {
                        2 -> {
                            repository.deleteContentFolder(resp.getFileId())
                        }

                        1 -> {
                            repository.deleteContentFile(resp.getFileId())
                        }

                        else -> {
                            // ignore
                        }
                    }
                }

                // move
                15 -> {
                    // A move is applied only when a root folder with a non-blank id is known,
                    // because only then can the destination and the source be compared with the
                    // shown folder. This return leaves the whole callback.
                    val data = rootFolderData.value
                    if (data != null) {
                        // folder selected
                        val folderId = data.id
                        if (folderId.isNullOrBlank()) {
                            return
                        }
                        if (folderId == resp.getParentId()) {
                            // current folder is the destination of moved file/folder,
                            // add data in current list
                            repository.updateOrAddOrDeleteContentFile(
                                webFileID = resp.getFileId(),
                                sessionId = sessionIdState.value,
                                entry = "ZoomMSGNotifyAction_MoveFile",
                                asc = sortTypeData.value == SearchContentResultSortType.NAME_A_TO_Z
                            )
                        } else if (folderId == resp.getOriginalParentId()) {
                            // current folder is the source of moved file/folder,
                            // delete data in current list
                            repository.deleteContentFile(resp.getFileId())
                            // The moved node may be a file or a folder, so both lists drop the id.
                            repository.deleteContentFolder(resp.getFileId())
                        }
                    }

                }
            }


        }

        // Acts only when the erased sessions include this one. A negative erase time is ignored.
        override fun NotifyOutdatedHistoryRemoved(sessionIds: MutableList<String>?, eraseTime: Long) {
            ZMLog.d(TAG, "call back NotifyOutdatedHistoryRemoved")
            if (sessionIds.isNullOrEmpty()) {
                return
            }
            if (sessionIds.contains(sessionIdState.value) && eraseTime >= 0) {
                latestRequestId.value = eraseTime
                repository.checkEraseTime(sessionIdState.value)
            }
        }

        // Re-evaluates every file owned by the updated user, for example after a name or avatar
        // change, in a single batch call.
        override fun onIndicateInfoUpdatedWithJID(jid: String) {
            ZMLog.d(TAG, "call back onIndicateInfoUpdatedWithJID")
            if (jid.isEmpty()) {
                return
            }
            val webIDs = repository.getWebIdsByOwner(jid)
            repository.updateOrAddOrDeleteContentFiles(
                webFileIDs = webIDs,
                sessionId = sessionIdState.value
            )
        }

    }

    /**
     * Seeds filterParams so continueToSearchCall can read it with !!, registers both listeners,
     * and links the repository to the LiveData it fills.
     */
    init {
        defaultFilterParams.let { initFilterParams ->
            this.filterParams.value = initFilterParams
        }
        // These registrations must be matched by the removals in onCleared, or the listeners keep
        // this view model alive after it is cleared.
        ZoomMessengerUIListenerMgr.getInstance().addListener(messengerListener)
        EmbeddedFileIntegrationUICallback.getInstance().addListener(embeddedFileCallback)
        repository.initLiveData(folders, files, latestRequestId)

        // combine folder and file items
        viewModelScope.launch {
            // Whenever either list changes, fileItems is rebuilt from the new list plus the
            // current value of the other. A null other list counts as empty.
            fileItems.addSource(folders) {
                fileItems.postValue(buildListItems(it, files.value))
            }
            fileItems.addSource(files) {
                fileItems.postValue(buildListItems(folders.value, it))
            }
            // The section list is rebuilt when the items change and when loadingState flips, so
            // the trailing loading row shows the current state.
            filesData.addSource(fileItems) {
                combineItems(it, loadingState.value)
            }
            filesData.addSource(loadingState) {
                combineItems(fileItems.value, it)
            }
            // The loading flag is true when either source is true. A source that has not emitted
            // yet counts as false.
            loadingMore.addSource(searchInProgress) {
                updateLoadingState(it, loadingState.value)
            }
            loadingMore.addSource(loadingState) {
                updateLoadingState(searchInProgress.value, it)
            }
        }
    }

    /**
     *
     * 1. init
     * 2. load more data
     */
    private suspend fun searchWithFilter(
        sessionId: String?,
        filterParams: MMSearchFilterParams,
        fetchMessageAndRequestData: Boolean,
        lastSearchAfter: String?,
        resultSortType: Int,
        currentFolderId: String? = null
    ) {
        // A blank session does nothing, not even clearing loadingState.
        if (sessionId.isNullOrBlank().not()) {
            try {
                // The request id is the current time in milliseconds. It is recorded before the
                // call so the response can be matched after the suspension.
                val reqId = System.currentTimeMillis()
                pendingRequestIds.add(reqId)
                val repo = MMFileSearchRepository()
                // Requests a page of 40, continuing from lastSearchAfter, or from an empty cursor
                // when it is null. The same call serves both phases, told apart by
                // fetchMessageAndRequestData.
                val pair = repo.webSearchFile(
                    resultSortType,
                    false,
                    filterParams,
                    fetchMessageAndRequestData,
                    40,
                    lastSearchAfter.orEmpty(),
                    sessionId,
                    currentFolderId,
                    mode,
                    folderSelected,
                    errorMessage2.value.isNullOrBlank(),
                    reqId
                )
                val webSearchFileResp = pair.first
                val requestId = pair.second
                ZMLog.d(TAG, "web search file response totalSize ${webSearchFileResp.totalSize} searchAfter ${webSearchFileResp.searchAfter}")
                // Returning here also skips the loadingState update at the end of this method.
                if (pendingRequestIds.contains(requestId).not()) {
                    ZMLog.e(TAG, "web search request was made before a refresh, ignore response")
                    return
                }
                pendingRequestIds.remove(requestId)
                searchInProgress.postValue(false)
                searchAfter = webSearchFileResp.searchAfter
                // Example: in the search-result phase a response with a blank cursor sets
                // hasMoreSearchResults to false, and the auto load below then calls
                // continueToSearchCall, which passes false and so starts the file phase from the
                // blank cursor.
                var shouldTriggerAutoLoading =
                    webSearchFileResp.searchAfter.isNullOrBlank() && fetchMessageAndRequestData

                // Each phase clears only its own flag, depending on whether the response carries a
                // further cursor.
                if (fetchMessageAndRequestData) {
                    hasMoreSearchResults = webSearchFileResp.searchAfter.isNullOrBlank().not()
                    repository.addFolderList(webSearchFileResp.searchResultList)
                } else {
                    hasMoreFiles = webSearchFileResp.searchAfter.isNullOrBlank().not()
                    repository.addFileList(webSearchFileResp, sessionId, filterParams.fileType == 2)
                }
                // Starts the file phase right away, so the user does not have to scroll to trigger
                // it.
                if (shouldTriggerAutoLoading) {
                    loadListData("auto loading files", false)
                }
            } catch (e: Exception) {
                ZMLog.e(TAG, "MMSessionFilesViewModel $e")
                // Keeps the items already shown and any earlier message, so the list stays visible
                // with an error state. The fallback text is used only when there is no earlier
                // message.
                filesData.postValue(
                    ApiResult.error(
                        filesData.value?.message ?: "load failed",
                        filesData.value?.data
                    )
                )
            }
            // Runs after both success and failure, which hides the load-more row once the page is
            // handled.
            loadingState.postValue(false)
        }
    }

    /**
     * Entry point for both refresh (reset true) and paging (reset false). The work runs on the IO
     * dispatcher, and reset is switched to Main before the new request starts.
     */
    fun loadListData(reason: String, reset: Boolean) {
        ZMLog.d(TAG, "loadListData with reason $reason $reset")
        if (sessionIdState.value.isNullOrBlank()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Refresh clears the cursor, the flags and the pending ids before searching, so any
            // older response is dropped.
            if (reset) {
                withContext(Dispatchers.Main) { reset() }
                searchInProgress.postValue(true)
                // Before a folder is picked, the superclass resolves the root node first. After a
                // pick, the search starts from the current root folder id.
                if (folderSelected.not()) {
                    checkIsSharePointChannelThenUpdateNode()
                } else {
                    rootFolder.value?.id?.let { continueToSearchCall(it) }
                }
            } else {
                // Stops paging once both phases are exhausted, without touching loadingState.
                if (hasMoreSearchResults.not() && hasMoreFiles.not()) {
                    ZMLog.d(TAG, "Reach the end of the list")
                    return@launch
                }
                loadingState.postValue(true)
                rootFolder.value?.id?.let { continueToSearchCall(it) }
            }
        }
    }

    /**
     * Decides which phase to request and runs one searchWithFilter call. The sort code is saved
     * through ZoomFeatureSwitch, which setSessionId reads back later.
     */
    fun continueToSearchCall(nodeId: String?) {
        ZMLog.d(TAG, "continueToSearchCall nodeId is $nodeId")
        if (sessionIdState.value.isNullOrBlank()) {
            return
        }
        val sortType = sortTypeObservable.value
        // The mapping is MOST_RELEVANT to 2, NAME_A_TO_Z to 3 and MOST_RECENTLY_ADDED to 6.
        val code = getSortTypeCode(sortType)
        ZoomFeatureSwitch.setFileSortType(code)
        // The search-result phase is skipped when any filter is active or no node id is known. In
        // either case the request goes straight to files.
        if (nodeId.isNullOrBlank().not()) {
            val params = filterParams.value!!
            if (params.filtersCount > 0) {
                hasMoreSearchResults = false
            }
        } else {
            hasMoreSearchResults = false
        }

        // Runs on the view model scope's default dispatcher even when the caller is on IO.
        viewModelScope.launch {
            searchWithFilter(
                sessionIdState.value,
                filterParams.value!!, hasMoreSearchResults, searchAfter, code, nodeId
            )
        }
    }

    /**
     * user delete file on UI, delete it through the SDK and then in local store
     */
    fun deleteFileWithSDK(fileId: String) {
        // Asks the SDK to delete first and removes the entry locally only when the SDK returns a
        // non-blank result. Without a messenger or file manager it does nothing and reports no
        // error.
        viewModelScope.launch {
            if (fileId.isBlank()) {
                return@launch
            }
            val zoomMessenger = MessengerAccess.getZoomMessenger() ?: return@launch
            if (zoomMessenger.isConnectionGood().not()) {
                errorTypeData.postValue(MMFileStorageViewModel.Companion.CommonErrorType.NO_NETWORK)
                return@launch
            }

            val mgr: MMFileContentMgr = MessengerAccess.getFileContentMgr() ?: return@launch
            val result = mgr.deleteFile(repository.findFile(fileId), sessionIdState.value)
            // A blank result from deleteFile counts as failure, so the file stays in the list and
            // DELETE_ERROR is posted.
            if (result.isNullOrBlank()) {
                errorTypeData.postValue(MMFileStorageViewModel.Companion.CommonErrorType.DELETE_ERROR)
            } else {
                repository.deleteContentFile(fileId)
            }
        }
    }

    /**
     * Removes the entry only from the local repository, with no SDK call.
     */
    fun deleteFile(webFileID: String) {
        repository.deleteContentFile(webFileID)
    }

    fun getFilesLive(): LiveData<ApiResult<List<MMContentSection>>> {
        return filesData
    }

    /**
     * Unregisters both listeners added in init before the superclass clears.
     */
    override fun onCleared() {
        ZoomMessengerUIListenerMgr.getInstance().removeListener(messengerListener)
        EmbeddedFileIntegrationUICallback.getInstance().removeListener(embeddedFileCallback)
        super.onCleared()
    }

    fun getLoadingMoreLive(): LiveData<Boolean> {
        return loadingMore
    }

    /**
     * Maps each sort type to the numeric code sent to search and saved in ZoomFeatureSwitch.
     * exhaustive makes a new enum value a compile error here.
     */
    private fun getSortTypeCode(sortType: SearchContentResultSortType): Int =
        ExhaustiveUtils.exhaustive(
            when (sortType) {
                SearchContentResultSortType.MOST_RELEVANT -> {
                    2
                }

                SearchContentResultSortType.NAME_A_TO_Z -> {
                    3
                }

                SearchContentResultSortType.MOST_RECENTLY_ADDED -> {
                    6
                }
            }
        )

    /**
     * Pattern yyyy-M gives the year and an unpadded month in the default locale. Every file shared
     * in the same calendar month maps to one label string.
     */
    private fun formatMonth(time: Long): String {
        val locale = LocaleUtils.getLocalDefault()
        val formatter = SimpleDateFormat("yyyy-M", locale)
        return formatter.format(Date(time))
    }

    /**
     * Folders always come before files, and each keeps its repository order. File rows carry the
     * current session id, while folder rows do not.
     */
    private fun buildListItems(
        folders: List<ZmFolder>?,
        files: List<MMZoomFile>?
    ): List<FileItem> {
        val listItems = arrayListOf<FileItem>()
        folders?.let {
            listItems.addAll(
                it.map { folder ->
                    FileItem(id = folder.id, isFolder = true, folder = folder)
                }
            )
        }
        files?.let {
            listItems.addAll(
                it.map { file ->
                    FileItem(
                        id = file.webID,
                        isFolder = false,
                        file = file,
                        sessionId = sessionIdState.value
                    )
                }
            )
        }
        return listItems
    }

    /**
     * Removes the file right away when it is unknown locally or actionType is 1. For actionType 2
     * it keeps the file only while one of its share actions still targets this session. Any other
     * action re-evaluates the file through the repository.
     */
    private fun handleFileAction(actionType: Int, fileId: String) {
        ZMLog.d(TAG, "onIndicateFileActionStatus actionType $actionType fileId $fileId")
        val file = repository.findFile(fileId)
        if (file == null || actionType == 1) {
            ZMLog.d(
                TAG,
                "file is null or action is delete, we want to delete right away, actionType $actionType fileId $fileId"
            )
            repository.deleteContentFile(fileId)
        } else {
            if (actionType == 2) {
                ZMLog.d(TAG, "333onIndicateFileActionStatus actionType $actionType fileId $fileId")
                // Compares sharees through ChannelIdUtils.isSameString rather than ==.
                val stillExists = file.shareAction.any {
                    ChannelIdUtils.isSameString(it.sharee, sessionIdState.value)
                }
                if (stillExists) {
                    repository.updateOrAddOrDeleteContentFile(
                        webFileID = fileId,
                        sessionId = sessionIdState.value,
                        entry = "onIndicateFileActionStatus 1"
                    )
                    ZMLog.d(TAG, "444onIndicateFileActionStatus actionType $actionType fileId $fileId")
                } else {
                    repository.deleteContentFile(fileId)
                    ZMLog.d(TAG, "555onIndicateFileActionStatus actionType $actionType fileId $fileId")
                }
            } else {
                repository.updateOrAddOrDeleteContentFile(
                    webFileID = fileId,
                    sessionId = sessionIdState.value,
                    entry = "onIndicateFileActionStatus 2"
                )
                ZMLog.d(TAG, "666onIndicateFileActionStatus actionType $actionType fileId $fileId")
            }
        }
    }

    /**
     * Null inputs count as false, so the flag is false until one source reports true.
     */
    private fun updateLoadingState(searchInProgress: Boolean?, loadingMore: Boolean?) {
        this.loadingMore.postValue((searchInProgress ?: false) || (loadingMore ?: false))
    }

    /**
     * Turns items into sections: type 1 rows hold items, type 0 rows are labels, type 2 is the
     * trailing loading row and type 3 is the trailing context row. Labels are placed in the order
     * items arrive. This method does not sort.
     */
    private fun combineItems(folderItems: List<FileItem>?, loadingMore: Boolean? = false) {
        val listFolderItems =
            folderItems ?: emptyList()
        ZMLog.d(TAG, "combine ${listFolderItems.size} ${Thread.currentThread().name}")
        val newContentItems = mutableListOf<MMContentSection>()
        // Under MOST_RELEVANT every item is added as a plain row with no labels.
        ExhaustiveUtils.exhaustive(when (sortTypeData.value) {
            SearchContentResultSortType.MOST_RELEVANT -> {
                listFolderItems.forEach {
                    newContentItems.add(
                        MMContentSection(
                            type = 1,
                            item = it
                        )
                    )
                }
            }

            SearchContentResultSortType.NAME_A_TO_Z -> {
                // Pre-filled with A to Z set to false, so each letter label is added once, before
                // the first item using it.
                val existingLabels = hashMapOf<Char, Boolean>()
                for (i in 'A'.code..'Z'.code) {
                    existingLabels[i.toChar()] = false
                }

                listFolderItems.forEach {
                    // folders and items whose name is blank or doesn't start with a letter get no label
                    if (it.isOrgMarker || it.name.isBlank() || it.name.first().isAsciiLetter().not()) {
                        // not fit for any label, just add it
                        newContentItems.add(
                            MMContentSection(
                                type = 1,
                                item = it
                            )
                        )
                    } else {
                        val firstLetter = it.name.first().uppercaseChar()
                        // Example: items named apple, Avocado, 1.txt and banana give label A,
                        // apple, Avocado, 1.txt without a label, label B, then banana.
                        if (existingLabels.containsKey(firstLetter)) {
                            if (existingLabels[firstLetter] == false) {
                                // add Label and the item
                                existingLabels[firstLetter] = true
                                newContentItems.add(
                                    MMContentSection(
                                        type = 0,
                                        label = firstLetter.toString()
                                    )
                                )
                            }
                        }
                        newContentItems.add(
                            MMContentSection(
                                type = 1,
                                item = it
                            )
                        )
                    }
                }

            }

            // Groups items by the month of their latest share time in this session, with a label
            // before the first item of each new month.
            SearchContentResultSortType.MOST_RECENTLY_ADDED -> {
                val existingLabels = HashSet<String>()

                listFolderItems.forEach {
                    // Org markers and items without a file, such as folders, are added as plain
                    // rows.
                    if (it.isOrgMarker || it.file == null) {
                        newContentItems.add(
                            MMContentSection(
                                type = 1,
                                item = it
                            )
                        )
                    } else {
                        // Items with no file, such as folders, were added above without a
                        // month label.
                        it.file!!.let { file ->
                            val timeInMonthStr =
                                formatMonth(file.getLastedShareTime(sessionIdState.value))
                            if (!existingLabels.contains(timeInMonthStr)) {
                                existingLabels.add(timeInMonthStr)
                                newContentItems.add(
                                    MMContentSection(
                                        type = 0,
                                        label = timeInMonthStr
                                    )
                                )
                            }
                            newContentItems.add(
                                MMContentSection(
                                    type = 1,
                                    item = it
                                )
                            )
                        }

                    }
                }

            }
        })

        // An empty list gets no loading row and no context row, so the UI receives an empty
        // success.
        if (newContentItems.size > 0) {
            // add loading item at last
            newContentItems.add(
                MMContentSection(
                    type = 2,
                    loadingMore = loadingMore ?: false
                )
            )

            // add context item at last
            val zoomMessenger = MessengerAccess.getZoomMessenger()
            // The context row is added only when the messenger reports a storage time interval for
            // this session. Its label carries the session id.
            if (zoomMessenger != null && zoomMessenger.getStorageTimeInterval(
                    StorageTimeParams.fromSessionId(
                        sessionIdState.value
                    )
                ) != null
            ) {
                newContentItems.add(
                    MMContentSection(
                        type = 3,
                        label = sessionIdState.value
                    )
                )
            }
        }
        // Uses value rather than postValue, so this must run on the main thread, as
        // MediatorLiveData source callbacks do.
        filesData.value = ApiResult.success(newContentItems)
    }

    private fun Char.isAsciiLetter(): Boolean {
        return this in 'a'..'z' || this in 'A'..'Z'
    }

    /**
     * Empties the paging state and posts empty lists, which in turn clears fileItems and
     * filesData. It runs on Main from loadListData.
     */
    private fun reset() {
        pendingRequestIds.clear()
        searchAfter = ""
        // Only mode 0 starts with the search-result phase. Any other mode begins with files.
        hasMoreSearchResults = mode == 0
        hasMoreFiles = true
        folders.postValue(emptyList())
        files.postValue(emptyList())
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    /**
     * Marks a user selection, so onGetRootNodeInfo stops replacing the root. It does not start a
     * load by itself.
     */
    fun selectFolder(folder: ZmFolder) {
        folderSelected = true
        rootFolderData.value = folder
    }

    /**
     * Replaces the filters and reloads from scratch.
     */
    fun setFilterParams(filterParams: MMSearchFilterParams) {
        ZMLog.d(TAG, "$filterParams")
        this.filterParams.value = filterParams
        loadListData("setFilterParamsAndReload", true)
    }

    val filterParamsLive: LiveData<MMSearchFilterParams>
        get() = filterParams

    /**
     * Changing the sort reloads from scratch, because the section layout and the server order both
     * depend on it.
     */
    fun setSortType(type: SearchContentResultSortType) {
        sortTypeData.value = type
        loadListData("sort type changed", true)
    }

    /**
     * Chooses the initial sort from the mode, whether the session is the user's own, and the saved
     * code. It does not load. Example: in mode 0, a session that is not the user's own with saved
     * code 3 gives MOST_RECENTLY_ADDED, and with saved code 2 gives MOST_RELEVANT.
     */
    override fun setSessionId(sessionId: String) {
        super.setSessionId(sessionId)
        val isMe = isCurrentSessionSelf()
        val sortType = ZoomFeatureSwitch.getFileSortType()
        sortTypeData.value = when (mode) {
            0 -> {
                if (isMe) {
                    // file name unless upload time was saved
                    if (sortType != 6) {
                        SearchContentResultSortType.NAME_A_TO_Z
                    } else {
                        SearchContentResultSortType.MOST_RECENTLY_ADDED
                    }
                } else {
                    // upload time unless relevance was saved
                    if (sortType != 2) {
                        SearchContentResultSortType.MOST_RECENTLY_ADDED
                    } else {
                        SearchContentResultSortType.MOST_RELEVANT
                    }
                }
            }

            else -> {
                // most relevant or upload time
                if (sortType == 2) {
                    SearchContentResultSortType.MOST_RELEVANT
                } else {
                    SearchContentResultSortType.MOST_RECENTLY_ADDED
                }
            }
        }
    }

    /**
     * Returns the same instance used to seed filterParams, not a copy.
     */
    fun getDefaultFilterParams(): MMSearchFilterParams = defaultFilterParams

    /**
     * Decided by MyNotesUtils.isMyNotes on the current session id.
     */
    fun isCurrentSessionSelf(): Boolean {
        return isSelfSession(sessionIdState.value)
    }

    /**
     * Returns the jid of the current user, or null if it is not available.
     */
    fun getMyJid(): String? {
        return MessengerAccess.getZoomMessenger()?.getMyself()?.getJid()
    }

    // The names the files screen uses.
    val sortType: StateFlow<SearchContentResultSortType> get() = sortTypeObservable
    /**
     * Exposes the superclass errorMessage under this name.
     */
    val authLink: LiveData<String?> get() = errorMessage
    val refreshing: LiveData<Boolean> get() = searchInProgress
    val fileItemsLive: LiveData<ApiResult<List<MMContentSection>>> get() = filesData
    /**
     * The functions below only forward to the methods above, so behaviour, such as reloading, is
     * the same through either name.
     */
    fun setFolder(folder: ZmFolder) = selectFolder(folder)
    fun setFileMode(mode: Int) = setMode(mode)
    fun loadFiles(reason: String, reset: Boolean) = loadListData(reason, reset)
    fun setRootFolderId(nodeId: String?) = continueToSearchCall(nodeId)
    fun updateSortType(type: SearchContentResultSortType) = setSortType(type)
    fun applyFilters(filterParams: MMSearchFilterParams) = setFilterParams(filterParams)
    fun removeFile(webFileID: String) = deleteFile(webFileID)
    fun resolveLocationLink(url: String): String = resolveRelativeUrl(url)
    /**
     * Used only by isCurrentSessionSelf.
     */
    private fun isSelfSession(sessionId: String): Boolean = MyNotesUtils.isMyNotes(sessionId)
}
