/*
 * Holds the state a file-storage screen reads for a chat session: the root folder, a loading flag,
 * an error type, and an error message that carries a resolved OAuth link. setSessionId stores the
 * session. checkIsSharePointChannelThenUpdateNode then loads the root node for SharePoint
 * channels, trying the repository cache before the network, and posts a folder with an empty id
 * for other sessions. Network replies pass through processSharepointResponse, which maps return
 * codes to CommonErrorType and sets the message. A callback registered in init clears the message
 * after a successful auth and is removed in onCleared.
 */
package com.belrozo.videobox.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrozo.videobox.model.ZmFolder
import com.belrozo.videobox.ptapp.EmbeddedFileIntegrationUICallback
import com.belrozo.videobox.ptapp.PTAppProtos
import com.belrozo.videobox.repository.EmbeddedFileIntegrationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.SharePointChannelHelper

open class MMFileStorageViewModel : ViewModel() {
    companion object {
        private const val TAG = "MMFileStorageViewModel"

        enum class CommonErrorType(val errorCode: Int) {
            NO_NETWORK(-50),
            DELETE_ERROR(-25),
            NO_ERROR(0),
            UNKNOWN_ERROR(-1),
            NO_PERMISSION(4011),
            APP_DISABLED_BY_ADMIN(4038),
            APP_DISABLED_BY_ZOOM(4039),
            APP_NOT_FOUND(4041),
            RESOURCE_NOT_EXIST(4044),
            RESOURCE_CONFLICTS(4091),
            SYSTEM_BUSY(10011),
            FILE_INTEGRATION_ERROR_NEED_OAUTH(40300),
            FILE_INTEGRATION_ERROR_FILE_NOT_FOUND(30003),
            FILE_INTEGRATION_ERROR_NAME_EXISTED(30004),
            FILE_INTEGRATION_ERROR_RESOURCE_NOT_READY(30005),
            FILE_INTEGRATION_ERROR_FILE_IS_OPENING(30006);

            companion object {
                fun fromCode(code: Int): CommonErrorType {
                    // This is a linear search over all entries. For example, fromCode(4044) gives
                    // RESOURCE_NOT_EXIST, while any code missing from the table, such as 7, gives
                    // UNKNOWN_ERROR.
                    return values().firstOrNull { it.errorCode == code } ?: UNKNOWN_ERROR
                }
            }
        }
    }

    private val repository: EmbeddedFileIntegrationRepository = EmbeddedFileIntegrationRepository()
    private val sharePointHelper = SharePointChannelHelper()

    // 对外暴漏
    private val _statusCode = MutableLiveData<Int>().apply { value = 0 }
    val statusCode: LiveData<Int> get() = _statusCode

    private val _errorType = MutableLiveData<CommonErrorType>().apply { value = CommonErrorType.NO_ERROR }
    val errorType: LiveData<CommonErrorType> get() = _errorType

    /**
     * Holds null or an absolute URL resolved from an OAuth link. processSharepointResponse never
     * posts errMsg here; it only logs it.
     */
    val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> get() = _errorMessage

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    /**
     * A StateFlow, so the current session id can be read synchronously. It starts empty, and
     * isSharePointChannel returns false for a blank id.
     */
    val sessionIdState = MutableStateFlow("")

    val _rootFolder = MutableLiveData<ZmFolder>()
    val rootFolder: LiveData<ZmFolder> get() = _rootFolder

    // The names the subclasses use.
    val rootFolderData: MutableLiveData<ZmFolder> get() = _rootFolder
    /**
     * Writable aliases of _rootFolder and _errorType, so subclasses can post to the same LiveData
     * the screen observes.
     */
    val errorTypeData: MutableLiveData<CommonErrorType> get() = _errorType
    val errorMessage2: LiveData<String?> get() = errorMessage
    val errorMsg2: LiveData<String?> get() = errorMessage
    suspend fun checkAuthedAndUpdateNode() = checkIsSharePointChannelThenUpdateNode()
    /**
     * Forwards with allowEmptyNodeId = true, so a zero code without a link counts as success even
     * without a node id.
     */
    fun sharepointResponseUpdate(reqId: String, retCode: Int, errMsg: String?, oauthLink: String?, isDelete: Boolean = false) =
        processSharepointResponse(reqId, retCode, errMsg, oauthLink, allowEmptyNodeId = true)

    open fun setSessionId(sessionId: String) {
        this.sessionIdState.value = sessionId
    }

    private val uiCallback: EmbeddedFileIntegrationUICallback.IEmbeddedFileIntegrationUICallbackListener =
        object : EmbeddedFileIntegrationUICallback.SimpleEmbeddedFileIntegrationUICallbackListener() {
            override fun onAuthResult(result: PTAppProtos.FileStorageAuthResult?) {
                if (result != null) {
                    // Only a non-null result whose result flag is true clears the message. Failed
                    // or null results leave it unchanged.
                    if (result.result) {
                        _errorMessage.postValue(null)
                    }
                }
            }
        }

