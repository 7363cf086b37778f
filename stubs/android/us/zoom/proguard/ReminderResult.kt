// Stand-in for the meeting SDK's state of the reminders list: loading, or loaded with its rows.
package us.zoom.proguard

sealed class ReminderResult {
    object Loading : ReminderResult()

    class Success<T>(private val data: T) : ReminderResult() {
        fun getData(): T = data
    }
}
