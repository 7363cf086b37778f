// Stand-in for the meeting SDK's update of the reminders list: the rows, whether they are loaded, and
// how many reminders are due.
package us.zoom.proguard

class ReminderListUpdate(
    private val loaded: Boolean,
    private val reminders: List<ReminderMessageItem>,
    private val dueCount: Int,
) {
    fun isLoaded(): Boolean = loaded

    fun getReminders(): List<ReminderMessageItem> = reminders

    fun getDueCount(): Int = dueCount
}
