/*
 * Renames a group whose property is marked MUC with a user-chosen channel name, clears that flag,
 * and reports the outcome to the UI through LiveData. setGroupId must be called first. It stores
 * the id that the name lookup, the update and the listener all use, and it publishes the group's
 * current name. convertToChannelWithName posts a loading state, rejects names that already exist,
 * then sends the modified group property. Failures detected before sending are posted at once,
 * while the later result arrives through the messenger listener registered in init and removed in
 * onCleared.
 */
package com.belrozo.videobox.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.ptapp.IZoomMessengerUIListener
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr
import com.belrozo.videobox.ptapp.mm.GroupAction
import kotlinx.coroutines.launch
import us.zoom.proguard.ApiResult
import us.zoom.proguard.ChannelIdUtils
import us.zoom.proguard.Event
import us.zoom.proguard.MessengerAccess
import us.zoom.proguard.postError
import us.zoom.proguard.postLoading
import us.zoom.proguard.postSuccess
import us.zoom.videomeetings.R

class MMConvertToChannelViewModel : ViewModel() {
    // convert result
    private val _convertResult =
        MutableLiveData<Event<ApiResult<String>>>()
    val convertResult: LiveData<Event<ApiResult<String>>>
        get() = _convertResult

    /**
     * Empty until setGroupId runs. Every messenger lookup and result match in this class uses this
     * value.
     */
    private var _groupId = ""

    private val _groupName = MutableLiveData<String>()
    val groupName: LiveData<String>
        get() = _groupName

    private val _groupTitle = MutableLiveData<String>()
    val groupTitle: LiveData<String>
        get() = _groupTitle

    private val groupListener: IZoomMessengerUIListener =
        object : SimpleZoomMessengerUIListener() {

            override fun onGroupAction(
                resultCode: Int,
                action: GroupAction,
                userOperatedGroupId: String?
            ) {
                // Actions on other groups are ignored, so their results never resolve a conversion
                // of this group.
                if (!ChannelIdUtils.isSameId(
                        action.groupId,
                        _groupId
                    )
                ) {
                    return
                }

                // If the messenger or the current user is unavailable, the action is dropped and
                // no result is posted.
                val messenger = MessengerAccess.getZoomMessenger() ?: return
                val zm = messenger.myself ?: return

                // only react to actions performed by the current user
                if (!ChannelIdUtils.isSameId(zm.jid, action.actionOwnerId)) return
                // A code of 0 posts success. Any other code is posted as its decimal string; for
                // example, 4 becomes "4".
                if (resultCode == 0) {
                    _convertResult.postSuccess()
                } else {
                    _convertResult.postError(
                        resultCode.toString()
                    )
                }
            }
        }

    init {
        // The listener is registered for the ViewModel's whole life so it can catch the
        // asynchronous result of modifyGroupProperty.
        ZoomMessengerUIListenerMgr.getInstance().addListener(groupListener)
    }

    fun setGroupId(groupId: String) {
        _groupId = groupId
        // resolveGroupName may also post the title as a side effect, so both groupName and
        // groupTitle can change here.
        val groupTitle = resolveGroupName()
        _groupName.postValue(groupTitle)
    }

    private fun resolveGroupName(): String {
        // An empty string is returned when the messenger or the group is missing.
        val messenger = MessengerAccess.getZoomMessenger() ?: return ""
        val zoomGroup = messenger.getGroupById(_groupId) ?: return ""
        // With a chat topic, the display name serves as both title and name. Otherwise the name
        // comes from getChatTopicDisplayNameListHelper(true, 3) and no title is posted.
        if (zoomGroup.hasChatTopic()) {
            val channelTitle = zoomGroup.getGroupDisplayName(null) ?: ""
            _groupTitle.postValue(channelTitle)
            return channelTitle
        } else {
            return zoomGroup.getChatTopicDisplayNameListHelper(true, 3) ?: ""
        }
    }

    fun convertToChannelWithName(channelName: String) {
        viewModelScope.launch {
            // Loading is posted before any check, so observers see loading even when the call
            // fails immediately.
            _convertResult.postLoading()
            val messenger = MessengerAccess.getZoomMessenger()
            if (messenger == null) {
                _convertResult.postError(
                    "10"
                )
                return@launch
            }
            // This check runs before the property change, so no request is sent for a taken name.
            if (messenger.checkChannelNameExists(channelName)) {
                // 名称重复
                _convertResult.postError(
                    R.string.zm_mm_create_same_group_name_error_59554.toString()
                )
                return@launch
            }
            // Nothing is posted when the request is sent. Success or a server error arrives later
            // through groupListener.onGroupAction.
            if (!updateGroupName(_groupId, channelName)) {
                _convertResult.postError(
                    "10"
                )
            }
        }
    }

    /**
     * Returns false without sending anything when either string is blank, the messenger or group
     * is missing, or the property is absent or not MUC. Otherwise it returns what
     * modifyGroupProperty reports.
     */
    private fun updateGroupName(groupId: String, groupDisplayName: String): Boolean {
        if (groupId.isBlank() || groupDisplayName.isBlank()) {
            return false
        }
        val messenger = MessengerAccess.getZoomMessenger() ?: return false
        val zoomGroup = messenger.getGroupById(_groupId) ?: return false
        var groupProp = zoomGroup.groupProperty
        if (groupProp == null || !groupProp.isMuc) {
            return false
        }
        // Description and classification are set from the group's current values so they carry
        // into the rebuilt property, while the name changes and the MUC flag is set to false.
        groupProp = groupProp.toBuilder().setName(groupDisplayName)
            .setDesc(zoomGroup.groupDesc)
            .setClassificationID(zoomGroup.groupClassificationID)
            .setIsMuc(false).build()
        return messenger.modifyGroupProperty(_groupId, groupProp)
    }

    override fun onCleared() {
        ZoomMessengerUIListenerMgr.getInstance().removeListener(groupListener)
        super.onCleared()
    }
}
