/*
 * Fills ebook rows from a list of EbookData. onCreateViewHolder inflates row_ebook_item into an
 * EbookViewHolder, and onBindViewHolder renders the name as HTML, shows the price or the free
 * string, the author line and the banner cover. With no banner the cover becomes a yellow block
 * behind a no-image label, and the banner branch undoes that sizing so recycled rows recover.
 * Context must be an Activity, since it is cast for screen sizes.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.EbookData
import com.bumptech.glide.Glide
import com.pdv.guniguru.R
import ui.AppConstants
public class EbookAdapter(val context: Context, ebooks: ArrayList<EbookData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A read-only view of the list passed in; the caller can still change the items through its
     * own ArrayList reference.
     */
    val ebooks: List<EbookData> = ebooks
    @JvmField
    public var itemClickListener: WishlistCourseAdapter.WishlistItemListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.row_ebook_item, parent, false)
        return EbookViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as EbookViewHolder
        val ebook = ebooks[position]


        // Compact mode separates block-level elements with single line breaks.
        viewHolder.descriptionText!!.text =
            Html.fromHtml(ebook.name, Html.FROM_HTML_MODE_COMPACT)


        // Zero shows the free string; 250 shows the currency symbol, a space and 250.0.
        if (ebook.price == 0F) {
            viewHolder.priceText!!.text = context.resources.getString(R.string.free)
        } else {
            viewHolder.priceText!!.text =
                GuniGuruApp.userData.currency.symbol + " " + ebook.price
        }

        // With no name the author text is cleared.
        if (ebook.instructor.user.name != null) {
            viewHolder.authorText!!.text = "By " + ebook.instructor.user.name
        } else {
            viewHolder.authorText!!.text = ""
        }

        if (ebook.banner != null) {
            viewHolder.noImageText!!.visibility = View.GONE

            // Resets the minimum height and background that the no-banner branch may have left on
            // a recycled cover.
            val img = viewHolder.coverImage!!
            img.minimumHeight = 0
            img.background = null

            val activity = context as Activity
            // The placeholder drawable shows until the banner loads at full screen width and
            // height.
            Glide.with(context)
                .load(ebook.banner)
                .placeholder(R.drawable.image_gradient_background_2x)
                .override(AppConstants.screenWidth(activity), AppConstants.screenHeight(activity))
                .into(img)

        } else {
            // With no banner the cover gets height screenHeight(activity) and a yellow background, so the
            // no-image label has space.
            viewHolder.noImageText!!.visibility = View.VISIBLE

            val img = viewHolder.coverImage!!

            // Cancels any pending banner load on a recycled view before the yellow block is set.
            Glide.with(context).clear(img)
            img.minimumHeight = AppConstants.screenHeight(context as Activity)
            img.background = context.resources.getDrawable(R.drawable.button_yellow)
        }

        // Name, price and cover are separate tap targets, each with a listener that carries the
        // bind-time position.
        viewHolder.descriptionText!!.setOnClickListener(ItemClickListener3(this, position))

        viewHolder.priceText!!.setOnClickListener(RowClickListener2(this, position))

        // Price and cover share the same listener type, while the name uses ItemClickListener3.
        viewHolder.coverImage!!.setOnClickListener(RowClickListener2(this, position))

    }

    override fun getItemCount(): Int {
        return ebooks.size
    }

    class EbookViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val coverImage: AppCompatImageView? = view.findViewById(R.id.img_Row_ResumeVideo_Cover)
        val descriptionText: AppCompatTextView? = view.findViewById(R.id.tv_description)
        val noImageText: AppCompatTextView? = view.findViewById(R.id.tv_no_image)
        val priceText: AppCompatTextView? = view.findViewById(R.id.tv_price)
        val authorText: AppCompatTextView? = view.findViewById(R.id.tv_authername)
    }

}
