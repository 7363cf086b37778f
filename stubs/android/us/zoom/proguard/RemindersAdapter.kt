// Stand-in for the meeting SDK's reminders list adapter: one row per reminder with its message text; a
// tap edits the reminder, a long tap opens the message menu, and a highlighted row is scrolled to.
package us.zoom.proguard

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.view.mm.MMMessageItem
import com.belrozo.videobox.view.mm.MMThreadsRecyclerView

class RemindersAdapter(
    private val listener: Listener,
    private val messageActionListener: MMThreadsRecyclerView.OnMessageActionListener,
) : ListAdapter<ReminderMessageItem, RecyclerView.ViewHolder>(DIFF) {
    interface Listener {
        fun onScrollToPosition(position: Int)
        fun onEditReminder(reminderInfo: IMProtos.ReminderInfo)
        fun onMessageLongClick(messageItem: MMMessageItem?)
        fun onMarkDone(reminderInfo: IMProtos.ReminderInfo)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ReminderMessageItem>() {
            override fun areItemsTheSame(a: ReminderMessageItem, b: ReminderMessageItem) =
                a.info.getSession() == b.info.getSession() && a.info.getSvrTime() == b.info.getSvrTime()

            override fun areContentsTheSame(a: ReminderMessageItem, b: ReminderMessageItem) = a === b
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = getItem(position)
        val message = row.getMessageItem()
        (holder.itemView as TextView).text = message?.messageText
        holder.itemView.setOnClickListener {
            if (message != null) messageActionListener.onClickMessage(message) else listener.onEditReminder(row.info)
        }
        holder.itemView.setOnLongClickListener { listener.onMessageLongClick(message); true }
    }

    override fun onCurrentListChanged(previous: MutableList<ReminderMessageItem>, current: MutableList<ReminderMessageItem>) {
        val highlighted = current.indexOfFirst { it.getMessageItem()?.isHighlighted == true }
        if (highlighted >= 0) listener.onScrollToPosition(highlighted)
    }
}
