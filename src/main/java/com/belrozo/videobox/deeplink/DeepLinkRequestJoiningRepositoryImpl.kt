/*
 * Turns join-request callbacks from DeepLinkV2ManagerUI into four Kotlin SharedFlows, for new,
 * approved, rejected and canceled requests, which collectors reach through the
 * GroupCallbackRepository methods. init sets the deep link manager's notify handler and registers
 * a listener, and release unregisters it, so events flow only between those two calls.
 * Notify_JoinRequest forwards a received GroupCallBackInfo by its type code, while
 * Update_JoinRequest builds one from separate fields. A map keyed by message ID lets an update
 * reuse the time recorded when its request first arrived.
 */
package com.belrozo.videobox.deeplink

import com.belrozo.videobox.ptapp.DeepLinkV2ManagerUI
import com.belrozo.videobox.ptapp.IMProtos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import us.zoom.proguard.GroupCallbackRepository
import us.zoom.proguard.MessengerAccess
import java.util.concurrent.ConcurrentHashMap

class DeepLinkRequestJoiningRepositoryImpl : GroupCallbackRepository {

    /**
     * No replay and no buffer, with SUSPEND: emit waits until every current collector takes the
     * value, and with no collector the value is dropped, so late subscribers never see earlier
     * requests. The other three flows use the same setup.
     */
    private val newRequestFlow = MutableSharedFlow<IMProtos.GroupCallBackInfo>(
        replay = 0,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    private val approvedFlow = MutableSharedFlow<IMProtos.GroupCallBackInfo>(
        replay = 0,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    private val rejectedFlow = MutableSharedFlow<IMProtos.GroupCallBackInfo>(
        replay = 0,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    private val canceledFlow = MutableSharedFlow<IMProtos.GroupCallBackInfo>(
        replay = 0,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    /**
     * Each emit runs in its own coroutine on Main, so the listener callback returns without
     * waiting on collectors, and the SupervisorJob keeps one failing emit from cancelling the
     * others.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun approvedRequests(): SharedFlow<IMProtos.GroupCallBackInfo> {
        return approvedFlow
    }

    override fun canceledRequests(): SharedFlow<IMProtos.GroupCallBackInfo> {
        return canceledFlow
    }

    override fun newRequests(): SharedFlow<IMProtos.GroupCallBackInfo> {
        return newRequestFlow
    }

    override fun rejectedRequests(): SharedFlow<IMProtos.GroupCallBackInfo> {
        return rejectedFlow
    }

    override fun init() {
        // If the messenger or its deep link manager is null, this step is skipped but the listener
        // below is still registered.
        MessengerAccess.getZoomMessenger()?.deepLinkManager?.setNotifyRequestHandler()
        listener = object : DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener {
            override fun Notify_JoinRequest(info: IMProtos.GroupCallBackInfo?, type: Int) {
                info ?: return
                // Type 15 goes to the new-request flow, 16 to approved, 17 to rejected and 18 to
                // canceled; any other type is ignored.
                when (type) {
                    15 -> {
                        // Stored before emitting so a later Update_JoinRequest with the same msgID
                        // finds it; a repeated msgID overwrites the earlier time.
                        msgTimeMap[info.msgID] = info.tm
                        scope.launch {
                            newRequestFlow.emit(info)
                        }
                    }
                    16 ->  scope.launch {
                        approvedFlow.emit(info)
                    }
                    17 ->  scope.launch {
                        rejectedFlow.emit(info)
                    }
                    18 ->  scope.launch {
                        canceledFlow.emit(info)
                    }
                }
            }

            override fun Update_JoinRequest(
                requestId: String?,
                groupId: String?,
                msgId: String?,
                time: Long,
                serverTime: Long,
                prevMsgRead: Boolean,
                isOperatedByMe: Boolean,
                newGroupState: Int,
                owner_jid: String?,
                owner_name: String?,
                code: Int
            ) {
                // A null in any of these four fields drops the update.
                if(groupId == null)return
                if(msgId == null)return
                if(owner_jid == null)return
                if(owner_name == null)return

                // Prefer the time recorded when the request first arrived
                val callbackTime = msgTimeMap[msgId] ?: time

                // Example: with 1000 stored for msgID m1 and time 2000 passed in, the built info
                // carries tm 1000, while an unknown msgID gives 2000.
                val info = IMProtos.GroupCallBackInfo.newBuilder().apply {
                    setGroupID(groupId)
                    setMsgID(msgId)
                    setActionOwner(IMProtos.BuddyUserInfo.newBuilder().apply {
                        setJid(owner_jid)
                        setDisplayName(owner_name)
                    } .build())
                    setTm(callbackTime)
                    setTmServerside(serverTime)
                    setPrevMsgtime(0L)
                }.build()

                // Only states 16 and 17 publish, to the approved and rejected flows; for any other
                // state the built info is discarded.
                when (newGroupState) {
                    16 -> scope.launch {
                        approvedFlow.emit(info)
                    }
                    17 -> scope.launch {
                        rejectedFlow.emit(info)
                    }
                }
            }
        }
        DeepLinkV2ManagerUI.getInstance().addListener(listener)
    }

    private var listener: DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener? = null
    /**
     * Written by Notify_JoinRequest and read by Update_JoinRequest.
     */
    private val msgTimeMap = ConcurrentHashMap<String, Long>()

    override fun release() {
        // Removes a listener only if init set one, so release before init or a second release does
        // nothing.
        listener?.also {
            DeepLinkV2ManagerUI.getInstance().removeListener(it)
        }
        listener = null
    }
}
