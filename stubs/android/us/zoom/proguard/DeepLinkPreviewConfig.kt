// Stand-in for the meeting SDK's chat-link service as the deep-link view model sees it: chat-protocol
// listeners and requests to open or join a chat.
package us.zoom.proguard

import com.belrozo.videobox.listener.CallbackResult
import com.belrozo.videobox.ptapp.PTUI

interface DeepLinkPreviewConfig {
    fun addChatProtListener(listener: PTUI.SinkChatProtListener)
    fun removeChatProtListener(listener: PTUI.SinkChatProtListener)
    fun requestDeepLink(groupId: String)
    fun canRequestJoin(): Boolean
    fun requestJoin(groupId: String, callback: (status: Int?, result: CallbackResult) -> Unit)
}
