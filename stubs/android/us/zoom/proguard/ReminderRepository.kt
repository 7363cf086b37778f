// Stand-in for the meeting SDK's store of message reminders. The chat engine that would fill it is not
// served, so it starts empty; it answers from what it holds.
package us.zoom.proguard

import com.belrozo.videobox.livedata.RemindersLivedata.Companion.ReminderFilterType

class ReminderRepository {
    private val reminders = mutableListOf<ReminderMessageItem>()

    /** Reminders that came due unseen; none without the engine that delivers them. */
    val unreadCount: Int = 0

    private fun find(session: String, svrTime: Long) =
        reminders.firstOrNull { it.info.getSession() == session && it.info.getSvrTime() == svrTime }

    fun hasReminder(session: String, svrTime: Long): Boolean = find(session, svrTime) != null

    /** 0 when the reminder was deleted, 1 when there was none. */
    fun deleteReminder(session: String, svrTime: Long): Int =
        if (reminders.removeAll { it.info.getSession() == session && it.info.getSvrTime() == svrTime }) 0 else 1

    fun getReminderStatus(session: String, svrTime: Long): Int? = find(session, svrTime)?.status

    fun hasUnreadReminders(): Boolean = unreadCount > 0

    fun getReminderCount(): Int = reminders.size

    /** The reminders under a filter, soonest first: upcoming ones are due after now, past ones are due. */
    fun load(filter: ReminderFilterType, now: Long): ReminderListUpdate {
        val due = reminders.filter { it.info.getTimeout() <= now }
        val rows = when (filter) {
            ReminderFilterType.All -> reminders
            ReminderFilterType.Upcoming -> reminders.filter { it.info.getTimeout() > now }
            ReminderFilterType.Past -> due
        }.sortedBy { it.info.getTimeout() }
        return ReminderListUpdate(true, rows, due.size)
    }
}
