// Stand-in for the meeting SDK's answer to a message lookup: the message asked for and the one found.
package us.zoom.proguard

class ChatMessageInfo(private val requestedMessageId: String, private val messageId: String) {
    fun getRequestedMessageId(): String = requestedMessageId

    fun getMessageId(): String = messageId
}
