// Stand-in for the meeting SDK's holder of the one reminders store.
package us.zoom.proguard

object RemindersRepositoryProvider {
    private val repository = ReminderRepository()

    @JvmStatic
    fun getRepository(): ReminderRepository = repository
}
