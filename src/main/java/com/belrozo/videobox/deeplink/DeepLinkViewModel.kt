/*
 * Turns chat-protocol link events and the chat, join and storage repositories' callbacks into
 * Action, ErrorType and ChatMessageInfo events published through LiveData.
 * registerChatProtListener subscribes to deepLinkRepository, and a successful activate-session
 * event records an OpenMessage action. consumePendingAction later takes that action and fetches
 * its message info. The action slots live in the companion object, so every instance shares them
 * and they outlive any one view model. An action stored by saveAction or prepareBypassJoin is
 * replayed once on the next registration. Two stored dates decide whether the user is still in a
 * new-user window.
 */
package com.belrozo.videobox.deeplink

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.listener.CallbackResult
import com.belrozo.videobox.ptapp.ChatProtEventType
import com.belrozo.videobox.ptapp.PTUI
import com.belrozo.videobox.ptapp.UrlLaunchErrorCode
import com.belrozo.videobox.ptapp.mm.ZoomBuddy
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Date
import us.zoom.proguard.ChatInfoRepository
import us.zoom.proguard.ChatMessageInfo
import us.zoom.proguard.ChatProtParam
import us.zoom.proguard.DeepLinkPreviewConfig
import us.zoom.proguard.DeepLinkStorage
import us.zoom.proguard.Event
import us.zoom.proguard.MessengerAccess

