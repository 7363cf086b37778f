/*
 * Binds each StoreCourseData in a list to a cart row inflated from row_common_cart_item, for a
 * RecyclerView. onCreateViewHolder inflates the row, and CartViewHolder looks up all its child
 * views once. onBindViewHolder then fills those views from the item at the given position: it
 * shows or hides the level, sequential and certificate badges, loads the instructor image and
 * thumbnail with Glide, and attaches click listeners built from this adapter and the position. The
 * items field is the list object passed in, so the adapter shows whatever that list holds when
 * RecyclerView asks for a row.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.app.guniguru.Models.StoreCourseData
import com.bumptech.glide.Glide
import com.pdv.guniguru.R
import ui.AppConstants
class CartCourseAdapter(activity: Activity, list: ArrayList<StoreCourseData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The Activity is kept as a Context for inflating and for Glide. Binding casts it back to
     * Activity for the screen size calls, which holds because the constructor only accepts an
     * Activity.
     */
    val context: Context = activity
    /**
     * This is the same list object as the constructor argument, not a copy, so changes to that
     * list show once RecyclerView is notified of them.
     */
    val items: List<StoreCourseData> = list
    @JvmField
    var listener: CartItemListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Inflates with attachToRoot false because RecyclerView adds the row itself; passing the
        // parent still lets the row's layout params be resolved against it.
        val view = LayoutInflater.from(context).inflate(R.layout.row_common_cart_item, parent, false)
        return CartViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder returns a CartViewHolder for every viewType.
        val view_holder: CartViewHolder = holder as CartViewHolder

        val data: StoreCourseData = items[position]
        /* Set Progress */
        if (data.progress==null){
            // With no progress object the row reads 0% and the bar is emptied, so a recycled
            // holder does not keep the previous item's value.
            view_holder.textViewProgress.text="0%"
            view_holder.progressLearning.secondaryProgress=0
        }else{
            // progressStatus drives both the label and the bar's secondary progress; for 40 the
            // label is "40%" and secondaryProgress is 40.
            view_holder.textViewProgress.text=data.progress!!.progressStatus.toString()+"%"
            view_holder.progressLearning.secondaryProgress=data.progress!!.progressStatus
        }
        /* Set Desc */
        view_holder.textViewBy.text = "By " + data.instructor.user.name
        view_holder.tvCourseDesc.text = data.name

        /* Set Language */
        view_holder.textViewNameLanguage.text = data.language.name

        /* Set Level */
        if (!data.level.equals("all", ignoreCase = true) && !data.type.equals(context.getResources().getString(R.string.sequential),
                ignoreCase = true)
        ) {
            // Level shows only when it is not "all" in any case and the type is not the sequential
            // string resource. The first letter is upper-cased and the rest lower-cased, so
            // "INTERMEDIATE" shows as "Intermediate"; level must be non-empty here because its
            // first character is read.
            view_holder.level.visibility = View.VISIBLE
            view_holder.textViewlevel.visibility = View.VISIBLE
            view_holder.textViewlevel.text = data.level[0].uppercase() + data.level.substring(1, data.level.length).lowercase()
        } else {
            view_holder.textViewlevel.visibility = View.GONE
            view_holder.level.visibility = View.GONE
        }

        /* Set Sequential Course */
        if (data.type.equals(context.getResources().getString(R.string.sequential),
                ignoreCase = true)
        ) {
            // The type gets the same capitalisation as the level, shown next to the sequential
            // icon only when it matches the sequential resource, ignoring case.
            view_holder.tvType.text = data.type[0].uppercase() + data.type.substring(1,
                data.type.length).lowercase()
            view_holder.tvType.visibility = View.VISIBLE
            view_holder.sequential.visibility = View.VISIBLE
        } else {
            view_holder.sequential.visibility = View.GONE
            view_holder.tvType.visibility = View.GONE
        }

        /* Set Cartificate Course*/
        if (data.isCertificateCourse >= 1) {
            // A value of 1 or more marks a certificate course; 0 or less hides both the label and
            // the icon.
            view_holder.tvCourse.visibility = View.VISIBLE
            view_holder.certificate.visibility = View.VISIBLE
        } else {
            view_holder.certificate.visibility = View.GONE
            view_holder.tvCourse.visibility = View.GONE
        }

        /* Set Section */
        if (data.courseSectionsCount != null) {
            // For example, a count of 5 shows "5 Sections". A null count clears this text.
            view_holder.tvSection.text = data.courseSectionsCount.toString() + " Sections"
        } else {
            view_holder.tvSection.text = ""
        }
        /* Set Lecture */
        if (data.course_lectures_count != null) {
            // Like the section count, 12 gives "12 Lectures", and a null count empties the text so
            // a recycled row is cleared.
            view_holder.tvLecture.text = data.course_lectures_count.toString() + " Lectures"
        } else {
            view_holder.tvLecture.text = ""
        }
        /* Set Time */
        if (data.totalVideoSeconds != null) {
            // The seconds value is formatted by formatDuration and then suffixed with " Hr.".
            view_holder.tvTime.text = AppConstants.formatDuration(data.totalVideoSeconds) + " Hr."
        } else {
            // Clearing on null matters because the holder may be reused from a row that did have a
            // duration.
            view_holder.tvTime.text = ""
        }

        /* Set Instructor */
        view_holder.textViewBy.text = "By " + data.instructor.user.name

        /* Set Rating*/
        view_holder.ratingBarCustom.rating= data.rating
        // Concatenating with an empty string turns the numeric rating into text, so 4.5 becomes
        // "4.5", while the bar shows the same value as stars.
        view_holder.tvRating.text = "" + data.rating

        /* Set InstructorImage*/
        Glide.with(context).clear(view_holder.instructorImage)
        // The clear call just above cancels any load still headed for this recycled image view and
        // empties it. So when this item has no image URL, the row shows nothing rather than the
        // previous item's instructor.
        if (data.instructor.user.image != null) {
            if (data.instructor.user.image!!.fullUrl != null) {
                // The image is loaded only when both image and fullUrl are non-null. It is decoded
                // as a square, each side one eighth of screenWidth for this activity, and center-cropped
                // to fill it.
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
        // A null or empty thumbnail loads the button_yellow drawable instead, sized to the full
        // screen width and height, and shows the no-image label over it.
        if (thumbnail==null || thumbnail.equals("")) {
            Glide.with(context)
                .load(context.resources.getDrawable(R.drawable.button_yellow))
                .override(AppConstants.screenWidth(context as Activity),
                    AppConstants.screenHeight(context))
                .into(view_holder.thumbnailImage)
            view_holder.tvNoImage.visibility = View.VISIBLE
        } else {
            // A thumbnail URL is loaded at full screen size. The no-image label is hidden again in
            // case this holder showed it for an earlier item.
            Glide.with(context)
                .load(thumbnail)
                .override(AppConstants.screenWidth(context as Activity),
                    AppConstants.screenHeight(context))
                .into(view_holder.thumbnailImage)
            view_holder.tvNoImage.visibility = View.GONE
        }

        /* Item Row Listener */
        view_holder.cardRowResumeLearning.setOnClickListener(
            ProgramItemClickListener(this, position)
        )
        // Each click target gets its own listener object holding this adapter and the bound
        // position. Listeners are replaced on every bind, so a recycled row reports the position
        // it was last bound to.
        view_holder.tvGiveFeedBack.setOnClickListener(ProgramDetailClickListener(this, position))
        view_holder.tvDownloadCertifi.setOnClickListener(ProgramDetailRowClickListener(this,
            position))
        view_holder.layoutInstructor.setOnClickListener(ProgramDetailInvoiceClickListener(this,
            position))
        view_holder.textViewBy.setOnClickListener(ProgramDetailMembershipClickListener(this,
            position))

    }

    /** Holder to keep the Root view of the list Item  */
    inner class CartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each child view is looked up once when the holder is created, so binding does not repeat
         * findViewById. Every cast requires the layout to hold that id with that view type.
         */
        val textViewProgress: AppCompatTextView =
            itemView.findViewById<View>(R.id.txt_course_progress) as AppCompatTextView
        val progressLearning: ProgressBar =
            itemView.findViewById<View>(R.id.progrss_learning) as ProgressBar
        val textView: AppCompatTextView = itemView.findViewById<View>(R.id.tv_course_name) as AppCompatTextView
        val tvCoursePrice: AppCompatTextView =
            itemView.findViewById<View>(R.id.tv_course_price) as AppCompatTextView
        val level: AppCompatImageView = itemView.findViewById<View>(R.id.level) as AppCompatImageView
        val certificate: AppCompatImageView =
            itemView.findViewById<View>(R.id.certificate) as AppCompatImageView
        val sequential: AppCompatImageView =
            itemView.findViewById<View>(R.id.sequential) as AppCompatImageView
        val tvDownloadCertifi: AppCompatTextView =
            itemView.findViewById<View>(R.id.tv_DownloadCertifi) as AppCompatTextView
        val ratingBarCustom: AppCompatRatingBar =
            itemView.findViewById<View>(R.id.ratingBarCustom) as AppCompatRatingBar
        val instructorImage: AppCompatImageView =
            itemView.findViewById<View>(R.id.img_instructor) as AppCompatImageView
        val tvGiveFeedBack: AppCompatTextView =
            itemView.findViewById<View>(R.id.tv_Give_FeedBack) as AppCompatTextView
        val tvTime: AppCompatTextView = itemView.findViewById<View>(R.id.tv_time) as AppCompatTextView
        val tvLecture: AppCompatTextView = itemView.findViewById<View>(R.id.tv_lecture) as AppCompatTextView
        val tvSection: AppCompatTextView = itemView.findViewById<View>(R.id.tv_section) as AppCompatTextView
        val tvCourse: AppCompatTextView = itemView.findViewById<View>(R.id.tv_course) as AppCompatTextView
        val tvType: AppCompatTextView = itemView.findViewById<View>(R.id.tv_type) as AppCompatTextView
        val tvRating: AppCompatTextView = itemView.findViewById<View>(R.id.tv_rating) as AppCompatTextView
        val textViewlevel: AppCompatTextView = itemView.findViewById<View>(R.id.tv_level) as AppCompatTextView
        val textViewNameLanguage: AppCompatTextView =
            itemView.findViewById<View>(R.id.tv_name_language) as AppCompatTextView
        val thumbnailImage: AppCompatImageView =
            itemView.findViewById<View>(R.id.img_Row_ResumeVideo_Cover) as AppCompatImageView
        val tvCourseDesc: AppCompatTextView = itemView.findViewById<View>(R.id.tv_course_desc) as AppCompatTextView
        val tvNoImage: AppCompatTextView = itemView.findViewById<View>(R.id.tv_no_image) as AppCompatTextView
        val textViewBy: AppCompatTextView = itemView.findViewById<View>(R.id.tv_by) as AppCompatTextView
        val cardRowResumeLearning =
            itemView.findViewById<View>(R.id.card_Row_ResumeLearning) as CardView
        val layoutInstructor =
            itemView.findViewById<View>(R.id.layout_instructor) as RelativeLayout
    }

    /** Listener slot for cart item events  */
    interface CartItemListener {
        /**
         * Called with the view that was acted on and the adapter position of its row.
         */
        fun onItemAction(view: View, position: Int)
    }

}