    init {
        EmbeddedFileIntegrationUICallback.getInstance().addListener(uiCallback)
        // The repository status code is read once at construction and is not refreshed afterwards.
        _statusCode.value = repository.getStatusCode()
    }

    fun getOriginErrorType() = _errorType
    fun resolveRelativeUrl(relativeUrl: String): String {
        // Blank input returns an empty string without asking the repository. A null from the
        // repository also becomes an empty string.
        if (relativeUrl.isBlank()) {
            return ""
        }
        return repository.getAbsoluteUrl(relativeUrl) ?: ""
    }

    fun processSharepointResponse(
        reqId: String,
        retCode: Int,
        errMsg: String? = null,
        oauthLink: String? = null,
        nodeId: String? =null,
        allowEmptyNodeId: Boolean = false
    ) {
        val jointString = "$reqId processSharepointResponse $retCode errMsg: $errMsg"
        ZMLog.d(TAG, jointString)
        // The error branch runs on any nonzero code or any non-blank link. For example, retCode 0
        // with a link posts the resolved link and NO_ERROR. retCode 40300 without a link posts
        // null and FILE_INTEGRATION_ERROR_NEED_OAUTH.
        if (retCode != 0 || !oauthLink.isNullOrBlank()) {
            _errorMessage.apply {
                if (!oauthLink.isNullOrBlank()) {
                    postValue(
                        resolveRelativeUrl(
                            oauthLink
                        )
                    )
                } else {
                    postValue(null)
                }

            }
            _errorType.postValue(CommonErrorType.fromCode(retCode))
        } else {
            // In the success branch, a blank node id gives UNKNOWN_ERROR unless allowEmptyNodeId
            // is set. In that case the message is left as it was.
            if (!allowEmptyNodeId && nodeId.isNullOrBlank()) {
                ZMLog.d(TAG, "$reqId nodeId null/empty")
                _errorType.postValue(CommonErrorType.UNKNOWN_ERROR)
            } else {
                _errorMessage.postValue(null)
                _errorType.postValue(CommonErrorType.NO_ERROR)
            }
        }
    }

    fun isSharePointChannel(channelId: String?): Boolean {
        if (channelId.isNullOrBlank()) return false
        return sharePointHelper.isSharePointChannel(channelId)
    }
    fun getRepository() = repository

    private suspend fun getRootNodeInfoHelper() {
        // Loading stays true across the cache and network attempts and is reset on every path,
        // including after an exception.
        _isLoading.postValue(true)
        val rootNodeInfo = repository.getRootNodeInfoFromCache(sessionIdState.value)
        // A cache hit posts the folder without touching the error type or message.
        if (rootNodeInfo != null){
            ZMLog.d(TAG, "MMFileStorageViewModel we have successful cache data ${rootNodeInfo.rootNodeId}")
            _rootFolder.postValue(ZmFolder(rootNodeInfo.rootNodeId))
        } else {
            ZMLog.d(TAG, "getRootNodeInfoFromCache no result, trying network")
            try{
                val resp = repository.getRootNodeInfoFromNetwork(sessionIdState.value)
                processSharepointResponse(
                    reqId = resp.baseResult.reqId,
                    retCode = resp.baseResult.retCode.toInt(),
                    errMsg = resp.baseResult.errorMessage,
                    oauthLink = resp.baseResult.oauthLink,
                    nodeId = resp.rootNodeInfo.rootNodeId
                )
                ZMLog.d(TAG, "getRootNodeInfoFromNetwork resp.baseResult.retCode is ${resp.baseResult.retCode}")
                // The folder depends on retCode alone. A zero code with an OAuth link still posts
                // the real node id, while the error state shows the link.
                if (resp.baseResult.retCode == 0L) {
                    _rootFolder.postValue(ZmFolder(resp.rootNodeInfo.rootNodeId))
                } else {
                    _rootFolder.postValue(ZmFolder("",null,true))
                }
            }catch (e: Exception) {
                ZMLog.e(TAG, "MMFileStorageViewModel ${e}")
                _rootFolder.postValue(ZmFolder("",null,true))
            }

        }
        _isLoading.postValue(false)

    }

    /**
     * setSessionId must run first. Otherwise the empty session id sends this down the
     * non-SharePoint path.
     */
    suspend fun checkIsSharePointChannelThenUpdateNode() {
        if (isSharePointChannel(sessionIdState.value)) {
            ZMLog.d(TAG, "checkIsSharePointChannelThenUpdateNode return true, is 3rdFileStorage")
            getRootNodeInfoHelper()
        } else {//if not sharepoint,
            ZMLog.d(TAG, "checkIsSharePointChannelThenUpdateNode return false, not sharepoint, can skip root info and start search")
            _rootFolder.postValue(ZmFolder("",null,true))

        }
    }

    override fun onCleared() {
        // Removing the listener stops the callback manager from calling into this ViewModel after
        // it is cleared.
        EmbeddedFileIntegrationUICallback.getInstance().removeListener(uiCallback)
        super.onCleared()
    }

}
