// Stand-in for the meeting SDK's live list of message reminders: the repository's reminders under the
// chosen filter, with one row highlighted on request.
package com.belrozo.videobox.livedata

import android.content.Context
import androidx.lifecycle.LiveData
import com.belrozo.videobox.view.mm.MMMessageItem
import us.zoom.proguard.ReminderListUpdate
import us.zoom.proguard.ReminderRepository

class RemindersLivedata(
    private val context: Context,
    private val repository: ReminderRepository,
) : LiveData<ReminderListUpdate>() {
    companion object {
        enum class ReminderFilterType { All, Upcoming, Past }
    }

    private var filterType = ReminderFilterType.All

    fun setFilterType(filterType: ReminderFilterType) {
        this.filterType = filterType
        refresh()
    }

    /** Reloads the list; a message whose state changed is shown again with it. */
    fun updateMessage(item: MMMessageItem?) = refresh()

    fun refresh() {
        postValue(repository.load(filterType, System.currentTimeMillis()))
    }

    /** Marks the reminder's message (un)highlighted; its row index, or null when not listed. */
    fun setHighlighted(sessionId: String, serverTime: Long, highlighted: Boolean): Int? {
        val rows = value?.getReminders() ?: return null
        val index = rows.indexOfFirst { it.info.getSession() == sessionId && it.info.getSvrTime() == serverTime }
        if (index < 0) return null
        rows[index].getMessageItem()?.isHighlighted = highlighted
        postValue(value)
        return index
    }

    fun removeHighlight(item: MMMessageItem?) {
        value?.getReminders()?.forEach { row ->
            row.getMessageItem()?.takeIf { item == null || it === item }?.isHighlighted = false
        }
        postValue(value)
    }
}
