// Stand-in for the meeting SDK's deep-link service. No chat engine is served, so no chat-protocol event
// arrives, joining is not possible and lookups fail; the remembered dates are kept in memory.
package us.zoom.proguard

import com.belrozo.videobox.listener.CallbackResult
import com.belrozo.videobox.ptapp.PTUI
import java.util.Date

class DeepLinkRepository private constructor() : DeepLinkPreviewConfig, ChatInfoRepository, DeepLinkStorage {
    companion object {
        private val instance = DeepLinkRepository()

        @JvmStatic
        fun getInstance(): DeepLinkRepository = instance
    }

    private val listeners = mutableSetOf<PTUI.SinkChatProtListener>()
    private val dates = mutableMapOf<String, Date>()

    override fun addChatProtListener(listener: PTUI.SinkChatProtListener) {
        listeners.add(listener)
    }

    override fun removeChatProtListener(listener: PTUI.SinkChatProtListener) {
        listeners.remove(listener)
    }

    override fun requestDeepLink(groupId: String) {}

    override fun canRequestJoin(): Boolean = false

    override fun requestJoin(groupId: String, callback: (status: Int?, result: CallbackResult) -> Unit) =
        callback(null, CallbackResult.ERROR)

    override fun fetchMessageInfo(sessionId: String?, messageId: String, serverTime: Long, callback: (ChatMessageInfo?, CallbackResult) -> Unit) =
        callback(null, CallbackResult.ERROR)

    override fun joinChannel(sessionId: String, callback: (sessionId: String?, result: CallbackResult) -> Unit) =
        callback(null, CallbackResult.ERROR)

    override fun refreshSession(sessionId: String) {}

    override fun readDate(key: String): Date? = dates[key]

    override fun saveDate(key: String, date: Date) {
        dates[key] = date
    }
}
