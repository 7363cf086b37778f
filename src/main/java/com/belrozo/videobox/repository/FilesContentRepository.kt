/*
 * Keeps the folder and file lists that callers hand in as LiveData and a StateFlow, rebuilding
 * them from search responses and from the file-content manager reached through MessengerAccess.
 * initLiveData must run first, because every other method reads those lateinit holders. Each
 * change copies the newest list, which is a posted but not yet delivered list if one exists and
 * otherwise the current value. The change is then made on the copy and published, so back-to-back
 * edits build on each other. The @Synchronized methods and the main-thread cleanup share the
 * instance lock.
 */
package com.belrozo.videobox.repository

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.belrozo.videobox.model.ZmFolder
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.view.mm.MMZoomFile
import kotlinx.coroutines.flow.MutableStateFlow
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.LocaleUtils
import us.zoom.proguard.MessengerAccess

class FilesContentRepository {

    companion object {
        private const val TAG = "FilesContentRepository"
    }

    private lateinit var foldersLiveData: MutableLiveData<List<ZmFolder>>
    private lateinit var filesLiveData: MutableLiveData<List<MMZoomFile>>
    private lateinit var eraseTimeLiveData: MutableStateFlow<Long>
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the last list handed to postValue until the main thread has delivered it, because
     * LiveData.value keeps returning the older list until then.
     */
    @Volatile private var pendingFolders: List<ZmFolder>? = null
    @Volatile private var pendingFiles: List<MMZoomFile>? = null

    /**
     * Publishes from any thread and records the list as pending, so the next edit starts from it
     * rather than from the stale value.
     */
    private fun postFolders(list: List<ZmFolder>) {
        pendingFolders = list
        foldersLiveData.postValue(list)
        // The list is compared by identity, so a newer list posted meanwhile stays pending; this
        // clear is queued on the main looper after the postValue call.
        mainHandler.post { synchronized(this@FilesContentRepository) { if (pendingFolders === list) pendingFolders = null } }
    }

    private fun postFiles(list: List<MMZoomFile>) {
        pendingFiles = list
        filesLiveData.postValue(list)
        mainHandler.post { synchronized(this@FilesContentRepository) { if (pendingFiles === list) pendingFiles = null } }
    }

    /**
     * Must be called before any other method, or reading an uninitialized lateinit property
     * throws.
     */
    fun initLiveData(foldersLiveData: MutableLiveData<List<ZmFolder>>, filesLiveData: MutableLiveData<List<MMZoomFile>>, _eraseTimeLiveData: MutableStateFlow<Long>) {
        this.foldersLiveData = foldersLiveData
        this.filesLiveData = filesLiveData
        this.eraseTimeLiveData = _eraseTimeLiveData
    }

    /**
     * Re-runs the visibility check on every file currently delivered, so files whose last share
     * time is now at or before the erase time are removed.
     */
    fun checkEraseTime(sessionId: String) {
        ZMLog.d(TAG, "checkAllItemsForEraseTime")
        val fileIds = filesLiveData.value?.map { it.webID } ?: emptyList()
        ZMLog.d(TAG, "${fileIds.size}debug size is ")
        updateOrAddOrDeleteContentFiles(fileIds, sessionId, updateOnly = false, deleteOnly = false)
    }

    /**
     * Only the file IDs from the response are used; each file is reloaded through findFile, and
     * dly becomes deleteOnly.
     */
    fun addFileList(response: IMProtos.FileFilterSearchResults, sessionId: String, dly: Boolean) {
        ZMLog.d(TAG, "${response.totalSize}adding file list totalSize  ")
        val fileIds = response.searchResultList.map { result ->
            result.fileId
        }
        ZMLog.d(TAG, "response ${response.totalSize} ${response.searchResultList.size}")
        updateOrAddOrDeleteContentFiles(fileIds, sessionId, updateOnly = false, deleteOnly = dly)
    }

