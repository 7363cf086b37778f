/*
 * Shows a list of nullable EventData entries as row_my_event cards in a RecyclerView. The activity
 * given to the constructor becomes the context used for inflation, string lookups, Glide and the
 * screen-size helpers, so it must stay an Activity. Each bind fills the row's texts from one event
 * and picks the badge card from filterMode. It then loads or clears the cover image and attaches a
 * MyEventClickListener built from this adapter and the bound position.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.EventData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pdv.guniguru.R
import ui.AppConstants

class EventAdapter2(
    activity: FragmentActivity,
    events: ArrayList<EventData?>,
    var filterMode: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every entry is dereferenced with !! while binding, so a null element throws when its row is
     * shown.
     */
    val events: List<EventData?>
    val context: Context

    inner class EventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val coverImage: ImageView = itemView.findViewById(R.id.img_Row_Cover)
        val priceText: TextView = itemView.findViewById(R.id.tv_price)
        val instructorText: TextView = itemView.findViewById(R.id.tv_instru)
        val dateText: TextView = itemView.findViewById(R.id.tv_date)
        val modeText: TextView = itemView.findViewById(R.id.tv_mode)
        val shortDescriptionText: TextView = itemView.findViewById(R.id.tv_desc_short)
        val titleText: TextView = itemView.findViewById(R.id.tv_title)
        val modeCard: CardView = itemView.findViewById(R.id.mode_card)
    }

    interface EventListener {
        fun onItemClick(view: View?, position: Int)
    }

    @JvmField
    var listener: EventListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_my_event, parent, false)
        return EventViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as EventViewHolder
        // The text is startDate, " | ", startTime, a space and endTime, so the values D, S and E
        // give "D | S E".
        viewHolder.dateText.text =
            events[position]!!.startDate + " | " + events[position]!!.startTime + " " + events[position]!!.endTime
        // In "MyEvent" mode an "ongoing" event shows the live label, an event that is not new
        // hides the card, and any other event shows the new label. A filterMode matching neither
        // branch leaves the card as the recycled row had it.
        if (filterMode.equals("MyEvent", ignoreCase = true)) {
            if (events[position]!!.mode == "ongoing") {
                viewHolder.modeCard.visibility = View.VISIBLE
                viewHolder.modeText.text = context.resources.getString(R.string.live)
            } else if (!events[position]!!.isNew) {
                viewHolder.modeCard.visibility = View.GONE
            } else {
                viewHolder.modeCard.visibility = View.VISIBLE
                viewHolder.modeText.text = context.resources.getString(R.string.new_)
            }
        } else if (filterMode.equals(AppConstants.EVENT_FILTER_MODE, ignoreCase = true)) {
            viewHolder.modeCard.visibility = View.GONE
        }
        viewHolder.shortDescriptionText.text = events[position]!!.name
        viewHolder.titleText.text = events[position]!!.metaDescription
        viewHolder.instructorText.text =
            "By Instructor " + events[position]!!.instructor!!.user.name
        // A price of exactly 0.0 shows the free string. Any other price shows the user's currency
        // symbol, a space and the Double's text, so 250.0 shows as "250.0" after the symbol.
        viewHolder.priceText.text =
            if (events[position]!!.price == 0.0) context.resources.getString(R.string.free) else GuniGuruApp.userData.currency!!.symbol + " " + events[position]!!.price
        // The first image loads only when the list is non-empty and its fullUrl is set; it is
        // sized to the screen and rounded with radius 20. Otherwise the view is cleared, so a
        // recycled row drops its old picture.
        if ((events[position]!!.images!!.size > 0) && (events[position]!!.images!!.get(0).fullUrl != null)) Glide.with(
            context
        )
            .load(events[position]!!.images!!.get(0).fullUrl).override(
                AppConstants.screenWidth(context as Activity),
                AppConstants.screenHeight(context as Activity)
            ).transform(RoundedCorners(20)).into(viewHolder.coverImage)
        else Glide.with(context).clear(viewHolder.coverImage)
        holder!!.itemView.setOnClickListener(MyEventClickListener(this, position))
    }

    override fun getItemCount(): Int {
        return events.size
    }

    init {
        context = activity
        this.events = events
    }
}
