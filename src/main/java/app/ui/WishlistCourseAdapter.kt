/*
 * Binds each StoreCourseData in a list to a wishlist row inflated from row_wishlist_item, for a
 * RecyclerView. WishlistViewHolder looks up the row's child views once, and onBindViewHolder fills
 * them from the item at the position. It sets the instructor, name, summary, language, level,
 * counts, duration, HTML learning outcomes and rating, and loads images with Glide. It then
 * attaches click listeners, each built from this adapter and the position, including one on the
 * delete text. The context must be an Activity, because every bind casts it to one for screen
 * sizing.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.app.guniguru.Models.StoreCourseData
import com.bumptech.glide.Glide
import com.pdv.guniguru.R
import ui.AppConstants
class WishlistCourseAdapter(context: Context, list: ArrayList<StoreCourseData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is stored as a plain Context, but binding casts it to Activity in both thumbnail
     * branches, so a non-Activity context fails with ClassCastException on the first bound row.
     */
    val context: Context = context
    val items: List<StoreCourseData> = list
    @JvmField
    var listener: WishlistItemListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.row_wishlist_item, parent, false)
        return WishlistViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only creates WishlistViewHolder instances.
        val view_holder: WishlistViewHolder = holder as WishlistViewHolder

        val data: StoreCourseData = items[position]

        /* Set Desc */
        view_holder.textViewBy.text = data.instructor.user.name
        view_holder.tvCourseDesc.text = data.name
        view_holder.tvSummary.text=data.summary

        /* Set Language */
        view_holder.textViewNameLanguage.text = data.language.name

        /* Set Level */
        if (!data.level.equals("all", ignoreCase = true) && !data.type.equals(context.getResources().getString(R.string.sequential),
                ignoreCase = true)
        ) {
            // As in the cart rows, level is hidden for "all" or for a sequential type; otherwise
            // "beginner" shows as "Beginner". The level must be non-empty because its first
            // character is read.
            view_holder.textViewlevel.visibility = View.VISIBLE
            view_holder.textViewlevel.text = data.level[0].uppercase() + data.level.substring(1, data.level.length).lowercase()
        } else {
            view_holder.textViewlevel.visibility = View.GONE
        }

        /* Set Section */
        if (data.courseSectionsCount != null) {
            // A count of 3 shows "3 Sections". Null empties the text so recycled rows are cleared.
            view_holder.tvSection.text = data.courseSectionsCount.toString() + " Sections"
        } else {
            view_holder.tvSection.text = ""
        }
        /* Set Lecture */
        if (data.courseSectionsLecturesCount != null) {
            // Here the lecture count comes from courseSectionsLecturesCount, so 20 gives "20
            // Lectures".
            view_holder.tvLecture.text = data.courseSectionsLecturesCount.toString() + " Lectures"
        } else {
            view_holder.tvLecture.text = ""
        }
        /* Set Time */
        if (data.totalVideoSeconds != null) {
            // The formatted duration gets an " Hr." suffix, and null empties the field for reuse.
            view_holder.tvTime.text = AppConstants.formatDuration(data.totalVideoSeconds) + " Hr."
        } else {
            view_holder.tvTime.text = ""
        }

        /*Data Set*/
        view_holder.tvYouLearn.text = Html.fromHtml(data.studentLearn)

        /* Set Rating*/
        view_holder.ratingBarCustom.rating=data.rating
        // The numeric rating is turned into text by string concatenation, so 4.5 shows as "4.5"
        // beside the star bar.
        view_holder.tvRating.text = "" + data.rating

        /* Set Instructor*/
        if (data.instructor.user.image != null) {
            // A load is requested only when both the image and its fullUrl are non-null; otherwise
            // this row requests nothing for the instructor view.
            if (data.instructor.user.image!!.fullUrl != null) {
                // The instructor image is a center-cropped square, each side one eighth of screenWidth.
                Glide.with(context)
                    .load(data.instructor.user.image!!.fullUrl!!)
                    .override(AppConstants.screenWidth(context as Activity) / 8,
                        AppConstants.screenWidth(context) / 8)
                    .centerCrop()
                    .into(view_holder.instructorImage)
            }
        }

        /*  Full Thumbnail */
        val thumbnail = data.fullThumbnail
        // Only null counts as missing here. A non-null thumbnail is loaded at full screen size,
        // and the no-image label is hidden.
        if (thumbnail != null) {
            //Load thumbnail
            Glide.with(context)
                .load(thumbnail)
                .override(AppConstants.screenWidth(context as Activity),
                    AppConstants.screenHeight(context))
                .into(view_holder.thumbnailImage)

            view_holder.tvNoImage.visibility = View.GONE
        } else {
            // Without a URL the image view gets a minimum size instead: the card's current width,
            // which is 0 if the card has not been laid out yet, and the full screen height.
            // button_yellow is set as its background behind the no-image label.
            val width: Int = view_holder.cardRowResumeLearning.width
            view_holder.thumbnailImage.minimumWidth = width
            view_holder.thumbnailImage.minimumHeight = AppConstants.screenHeight(context as Activity)
            view_holder.thumbnailImage.background = context.resources.getDrawable(R.drawable.button_yellow)
            view_holder.tvNoImage.visibility = View.VISIBLE
        }

        /* Item Row Listener */
        view_holder.cardRowResumeLearning.setOnClickListener(
            ItemClickListener2(this, position)
        )
        // Each target gets a fresh listener holding this adapter and the bound position, replaced
        // on every bind so reused rows report their current position.
        view_holder.tvDownloadCertifi.setOnClickListener(ItemRowClickListener(this, position))
        view_holder.tvGiveFeedBack.setOnClickListener(ItemInvoiceClickListener(this, position))
        view_holder.layoutInstructor.setOnClickListener(ItemMembershipClickListener(this, position))
        view_holder.textViewBy.setOnClickListener(ItemReviewClickListener(this, position))
        // The delete text gets a listener built the same way from the adapter and position.
        view_holder.tvDelete.setOnClickListener(ListItemClickListener(this, position))

    }

    /** Holder to keep the Root view of the list Item  */
    inner class WishlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Child views are resolved once per holder; each cast requires the layout to hold that id
         * with that view type.
         */
        val thumbnailImage: AppCompatImageView =
            itemView.findViewById<View>(R.id.img_Row_ResumeVideo_Cover) as AppCompatImageView
        val instructorImage: AppCompatImageView =
            itemView.findViewById<View>(R.id.img_instructor) as AppCompatImageView
        val textView: AppCompatTextView = itemView.findViewById<View>(R.id.tv_course_name) as AppCompatTextView
        val tvCoursePrice: AppCompatTextView =
            itemView.findViewById<View>(R.id.tv_mrp_price) as AppCompatTextView
        val tvCourse: AppCompatTextView = itemView.findViewById<View>(R.id.tv_course) as AppCompatTextView
        val tvCoursePrice1: AppCompatTextView =
            itemView.findViewById<View>(R.id.tv_price) as AppCompatTextView
        val tvType: AppCompatTextView = itemView.findViewById<View>(R.id.tv_type) as AppCompatTextView
        val tvCoursePrice3: AppCompatTextView =
            itemView.findViewById<View>(R.id.tv_mrp) as AppCompatTextView
        val tvCourseDesc: AppCompatTextView = itemView.findViewById<View>(R.id.tv_course_desc) as AppCompatTextView
        val tvRating: AppCompatTextView = itemView.findViewById<View>(R.id.tv_rating) as AppCompatTextView
        val textViewBy: AppCompatTextView = itemView.findViewById<View>(R.id.tv_by) as AppCompatTextView
        val tvNoImage: AppCompatTextView = itemView.findViewById<View>(R.id.tv_no_image) as AppCompatTextView
        val textViewNameLanguage: AppCompatTextView =
            itemView.findViewById<View>(R.id.tv_name_language) as AppCompatTextView
        val textViewlevel: AppCompatTextView = itemView.findViewById<View>(R.id.tv_level) as AppCompatTextView
        val tvSection: AppCompatTextView = itemView.findViewById<View>(R.id.tv_section) as AppCompatTextView
        val tvYouLearn: AppCompatTextView = itemView.findViewById<View>(R.id.tv_you_learn) as AppCompatTextView
        val tvLecture: AppCompatTextView = itemView.findViewById<View>(R.id.tv_lecture) as AppCompatTextView
        val tvTime: AppCompatTextView = itemView.findViewById<View>(R.id.tv_time) as AppCompatTextView
        val tvGiveFeedBack: AppCompatTextView =
            itemView.findViewById<View>(R.id.tv_Give_FeedBack) as AppCompatTextView
        val tvDownloadCertifi: AppCompatTextView =
            itemView.findViewById<View>(R.id.tv_DownloadCertifi) as AppCompatTextView
        val tvDelete: AppCompatTextView = itemView.findViewById<View>(R.id.tv_delete) as AppCompatTextView
        val tvSummary: AppCompatTextView = itemView.findViewById<View>(R.id.tv_summary) as AppCompatTextView
        val cardRowResumeLearning: CardView =
            itemView.findViewById<View>(R.id.card_Row_ResumeLearning) as CardView
        val layoutInstructor: RelativeLayout =
            itemView.findViewById<View>(R.id.layout_instructor) as RelativeLayout
        /**
         * Typed as the framework RatingBar, so the view with this id must be a RatingBar or a
         * subclass of it.
         */
        val ratingBarCustom: RatingBar = itemView.findViewById<View>(R.id.ratingBarCustom) as RatingBar

    }

    /** Receives clicks on a wishlist item  */
    interface WishlistItemListener {
        /**
         * Receives the clicked view and the adapter position of its row.
         */
        fun onItemClick(view: View, position: Int)
    }

}