    /**
     * A file is shown only if it is not pending deletion, has a positive share time for this
     * session, was shared after the erase time, and is not of type 6.
     */
    private fun isFileVisible(file: MMZoomFile, sessionId: String): Boolean {
        if (file.isDeletePending) {
            return false
        }
        val time = file.getLastedShareTime(sessionId)
        if (time <= 0) {
            return false
        }
        // The comparison is inclusive: with an erase time of 100, a file shared at 100 is hidden
        // and one shared at 101 is kept.
        if (time <= eraseTimeLiveData.value) {
            return false
        }

        return file.fileType != 6
    }

    /**
     * Splits the IDs into removals and updates, then merges them into a copy of the newest list.
     * It writes through setValue, so it must run on the main thread.
     */
    @Synchronized
    fun updateOrAddOrDeleteContentFiles(webFileIDs: List<String>, sessionId: String, updateOnly: Boolean = false, deleteOnly: Boolean = false) {
        if (sessionId.isEmpty()) {
            return
        }

        val deleteFileIds = mutableListOf<String>()
        val updateFileList = mutableListOf<MMZoomFile>()
        webFileIDs.forEach { fileId ->
            val file = findFile(fileId)
            // An ID the manager no longer knows is treated as a removal, not an error.
            if (file == null || !isFileVisible(file, sessionId)) {
                deleteFileIds.add(fileId)
            } else if (deleteOnly && file.fileStorageSource == 0 && file.fileType == 7) {
                deleteFileIds.add(fileId)
            } else {
                updateFileList.add(file)
            }
        }

        val dataList = mutableListOf<MMZoomFile>()
        dataList.addAll(pendingFiles ?: filesLiveData.value ?: mutableListOf())
        deleteFileIds.forEach { toBeDeletedItem ->
            dataList.removeAll { it.webID == toBeDeletedItem }
        }
        updateFileList.forEach {
            val fileType = it.fileType
            val fileContentMgr = MessengerAccess.getFileContentMgr()
            // Types 1 and 4 request an image preview only when no preview path is set yet.
            when (fileType) {
                1, 4 -> {
                    if (it.picturePreviewPath.isNullOrEmpty()) {
                        fileContentMgr?.downloadImgPreview(it.webID)
                    }
                }
            }

            if (it.isPlayableVideo && it.attachmentPreviewPath.isNullOrEmpty()) {
                fileContentMgr?.downloadPreviewAttachment(it.webID)
            }

            fileContentMgr?.syncFileInfoByFileID(it.webID)

            // Replaces the file in place, keeping its position, or appends it; with [a, b],
            // updates b' and c give [a, b', c].
            val index = dataList.indexOfFirst { item -> item.webID == it.webID }
            if (index == -1) {
                dataList.add(it)
            } else {
                dataList[index] = it
            }
        }


        // Sorting happens only in updateOnly mode; otherwise the order comes from existing
        // positions and appends.
        if (updateOnly && dataList.size > 1) {
            dataList.sortWith(FileNameComparator())
        }
        filesLiveData.value = dataList
        // A background post still pending would otherwise arrive later and overwrite this newer
        // list, so the same list is posted again to win.
        if (pendingFiles != null) postFiles(dataList)
    }

    @Synchronized
    fun addFolderList(list: List<IMProtos.FileFilterSearchResult>) {
        ZMLog.d(TAG, "${list.size}adding folder list size  ")
        val folderList = list.map { folderInfo ->
            val folderId = folderInfo.folderId
            val folderName = folderInfo.folderName
            ZmFolder(folderId, folderName)
        }
        val dataList = mutableListOf<ZmFolder>()
        dataList.addAll(pendingFolders ?: foldersLiveData.value ?: mutableListOf())
        dataList.addAll(folderList)
        postFolders(dataList)
    }