class DeepLinkViewModel(
    private val deepLinkRepository: DeepLinkPreviewConfig,
    private val chatInfoRepository: ChatInfoRepository,
    private val deepLinkStorageRepository: DeepLinkStorage
) : ViewModel() {

    /**
     * Kinds of navigation sent to observers of actionLiveData, either built here or replayed from
     * savedAction.
     */
    enum class ActionType {
        OpenAddContact,
        OpenJoinPublicChannel,
        BypassJoinPublicChannel,
        OpenGroupChat,
        OpenChat,
        OpenGroupMessage,
        OpenMessage,
        NotJoinedPrivateChannel,
        RequestedJoining,
        FailedRequestedJoining
    }

    /**
     * Errors posted to errorLiveData; handleLaunchError maps launch codes onto several of these.
     */
    enum class ErrorType {
        InvalidLink,
        InvalidLinkOtherOrg,
        OtherAccount,
        NoChannel,
        NoChat,
        NoChannelOtherOrg,
        NoChatOtherOrg,
        InvalidParameter,
        BrokenLink,
        Unknown
    }

    data class Action(
        val actionType: ActionType,
        val sessionId: String? = null,
        val messageId: String? = null,
        val targetEmail: String? = null,
        val serverTime: Long = 0L,
        val groupName: String? = null,
        val zoomBuddy: ZoomBuddy? = null,
        val noMessage: Boolean = false
    )

    companion object {
        /**
         * pendingAction is what consumePendingAction hands out, while currentAction is the last
         * opened link that open-group and bypass-join flows copy from.
         */
        private var pendingAction: Action? = null
        private var currentAction: Action? = null
        private var savedAction: Action? = null

        /**
         * On any non-error result with a current action, refreshes the session and turns the
         * current action into a pending OpenGroupMessage. Clearing currentAction makes a repeated
         * callback a no-op.
         */
        private fun onOpenGroupResult(model: DeepLinkViewModel, sessionId: String?, result: CallbackResult) {
            if (result == CallbackResult.ERROR || currentAction == null) return
            sessionId?.let { model.chatInfoRepository.refreshSession(it) }
            pendingAction = Action(
                ActionType.OpenGroupMessage,
                sessionId = currentAction?.sessionId,
                messageId = currentAction?.messageId,
                serverTime = currentAction?.serverTime ?: 0L,
                noMessage = currentAction?.noMessage ?: true
            )
            currentAction = null
        }

        /**
         * Status 0 posts RequestedJoining and 9 posts nothing. Any other status, null included,
         * posts FailedRequestedJoining, and result is not consulted.
         */
        private fun onJoinRequestResult(model: DeepLinkViewModel, status: Int?, result: CallbackResult) {
            when (status) {
                0 -> model.actionData.postValue(Event(Action(ActionType.RequestedJoining)))
                9 -> { /* no-op */ }
                else -> model.actionData.postValue(Event(Action(ActionType.FailedRequestedJoining)))
            }
        }

        private var pendingSessionId: String? = null
        private var fallbackAction: Action? = null
        private const val firstShowKey: String = "DEEPLINK_NEW_FIRST_SHOW"
        private const val firstEstablishKey: String = "DEEPLINK_NEW_FIRST_ESTABLISH"
        /**
         * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, compared against Date.time differences.
         */
        private const val oneWeekMillis: Long = 7 * 24 * 60 * 60 * 1000L
        private const val oneDayMillis: Long = 24 * 60 * 60 * 1000L
        /**
         * Both intervals are in whole seconds, matching the currentTimeMillis / 1000 timestamps
         * they are compared with.
         */
        private val joinIntervalSeconds: Long = 1L
        private val errorIntervalSeconds: Long = 2L
    }

    /**
     * postValue lets repository callbacks publish from any thread.
     */
    private val actionData = MutableLiveData<Event<Action>>()
    val actionLiveData: LiveData<Event<Action>> = actionData

    private val errorData = MutableLiveData<Event<ErrorType>>()
    val errorLiveData: LiveData<Event<ErrorType>> = errorData

    private val chatInfoData = MutableLiveData<Event<ChatMessageInfo>>()
    val chatInfoLiveData: LiveData<Event<ChatMessageInfo>> = chatInfoData

    /**
     * Once set, it stops chat info from being posted, but errors still go out.
     */
    private var isSuppressed = false
    private var chatProtListener: PTUI.SinkChatProtListener? = null
    private var lastEventTime: Long = 0L
    private var lastJoinRequestTime: Long = 0L

    /**
     * Returns the code unchanged, so callers can test for OK. For a non-OK code it also posts the
     * mapped error. For example, WebRequestFailed posts BrokenLink and the listener then skips
     * event dispatch.
     */
    private fun handleLaunchError(p: ChatProtParam, code: UrlLaunchErrorCode): UrlLaunchErrorCode {
        if (code == UrlLaunchErrorCode.UrlLaunchError_OK) {
            return code
        }
        val mappedError = when (code) {
            UrlLaunchErrorCode.UrlLaunchError_MessageNotFound -> ErrorType.InvalidLink
            UrlLaunchErrorCode.UrlLaunchError_UrlParse,
            UrlLaunchErrorCode.UrlLaunchError_InValidProtocol,
            UrlLaunchErrorCode.UrlLaunchError_InValidNonce,
            UrlLaunchErrorCode.UrlLaunchError_WebRequestFailed -> ErrorType.BrokenLink
            UrlLaunchErrorCode.UrlLaunchError_SessionNotFound -> ErrorType.NoChat
            else -> ErrorType.Unknown
        }
        errorData.postValue(Event(mappedError))
        return code
    }

    /**
     * Runs in viewModelScope, so it is cancelled with the view model. A null or empty session id
     * leaves both slots as the listener cleared them.
     */
    private fun processForActiveSession(launchContext: ChatProtParam): Job {
        return viewModelScope.launch {
            val sessionId = launchContext.getSessionID()
            if (!sessionId.isNullOrEmpty()) {
                val action = Action(
                    actionType = ActionType.OpenMessage,
                    sessionId = sessionId,
                    messageId = launchContext.getMessageID(),
                    serverTime = launchContext.getServerTime()
                )

                pendingAction = action
                currentAction = action
            }
        }
    }

    /**
     * Take-once: the pending slot is cleared first, so a second call returns null. An action
     * without a message id is dropped and returns null. Otherwise it returns at once, and the
     * result arrives later through chatInfoLiveData or errorLiveData.
     */
    fun consumePendingAction(): Action? {
        val action = pendingAction ?: return null
        pendingAction = null
        pendingSessionId = null

        val messageId = action.messageId ?: return null
        // pendingSessionId acts as a guard, so that only the first successful callback posts chat
        // info.
        pendingSessionId = action.sessionId

        chatInfoRepository.fetchMessageInfo(
            action.sessionId,
            messageId,
            action.serverTime
        ) { messageInfo, state ->
            if (state == CallbackResult.ERROR || messageInfo == null) {
                errorData.postValue(Event(ErrorType.InvalidLink))
            } else if (messageInfo.getRequestedMessageId() == messageInfo.getMessageId()) {
                if (pendingSessionId != null) {
                    pendingSessionId = null
                    if (!isSuppressed) {
                        chatInfoData.postValue(Event(messageInfo))
                    }
                }
            } else {
                chatInfoRepository.fetchMessageInfo(
                    action.sessionId,
                    messageInfo.getMessageId(),
                    action.serverTime
                ) { innerInfo, innerState ->
                    if (innerState == CallbackResult.ERROR || innerInfo == null) {
                        errorData.postValue(Event(ErrorType.InvalidLink))
                    } else if (pendingSessionId != null) {
                        pendingSessionId = null
                        if (!isSuppressed) {
                            chatInfoData.postValue(Event(innerInfo))
                        }
                    }
                }
            }
        }
        return action
    }

    /**
     * Safe to call repeatedly, since the field is nulled after removal.
     */
    fun removeChatProtListener() {
        chatProtListener?.let { deepLinkRepository.removeChatProtListener(it) }
        chatProtListener = null
    }

    fun registerChatProtListener() {
        // Each event first clears both action slots, so state from an earlier link never carries
        // over.
        val listener = PTUI.SinkChatProtListener { eventType, launchContext, errorCode ->
            pendingAction = null
            currentAction = null
            // A null error code is treated as an invalid link.
            if (errorCode == null) {
                errorData.postValue(Event(ErrorType.InvalidLink))
            } else if (handleLaunchError(launchContext, errorCode) == UrlLaunchErrorCode.UrlLaunchError_OK) {
                // Events less than three seconds apart are dropped. For example, one event at 99 s
                // and another at 101 s give an elapsed time of 2, which is not above 2, so the
                // second is dropped. lastEventTime is updated even for dropped events, so a steady
                // stream keeps being ignored.
                val now = System.currentTimeMillis() / 1000L
                val elapsed = now - lastEventTime
                lastEventTime = now
                if (elapsed > errorIntervalSeconds) {
                    when (eventType) {
                        ChatProtEventType.PT_CHATPROTOCOL_ACTIVATESESSION -> {
                            processForActiveSession(launchContext)
                        }
                        ChatProtEventType.PT_CHATPROTOCOL_SWITCHACCOUNTDLG,
                        ChatProtEventType.PT_CHATPROTOCOL_SHOWLOGINUI -> { /* no-op */ }
                        ChatProtEventType.PT_CHATPROTOCOL_URLLAUNCHFAILED -> {
                            errorData.postValue(Event(ErrorType.BrokenLink))
                        }
                        else -> {
                            errorData.postValue(Event(ErrorType.Unknown))
                        }
                    }
                }
            }
        }
        chatProtListener = listener
        deepLinkRepository.addChatProtListener(listener)

        // Replays a stored action exactly once. It becomes pending and is posted, then cleared.
        savedAction?.let {
            pendingAction = it
            actionData.postValue(Event(it))
        }
        savedAction = null
    }

    /**
     * Unregisters so the repository no longer calls into a cleared model.
     */
    public override fun onCleared() {
        super.onCleared()
        removeChatProtListener()
    }

    fun suppressResults() {
        isSuppressed = true
    }

    /**
     * The first call stores the show date and returns true. Later calls return true while the
     * first show is under a week old and there is either no establish date or one under a day old.
     * For example, a show 3 days ago with an establish 2 hours ago gives true, and an establish 30
     * hours ago gives false.
     */
    fun isNewUserWindow(): Boolean {
        val firstShow = deepLinkStorageRepository.readDate(firstShowKey)
        val firstEstablish = deepLinkStorageRepository.readDate(firstEstablishKey)
        val now = Date()

        if (firstShow == null) {
            deepLinkStorageRepository.saveDate(firstShowKey, now)
            return true
        }

        val sinceShow = now.time - firstShow.time
        return sinceShow < oneWeekMillis && (firstEstablish == null || now.time - firstEstablish.time < oneDayMillis)
    }

    /**
     * Stores the establish date only once. It is skipped when the first show is over a week old,
     * and stored even when no show date exists yet.
     */
    fun recordFirstUse() {
        val now = Date()
        val firstShow = deepLinkStorageRepository.readDate(firstShowKey)
        if (firstShow != null && (now.time - firstShow.time) > oneWeekMillis) {
            return
        }
        if (deepLinkStorageRepository.readDate(firstEstablishKey) == null) {
            deepLinkStorageRepository.saveDate(firstEstablishKey, now)
        }
    }

    /**
     * The sessionId argument only gates the call. The fields are copied from currentAction and
     * replayed by the next registerChatProtListener.
     */
    fun prepareBypassJoin(sessionId: String?) {
        sessionId ?: return
        currentAction ?: return
        savedAction = Action(
            ActionType.BypassJoinPublicChannel,
            sessionId = currentAction?.sessionId,
            messageId = currentAction?.messageId,
            serverTime = currentAction?.serverTime ?: 0L,
            noMessage = currentAction?.noMessage ?: true
        )
    }

    fun saveAction(action: Action?) {
        savedAction = action
    }

    /**
     * lastJoinRequestTime only advances when a request is sent. With a last send at 100 s, a call
     * at 101 s gives elapsed 1 ≤ 1 and is dropped, while a call at 102 s goes out.
     */
    fun sendDeepLinkRequest(groupId: String?) {
        groupId ?: return

        val now = System.currentTimeMillis() / 1000L
        val elapsed = now - lastJoinRequestTime
        if (elapsed <= joinIntervalSeconds) return

        lastJoinRequestTime = now
        deepLinkRepository.requestDeepLink(groupId)
    }

    /**
     * The joinChannel callback goes to onOpenGroupResult, which turns currentAction into a pending
     * OpenGroupMessage.
     */
    fun loadChatInfo(sessionId: String?) {
        sessionId ?: return
        chatInfoRepository.joinChannel(sessionId) { resultSessionId, state ->
            onOpenGroupResult(this, resultSessionId, state)
        }
    }

    // The reminders screen listens for chat-link events while it is in front, and opens the links
    // tapped in it through the messenger.
    fun resume() = registerChatProtListener()
    fun pause() = removeChatProtListener()
    /**
     * Does nothing when the url, the messenger or its link manager is null.
     */
    fun handleLink(url: String?) {
        url?.let { MessengerAccess.getZoomMessenger()?.deepLinkManager?.followLink(it) }
    }

    /**
     * Without permission it posts FailedRequestedJoining whatever the groupId is. With permission,
     * a null groupId does nothing.
     */
    fun joinGroup(groupId: String?) {
        if (!deepLinkRepository.canRequestJoin()) {
            actionData.postValue(Event(Action(ActionType.FailedRequestedJoining)))
        } else {
            groupId?.let { deepLinkRepository.requestJoin(it) { status, state ->
                onJoinRequestResult(this, status, state)
            } }
        }
    }
}
