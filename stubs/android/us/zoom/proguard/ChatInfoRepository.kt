// Stand-in for the meeting SDK's chat lookups that the deep-link view model makes.
package us.zoom.proguard

import com.belrozo.videobox.listener.CallbackResult

interface ChatInfoRepository {
    fun fetchMessageInfo(sessionId: String?, messageId: String, serverTime: Long, callback: (ChatMessageInfo?, CallbackResult) -> Unit)
    fun joinChannel(sessionId: String, callback: (sessionId: String?, result: CallbackResult) -> Unit)
    fun refreshSession(sessionId: String)
}