    @Synchronized
    fun addFolder(name: String, id: String) {
        ZMLog.d(TAG, "${name}adding a folder ")
        val dataList = mutableListOf<ZmFolder>()
        dataList.addAll(pendingFolders ?: foldersLiveData.value ?: mutableListOf())
        // New folders go to the front of the list.
        dataList.add(0, ZmFolder(id, name))
        postFolders(dataList)
    }

    @Synchronized
    fun renameFolder(name: String, id: String) {
        ZMLog.d(TAG, "${name}rename a folder ")
        val dataList = mutableListOf<ZmFolder>()
        dataList.addAll(pendingFolders ?: foldersLiveData.value ?: mutableListOf())
        // All entries with the ID are dropped and one renamed entry is put at the front; if the ID
        // is absent, nothing is posted.
        if (dataList.removeAll { it.id == id }) {
            dataList.add(0, ZmFolder(id, name))
            postFolders(dataList)
        }
    }

    /**
     * The asc flag is passed positionally as updateOnly, so true sorts the whole list by name.
     */
    fun updateOrAddOrDeleteContentFile(webFileID: String, sessionId: String, entry: String, asc: Boolean = false) {
        if (webFileID.isEmpty() || sessionId.isEmpty()) {
            return
        }
        ZMLog.d(TAG, "${entry}updateOrAddOrDeleteContentFile ")
        val fileIds = mutableListOf<String>()
        fileIds.add(webFileID)
        updateOrAddOrDeleteContentFiles(fileIds, sessionId, asc)
    }

    @Synchronized
    fun deleteContentFile(fileId: String) {
        if (fileId.isEmpty()) {
            return
        }
        val dataList = mutableListOf<MMZoomFile>()
        dataList.addAll(pendingFiles ?: filesLiveData.value ?: emptyList())
        // A post happens only when something was removed, so an unknown ID changes nothing.
        if (dataList.removeAll { it.webID == fileId }) {
            postFiles(dataList)
        }
    }

    @Synchronized
    fun deleteContentFolder(fileId: String) {
        if (fileId.isEmpty()) {
            return
        }
        val dataList = mutableListOf<ZmFolder>()
        dataList.addAll(pendingFolders ?: foldersLiveData.value ?: emptyList())
        if (dataList.removeAll { it.id == fileId }) {
            postFolders(dataList)
        }
    }

    /**
     * Returns null when the manager is unavailable or has no file with this web ID.
     */
    fun findFile(fileId: String): MMZoomFile? {
        val subComponent = MessengerAccess.getFileContentMgr() ?: return null
        val iMAddrBookItem = subComponent.getFileWithWebFileID(fileId) ?: return null
        return MMZoomFile.initWithZoomFile(iMAddrBookItem, subComponent)
    }

    /**
     * Casts both items to MMZoomFile and compares their names lowercased with the default locale,
     * so case is ignored.
     */
    class FileNameComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            val s1 = (o1 as MMZoomFile).fileName?.lowercase(
                LocaleUtils.getLocalDefault()
            )
            val s2 = (o2 as MMZoomFile).fileName?.lowercase(
                LocaleUtils.getLocalDefault()
            )
            // compareValues orders a null name before any non-null name.
            return compareValues(s1, s2)
        }
    }

    /**
     * Reads only the delivered value, so a list that has been posted but not yet delivered is not
     * searched.
     */
    fun getWebIdsByOwner(jid: String): List<String> {
        if (jid.isBlank()) {
            return emptyList()
        }
        val dataList = mutableListOf<MMZoomFile>()
        dataList.addAll(filesLiveData.value ?: emptyList())
        if (dataList.isEmpty()) {
            return emptyList()
        }

        val ownerFiles = dataList.filter {
            TextUtils.equals(it.ownerJid, jid)
        }
        val ownerFileIds = mutableListOf<String>()
        ownerFiles.forEach {
            ownerFileIds.add(it.webID)
        }
        return ownerFileIds
    }

}
