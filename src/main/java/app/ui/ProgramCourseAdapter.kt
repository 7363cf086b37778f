/*
 * Shows ProgramCourseData entries as rows inflated from row_common_cart_item. Each row shows
 * progress, section, lecture and hour counts, rating, level or sequential type, certificate badge,
 * instructor and cover. onCreateViewHolder wraps each row in a ProgramCourseViewHolder that finds
 * every view once, and onBindViewHolder fills those views from items[position]. Each optional view
 * is set to VISIBLE or GONE in both branches on every bind, so a recycled row never keeps the
 * previous course's badges. Taps on the card, certificate, feedback and instructor views go to
 * relay objects built with this adapter and the bound position.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.annotation.NonNull
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.guniguru.Models.ProgramCourseData
import com.bumptech.glide.Glide
import com.pdv.guniguru.R
import java.util.Locale
import ui.AppConstants

class ProgramCourseAdapter (val context: FragmentActivity, val items: ArrayList<ProgramCourseData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var listener: ProgramCourseClickListener? = null

    /**
     * Callback contract for row taps: it receives the tapped view and a row position.
     */
    interface ProgramCourseClickListener {
        fun onItemClick(view: View, position: Int)
    }

    @NonNull
    override fun onCreateViewHolder(
        @NonNull parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.row_common_cart_item, parent, false)
        return ProgramCourseViewHolder(v)
    }

    override fun onBindViewHolder(
        @NonNull holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = items[position]

        // The cast holds because onCreateViewHolder only creates ProgramCourseViewHolder.
        val myViewHolder = holder as ProgramCourseViewHolder
        // A missing progress object shows as "0%" with an empty bar. Otherwise progressStatus
        // drives both the label and the bar's secondary progress; for example, 40 gives "40%" and
        // secondaryProgress 40.
        if (item.progress == null) {
            myViewHolder.progressText.text = "0%"
            myViewHolder.progressBar.secondaryProgress = 0
        } else {
            myViewHolder.progressText.text = item.progress.progressStatus.toString() + "%"
            myViewHolder.progressBar.secondaryProgress = item.progress.progressStatus
        }
        myViewHolder.descriptionText.text = item.name
        myViewHolder.languageText.text = item.language.name
        // Counts and hours are formatted as plain text. For example, 12 sections, 48 lectures and
        // 6 hours give "12 Sections", "48 Lectures" and "6 Hr.".
        myViewHolder.sectionText.text = "${item.courseSectionsCount} Sections"
        myViewHolder.lectureText.text = "${item.courseSectionsLecturesCount} Lectures"
        myViewHolder.timeText.text = "${item.totalVideoHours} Hr."
        myViewHolder.instructorNameText.text = item.instructor.user.name

        // The bar and the label share one value; a rating of 4.5 is set on the bar and shown as
        // "4.5".
        myViewHolder.ratingBar.rating = item.rating
        var rating = item.rating.toString() + ""
        myViewHolder.ratingText.text = rating

        // This is true when level is "all" in any letter case, and it hides the level badge.
        val level = item.level.equals("all",ignoreCase = true)

        // The level shows only for levels other than "all" on non-sequential courses, so it never
        // appears alongside the sequential type below. The level is recased with its first letter
        // upper and the rest lower, so "INTERMEDIATE" becomes "Intermediate". Level needs at least
        // one character for substring(0, 1).
        if (!level && !item.type.equals(context.resources.getString(R.string.sequential), ignoreCase = true)) {
            myViewHolder.levelIcon.visibility = View.VISIBLE
            myViewHolder.levelText.visibility = View.VISIBLE
            myViewHolder.levelText.text = item.level.substring(0, 1).uppercase(Locale.getDefault()) + item.level.substring(1).lowercase(Locale.getDefault())
        } else{
            myViewHolder.levelText.visibility = View.GONE
            myViewHolder.levelIcon.visibility = View.GONE
        }

        // The type text and icon show only when type matches R.string.sequential, ignoring case.
        // The type is recased with the same first-letter rule used for level.
        val isSeq = item.type.equals(context.resources.getString(R.string.sequential), ignoreCase = true)
        if (isSeq){
            myViewHolder.typeText.text = item.type.substring(0, 1).uppercase(Locale.getDefault()) + item.type.substring(1).lowercase(
                Locale.getDefault())
            myViewHolder.typeText.visibility = View.VISIBLE
            myViewHolder.sequentialIcon.visibility = View.VISIBLE
        } else{
            myViewHolder.sequentialIcon.visibility = View.GONE
            myViewHolder.typeText.visibility = View.GONE
        }

        // Any value of 1 or more counts as a certificate course; 0 or below hides the badge and
        // its label.
        if (item.isCertificateCourse >= 1){
            myViewHolder.courseText.visibility = View.VISIBLE
            myViewHolder.certificateIcon.visibility = View.VISIBLE
        } else{
            myViewHolder.courseText.visibility = View.GONE
            myViewHolder.certificateIcon.visibility = View.GONE
        }

        // Status is compared with "completed", ignoring case. Certificate download shows only for
        // completed courses with certificate data. Feedback shows only for completed courses with
        // no ratings yet. When progress is null, both are hidden.
        if (item.progress != null) {
            if (item.progress.status.equals("completed", ignoreCase = true)) {
                if (item.progress.certificateData != null) {
                    myViewHolder.downloadCertificateText.visibility = View.VISIBLE
                } else {
                    myViewHolder.downloadCertificateText.visibility = View.GONE
                }
                if (item.ratings.size == 0) {
                    myViewHolder.feedbackText.visibility = View.VISIBLE
                } else {
                    myViewHolder.feedbackText.visibility = View.GONE
                }
            } else {
                myViewHolder.feedbackText.visibility = View.GONE
                myViewHolder.downloadCertificateText.visibility = View.GONE
            }
        } else {
            myViewHolder.feedbackText.visibility = View.GONE
            myViewHolder.downloadCertificateText.visibility = View.GONE
        }
        // The photo loads only when both image and its URL are non-null. It is requested as a
        // circle of screenWidth/8 square, for example 135 by 135 when screenWidth returns 1080.
        if (item.instructor.user.image != null && item.instructor.user.image.fullUrl != null){
            Glide.with(context).load(item.instructor.user.image.fullUrl).override(AppConstants.screenWidth(context)/8,
            AppConstants.screenWidth(context)/8).circleCrop().into(myViewHolder.instructorImage)
        } else {
            // Clearing the Glide request and the drawable keeps a recycled row from showing the
            // previous instructor's photo or receiving a late load.
            Glide.with(context).clear(myViewHolder.instructorImage)
            myViewHolder.instructorImage.setImageDrawable(null)
        }

        // Null and empty thumbnails both fall back to the yellow drawable with the no-image label
        // shown. A real thumbnail is requested at full screen width by height.
        if (item.fullThumbnail != null && item.fullThumbnail != "") {
            Glide.with(context).load(item.fullThumbnail).override(AppConstants.screenWidth(context),AppConstants.screenHeight(context)).into(myViewHolder.coverImage)
            myViewHolder.noImageText.visibility = View.GONE
        } else{
            Glide.with(context).load(context.resources.getDrawable(R.drawable.button_yellow)).override(AppConstants.screenWidth(context),AppConstants.screenHeight(context)).into(myViewHolder.coverImage)
            myViewHolder.noImageText.visibility = View.VISIBLE
        }

        // Each tappable view relays to the listener with the bound position.
        myViewHolder.cardView.setOnClickListener(ProgramTabClickListener(this, position))

        myViewHolder.downloadCertificateText.setOnClickListener(ProgramTabItemClickListener(this, position))

        myViewHolder.feedbackText.setOnClickListener(ProgramTabOnClickListener(this, position))

        // The instructor layout and the name text each get a ProgramTabSelectListener built with
        // the same adapter and position.
        myViewHolder.instructorLayout.setOnClickListener(ProgramTabSelectListener(this, position))

        myViewHolder.instructorNameText.setOnClickListener(ProgramTabSelectListener(this, position))
    }

    /**
     * The row count follows the backing list directly, so changes to items need a matching notify
     * call before the list shows them.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Finds every row view once, when the holder is created. Each ID must exist in the inflated
     * row, or the null from findViewById fails the non-null property as soon as the holder is
     * built.
     */
    inner class ProgramCourseViewHolder(itemView: View) :
        RecyclerView.ViewHolder(
            itemView
        ) {

        var progressText: AppCompatTextView = itemView.findViewById(R.id.txt_course_progress)
        /**
         * Bind drives only this bar's secondaryProgress.
         */
        var progressBar: ProgressBar = itemView.findViewById(R.id.progrss_learning)
        var levelIcon: AppCompatImageView = itemView.findViewById(R.id.level)
        var certificateIcon: AppCompatImageView = itemView.findViewById(R.id.certificate)
        var sequentialIcon: AppCompatImageView = itemView.findViewById(R.id.sequential)
        var feedbackText: AppCompatTextView = itemView.findViewById(R.id.tv_Give_FeedBack)
        var cardView: CardView = itemView.findViewById(R.id.card_Row_ResumeLearning)
        var downloadCertificateText: AppCompatTextView = itemView.findViewById(R.id.tv_DownloadCertifi)
        var instructorImage: AppCompatImageView = itemView.findViewById(R.id.img_instructor)
        var timeText: AppCompatTextView = itemView.findViewById(R.id.tv_time)
        var typeText: AppCompatTextView = itemView.findViewById(R.id.tv_type)
        var instructorNameText: AppCompatTextView = itemView.findViewById(R.id.tv_by)
        var sectionText: AppCompatTextView = itemView.findViewById(R.id.tv_section)
        var lectureText: AppCompatTextView = itemView.findViewById(R.id.tv_lecture)
        var levelText: AppCompatTextView = itemView.findViewById(R.id.tv_level)
        var courseText: AppCompatTextView = itemView.findViewById(R.id.tv_course)
        var descriptionText: AppCompatTextView = itemView.findViewById(R.id.tv_course_desc)
        var languageText: AppCompatTextView = itemView.findViewById(R.id.tv_name_language)
        var nameText: AppCompatTextView = itemView.findViewById(R.id.tv_course_name)
        var noImageText: AppCompatTextView = itemView.findViewById(R.id.tv_no_image)
        var ratingBar: AppCompatRatingBar = itemView.findViewById(R.id.ratingBarCustom)
        var coverImage: AppCompatImageView = itemView.findViewById(R.id.img_Row_ResumeVideo_Cover)
        var ratingText: AppCompatTextView = itemView.findViewById(R.id.tv_rating)
        var instructorLayout: RelativeLayout = itemView.findViewById(R.id.layout_instructor)

    }
}
