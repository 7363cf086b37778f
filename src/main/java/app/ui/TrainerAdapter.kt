/*
 * Lists trainers as circular images with names beneath. Each bind loads the trainer photo, or a
 * blue rounded drawable when there is none, at a quarter of the screen width. It then loads a
 * yellow circle or the button_tras drawable into a separate overlay view, depending on isSelected.
 * Selection lives on each InstructorData, and this class only reads it, so a change shows only
 * after the row is bound again. Context must be an Activity for the screen-size casts.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.guniguru.Models.InstructorData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pdv.guniguru.R
import ui.AppConstants
class TrainerAdapter(context: Context, trainers: ArrayList<InstructorData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = context
    /**
     * Exposed as a plain Java field holding the list passed in, so flags changed on its items show
     * at the next bind.
     */
    @JvmField
    val trainers: List<InstructorData> = trainers
    @JvmField
    var selectListener: TrainerSelectListener? = null

    /**
     * Fields are non-null, so a missing id fails when the holder is created rather than at bind.
     */
    class TrainerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val trainerImage: ImageView = view.findViewById(R.id.img_select_trainer)
        val selectedOverlay: ImageView = view.findViewById(R.id.tv_selectedLayout)
        val layoutCircle: RelativeLayout = view.findViewById(R.id.layout_circle)
        val titleText: TextView = view.findViewById(R.id.tv_title)
    }

    interface TrainerSelectListener{

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.row_select_trainers, parent, false)
        return TrainerViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TrainerViewHolder
        val list = trainers

        viewHolder.titleText!!.text = list[position].user.name
        //set trainer image
        if (list[position].user.image != null) {
            // A 1080-pixel-wide screen requests 270 by 270, circle-cropped.
            Glide.with(context)
                .load(list[position].user.image!!.fullUrl)
                .apply(RequestOptions.circleCropTransform())
                .override(
                    AppConstants.screenWidth(context as Activity) / 4,
                    AppConstants.screenWidth(context) / 4
                )
                .into(viewHolder.trainerImage)
        } else {
            Glide.with(context)
                .load(
                    context.resources.getDrawable(R.drawable.button_blue_rounded)
                )
                .apply(RequestOptions.circleCropTransform())
                .override(
                    AppConstants.screenWidth(context as Activity) / 4,
                    AppConstants.screenWidth(context) / 4
                )
                .into(viewHolder.trainerImage)
        }

        // Matching the title width to the image width keeps the name within the circle's column.
        viewHolder.titleText!!.layoutParams.width = AppConstants.screenWidth(context as Activity) / 4

        // show overlay to show select trainers
        if (list[position].isSelected) {
            // Both branches load into the overlay, so a recycled row never keeps another trainer's
            // selected state.
            Glide.with(context)
                .load(context.resources.getDrawable(R.drawable.button_yellow))
                .apply(RequestOptions.circleCropTransform())
                .override(
                    AppConstants.screenWidth(context as Activity) / 4,
                    AppConstants.screenWidth(context) / 4
                )
                .into(viewHolder.selectedOverlay)
        } else {
            Glide.with(context)
                .load(context.resources.getDrawable(R.drawable.button_tras))
                .apply(RequestOptions.circleCropTransform())
                .override(
                    AppConstants.screenWidth(context as Activity) / 4,
                    AppConstants.screenWidth(context) / 4
                )
                .into(viewHolder.selectedOverlay)
        }

        // The listener carries this adapter and the bind-time position.
        viewHolder.itemView?.setOnClickListener(InstructorClickListener(this, position))

    }

    override fun getItemCount(): Int {
        return trainers.size
    }
}
