// Stand-in for the meeting SDK's list of a session's files. It shows the view model's sections (0 a
// header, 1 a folder or file, 2 the loading footer, 3 the retention hint) as text rows, in a list or a
// grid; taps and long taps go to the listener.
package us.zoom.proguard

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.model.ZmFolder
import com.belrozo.videobox.view.mm.MMZoomFile
import us.zoom.proguard.MMContentFilesAdapter.Items.MMContentSection
import us.zoom.videomeetings.R

class SessionFilesAdapter(
    private val myJid: String,
    private val isGridMode: Boolean,
    private val listener: Listener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface Listener {
        fun onTimedChatHintClick()
        fun onFileClick(zoomFile: MMZoomFile)
        fun onFolderClick(folder: ZmFolder)
        fun onFolderLongClick(folder: ZmFolder): Boolean
        fun onFileLongClick(zoomFile: MMZoomFile): Boolean
    }

    // The screen hands over the sections under the type of its files, so rows are read untyped.
    private var items: List<*> = emptyList<Any>()

    fun setItems(items: List<MMZoomFile>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = (items[position] as? MMContentSection)?.type ?: 1

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as TextView
        row.setOnClickListener(null)
        row.setOnLongClickListener(null)
        val item = items[position]
        val section = item as? MMContentSection
        val folder = section?.item?.folder
        val file = section?.item?.file ?: item as? MMZoomFile
        when {
            section?.type == 0 -> row.text = section.label
            section?.type == 2 -> row.text = if (section.loadingMore) "…" else ""
            section?.type == 3 -> {
                row.setText(R.string.zm_mm_msg_timed_chat3_33479)
                row.setOnClickListener { listener.onTimedChatHintClick() }
            }
            folder != null -> {
                row.text = folder.name
                row.setOnClickListener { listener.onFolderClick(folder) }
                row.setOnLongClickListener { listener.onFolderLongClick(folder) }
            }
            file != null -> {
                row.text = file.fileName
                row.setOnClickListener { listener.onFileClick(file) }
                row.setOnLongClickListener { listener.onFileLongClick(file) }
            }
        }
    }
}
