// Stand-in for the meeting SDK's row of the reminders list: the reminder, its status and its message.
package us.zoom.proguard

import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.view.mm.MMMessageItem

class ReminderMessageItem(
    val info: IMProtos.ReminderInfo,
    val status: Int,
    private val messageItem: MMMessageItem?,
) {
    fun getMessageItem(): MMMessageItem? = messageItem
}
