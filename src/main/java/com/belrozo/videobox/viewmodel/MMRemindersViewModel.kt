/*
 * Turns reminder list updates into ReminderResult states for the screen and exposes highlight,
 * overdue and due counts as shared flows. Updates from the RemindersLivedata source pass through
 * the mediator registered in init into applyReminderUpdate. That method posts Loading or Success
 * and emits the due count. User actions (filter, highlight, star, done, delete) are forwarded to
 * RemindersLivedata or ReminderRepository.
 */
package com.belrozo.videobox.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.livedata.RemindersLivedata
import com.belrozo.videobox.livedata.RemindersLivedata.Companion.ReminderFilterType
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.ZoomLogEventTracking
import com.belrozo.videobox.view.mm.MMMessageItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import us.zoom.proguard.MessengerAccess
import us.zoom.proguard.ReminderListUpdate
import us.zoom.proguard.ReminderRepository
import us.zoom.proguard.ReminderResult

class MMRemindersViewModel(
    private val reminderRepository: ReminderRepository,
    application: Application
) : AndroidViewModel(application) {
    companion object {
        /**
         * Polling step and base timing unit: requestReminderHighlighted waits 1000 ms once the
         * unread count is valid, then keeps the highlight for 2000 ms.
         */
        private const val POLL_INTERVAL_MS = 1000L
    }

    private val reminders: RemindersLivedata =
        RemindersLivedata(application.applicationContext, reminderRepository)

    /**
     * Starts as Loading so observers see a loading state before the first update arrives.
     */
    private val remindersState = MediatorLiveData<ReminderResult>().apply { value = ReminderResult.Loading }
    /**
     * Reset to true on every applyFilter; otherwise changed only through setAutoHighlight.
     */
    private var autoHighlight = true
    /**
     * A MutableSharedFlow with default settings has no replay and no buffer, so a value emitted
     * while nobody collects is dropped.
     */
    private val highlightCounts = MutableSharedFlow<Int>()
    private val highlightCountsFlow = highlightCounts.asSharedFlow()
    private val overdueCounts = MutableSharedFlow<Int>()
    private val overdueCountsFlow = overdueCounts.asSharedFlow()

    private val dueCounts = MutableSharedFlow<Int>()
    private val dueCountsFlow = dueCounts.asSharedFlow()

    init {
        // MediatorLiveData only observes its sources while remindersState itself has active
        // observers, so updates are forwarded only then.
        remindersState.addSource(reminders) { reminderInfoListUpdate ->
            onReminderUpdated(reminderInfoListUpdate)
        }
    }

    private fun applyReminderUpdate(reminderInfoListUpdate: ReminderListUpdate) {
        // An update that is not loaded yields Loading even if it carries reminders; a loaded one
        // yields Success with getReminders.
        val value =
            if (reminderInfoListUpdate.isLoaded())
                ReminderResult.Success(reminderInfoListUpdate.getReminders())
            else
                ReminderResult.Loading

        // postValue allows calls off the main thread; if several are posted before the main thread
        // runs, only the last is delivered.
        remindersState.postValue(value)
        // emit is suspending and the mediator callback is not, hence the coroutine; the due count
        // is emitted for loaded and unloaded updates alike.
        viewModelScope.launch {
            dueCounts.emit(reminderInfoListUpdate.getDueCount())
        }
    }

    private fun onReminderUpdated(reminderInfoListUpdate: ReminderListUpdate) {
        applyReminderUpdate(reminderInfoListUpdate)
    }

    fun applyFilter(filterType: ReminderFilterType) {
        autoHighlight = true
        reminders.setFilterType(filterType)
    }

    fun highlightMessage(item: MMMessageItem){
        item.isHighlighted = true
        reminders.updateMessage(item)
    }

    fun setMessageStarred(message: MMMessageItem, starred: Boolean) {
        // Returns silently when there is no messenger or no session for the message.
        val zoomMessenger = MessengerAccess.getZoomMessenger() ?: return
        val zoomChatSession = zoomMessenger.getSessionById(message.sessionId) ?: return

        // The early returns skip both the star change and updateMessage when the message is
        // already in the requested state.
        if (starred) {
            if (zoomMessenger.isStarMessage(message.sessionId, message.messageId)) return
            zoomChatSession.starMessage(message.messageId)
        } else {
            if (!zoomMessenger.isStarMessage(message.sessionId, message.messageId)) return
            zoomChatSession.discardStarMessageForStarred(message.messageId)
        }

        reminders.updateMessage(message)
    }

    fun requestReminderHighlighted(sessionId: String, serverTime: Long) {
        // Calls with a blank session id or a server time of zero or less are ignored.
        if (sessionId.isBlank() || serverTime <= 0) {
            return
        }

        viewModelScope.launch {
            // Polls once a second with no upper bound; the loop ends only when unreadCount is zero
            // or more or viewModelScope is cancelled.
            while (reminderRepository.unreadCount < 0) {
                // wait until the repository reports a valid unread count
                delay(POLL_INTERVAL_MS)
            }

            delay(POLL_INTERVAL_MS)

            // A null index means nothing is emitted and no unhighlight is scheduled.
            val index = reminders.setHighlighted(sessionId, serverTime, true) ?: return@launch
            highlightCounts.emit(index)
            // Timeline once the count is valid: highlight at 1 s, cleared at 3 s.
            delay(2 * POLL_INTERVAL_MS)
            reminders.setHighlighted(sessionId, serverTime, false)
        }
    }

    fun setAutoHighlight(isAutoHighlight: Boolean) {
        autoHighlight = isAutoHighlight
    }

    fun getAutoHighlight(): Boolean = autoHighlight

    fun markReminderDone(reminderInfo: IMProtos.ReminderInfo): Boolean {
        ZoomLogEventTracking.eventTrackReminderDone(reminderInfo.getTimeout())
        // The tracking event is logged before this check, so it is recorded even when false is
        // returned.
        if (!reminderRepository.hasReminder(reminderInfo.getSession(), reminderInfo.getSvrTime())) {
            return false
        }

        // True only when deleteReminder returns 0.
        return reminderRepository.deleteReminder(reminderInfo.getSession(), reminderInfo.getSvrTime()) == 0
    }

    fun getReminderStatus(reminderInfo: IMProtos.ReminderInfo): Int? =
        reminderRepository.getReminderStatus(reminderInfo.getSession(), reminderInfo.getSvrTime())

    fun unhighlightMessage(item: MMMessageItem? = null) {
        reminders.removeHighlight(item)
    }

    fun getHighlightCountsFlow(): SharedFlow<Int> = highlightCountsFlow

    fun getOverdueCountsFlow(): SharedFlow<Int> = overdueCountsFlow

    fun getDueCountsFlow(): SharedFlow<Int> = dueCountsFlow

    fun getRemindersData(): MediatorLiveData<ReminderResult> {
        return remindersState
    }

    fun hasUnreadReminders(): Boolean {
        return reminderRepository.hasUnreadReminders()
    }

    fun getReminderCount():Int{
        return reminderRepository.getReminderCount()
    }

    // The names the reminders screen uses.
    fun isRemindersEnabled(): Boolean = MessengerAccess.getZoomMessenger() != null
    fun highlightReminder(sessionId: String, serverTime: Long) = requestReminderHighlighted(sessionId, serverTime)
    /**
     * Returns the same flow as getOverdueCountsFlow.
     */
    fun getErrorMessages(): SharedFlow<Int> = overdueCountsFlow
    fun refreshMessage(item: MMMessageItem? = null) = reminders.updateMessage(item)
    fun onAudioPlayStarted(item: MMMessageItem) = reminders.updateMessage(item)
    fun updateBookmark(message: MMMessageItem, bookmarked: Boolean) = setMessageStarred(message, bookmarked)
    fun refreshReminders() = reminders.refresh()
}
