// Stand-in for the meeting SDK's target of a chat link: session, message and the message's server time.
package us.zoom.proguard

class ChatProtParam(private val sessionId: String?, private val messageId: String?, private val serverTime: Long) {
    fun getSessionID(): String? = sessionId

    fun getMessageID(): String? = messageId

    fun getServerTime(): Long = serverTime
}
