/*
 * Shows SubCategoryData entries as square text tiles in row_inproductivity rows. Each tile is
 * styled by its selected flag and gets a SubCategoryClickListener built from this adapter and the
 * position. The context supplies inflation, resources and the screen-size helper.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.guniguru.Models.SubCategoryData
import com.pdv.guniguru.R
import ui.AppConstants
class SubCategoryAdapter(
    val context: Context,
    val subCategories: ArrayList<SubCategoryData?>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class SubCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = itemView.findViewById(R.id.tv_title)
    }

    /**
     * The interface declares no members, so listener holds only a reference.
     */
    interface SubCategoryListener

    @JvmField
    var listener: SubCategoryListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.row_inproductivity, parent, false)
        return SubCategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SubCategoryViewHolder
        viewHolder.title.text = subCategories[position]!!.getName()
        // Selected entries get the google_btn background with black text; others get
        // bg_filter_blue with white text. Both branches set both properties, so a recycled tile
        // never keeps the other style.
        if (subCategories[position]!!.isIsselected()) {
            viewHolder.title.background = context.resources.getDrawable(R.drawable.google_btn)
            viewHolder.title.setTextColor(context.resources.getColor(R.color.black))
        } else {
            viewHolder.title.background =
                context.resources.getDrawable(R.drawable.bg_filter_blue)
            viewHolder.title.setTextColor(context.resources.getColor(R.color.white))
        }
        val layoutParams = viewHolder.title.layoutParams
        // The cast requires the adapter to be built with an Activity context; height and width
        // both become a third of screenWidth's value.
        layoutParams.height = AppConstants.screenWidth(context as Activity) / 3
        // title.layoutParams is the same object as layoutParams above, so a 1080 px screen gives a
        // 360 by 360 tile.
        viewHolder.title.layoutParams.width = AppConstants.screenWidth(context as Activity) / 3
        holder!!.itemView.setOnClickListener(SubCategoryClickListener(this, position))
    }

    override fun getItemCount(): Int {
        return subCategories.size
    }
}
