/*
 * Shows a list of EventData entries as rows inflated from row_courses. Each row gets an
 * EventViewHolder whose views are looked up once. onBindViewHolder fills the title and the date
 * and time, sets the row width from the screen width, and loads a rounded cover with Glide. It
 * then attaches a click relay built from this adapter and the bound position.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.NonNull
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.guniguru.Models.EventData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pdv.guniguru.R
import ui.AppConstants

class EventAdapter(
    val context: FragmentActivity,
    val items: ArrayList<EventData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var listener: EventClickListener? = null

    interface EventClickListener

    /**
     * Finds the four row views once, when the holder is created, so each bind reuses them.
     */
    inner class EventViewHolder(@NonNull itemView: View) :
        RecyclerView.ViewHolder(
            itemView
        ) {

        var titleText: AppCompatTextView = itemView.findViewById(R.id.tv_title)
        var timeText: AppCompatTextView = itemView.findViewById(R.id.tv_time)
        var coverImage: AppCompatImageView = itemView.findViewById(R.id.img_Cover)
        var mainLayout: RelativeLayout = itemView.findViewById(R.id.layout_main)
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(
            R.layout.row_courses, parent, false
        )
        return EventViewHolder(v)
    }

    override fun onBindViewHolder(@NonNull holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast holds for holders from this adapter, because onCreateViewHolder only builds
        // EventViewHolder.
        val myViewHolder = holder as EventViewHolder

        myViewHolder.titleText.text = item.name
        myViewHolder.timeText.text = item.startDate + " | " + item.startTime

        val params = myViewHolder.mainLayout.layoutParams
        // The width is written into the row's existing layout params object. If screenWidth
        // returns 1080, the row is 930 wide and the cover is requested at 980 by 540.
        params.width = AppConstants.screenWidth(context) - 150
        // Only the first image is shown. An empty images list falls back to a fixed drawable
        // resource, with the same size and rounding.
        if (item.images.size > 0){
            Glide.with(context).load(item.images[0].fullUrl).override(AppConstants.screenWidth(context) - 100,AppConstants.screenWidth(context)/2).
            transform(CenterCrop(), RoundedCorners(15)).into(myViewHolder.coverImage)
        } else{
            Glide.with(context).load(context.resources.getDrawable(2131231238)).override(AppConstants.screenWidth(context) - 100,AppConstants.screenWidth(context)/2).
            transform(CenterCrop(), RoundedCorners(15)).into(myViewHolder.coverImage)
        }

        // The top-level relay, which the nested EventClickListener interface shadows here.
        myViewHolder.itemView.setOnClickListener(app.ui.EventClickListener(this, position))
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
