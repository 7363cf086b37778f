/*
 * Binds ProgramCourseData entries into row_resume_course_dashboard cards showing progress, course
 * facts, rating, instructor and cover images. The activity passed in becomes context and is cast
 * back to Activity for the screen-size helpers, so it must be an Activity when rows bind. Each
 * bind rebuilds the row from its own course. Progress comes from the course's progress, then its
 * first purchase, then zero. The level and type strings decide which labels show. Five views each
 * get a separate listener object, built from this adapter and the bound position.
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
import com.app.guniguru.Models.ProgramCourseData
import com.bumptech.glide.Glide
import com.pdv.guniguru.R
import java.util.Locale
import ui.AppConstants
class ProgramCourseAdapter2(activity: Activity, courses: ArrayList<ProgramCourseData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is a var, so the list can be swapped; getItemCount and every bind read the current
     * list, and the RecyclerView redraws only after a notify call.
     */
    var courses: List<ProgramCourseData>
    val context: Context

    inner class CourseViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        val progressText: AppCompatTextView = itemView.findViewById(R.id.txt_course_progress)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progrss_learning)
        val mrpText: AppCompatTextView = itemView.findViewById(R.id.tv_mrp)
        val instructorLayout: RelativeLayout = itemView.findViewById(R.id.layout_instructor)
        val ratingText: AppCompatTextView = itemView.findViewById(R.id.tv_rating)
        val mainLayout: RelativeLayout = itemView.findViewById(R.id.layout_main)
        val feedbackButton: AppCompatTextView = itemView.findViewById(R.id.tv_Give_FeedBack)
        val instructorName: AppCompatTextView = itemView.findViewById(R.id.tv_by)
        val ratingBar: AppCompatRatingBar = itemView.findViewById(R.id.ratingBarCustom)
        val timeText: AppCompatTextView = itemView.findViewById(R.id.tv_time)
        val lectureCountText: AppCompatTextView = itemView.findViewById(R.id.tv_lecture)
        val mrpPriceText: AppCompatTextView = itemView.findViewById(R.id.tv_mrp_price)
        val sectionCountText: AppCompatTextView = itemView.findViewById(R.id.tv_section)
        val certificateBadge: AppCompatTextView = itemView.findViewById(R.id.tv_course)
        val downloadCertificateButton: AppCompatTextView =
            itemView.findViewById(R.id.tv_DownloadCertifi)
        val typeText: AppCompatTextView = itemView.findViewById(R.id.tv_type)
        val levelText: AppCompatTextView = itemView.findViewById(R.id.tv_level)
        val languageText: AppCompatTextView = itemView.findViewById(R.id.tv_name_language)
        val priceText: AppCompatTextView = itemView.findViewById(R.id.tv_price)
        val descriptionText: AppCompatTextView = itemView.findViewById(R.id.tv_course_desc)
        val noImageText: AppCompatTextView = itemView.findViewById(R.id.tv_no_image)
        val courseCard: CardView = itemView.findViewById(R.id.card_Row_ResumeLearning)
        val courseNameText: AppCompatTextView = itemView.findViewById(R.id.tv_course_name)
        val coverImage: AppCompatImageView = itemView.findViewById(R.id.img_Row_ResumeVideo_Cover)
        val instructorImage: AppCompatImageView = itemView.findViewById(R.id.img_instructor)
        override fun onClick(view: View) {}
    }

    interface CourseListener {
        fun onItemClick(view: View, position: Int)
    }

    @JvmField
    var listener: CourseListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.row_resume_course_dashboard, parent, false)
        return CourseViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CourseViewHolder

        // Progress is taken in this order: the course's progress object, else the first purchase,
        // else zero. A status of 40 shows "40%" and sets the secondary progress to 40. If
        // purchases exist but the first entry is null, neither the text nor the bar is touched, so
        // the row keeps the values it had before.
        if (courses[position].progress != null) {
            viewHolder.progressText.text =
                courses[position].progress!!.progressStatus.toString() + "%"
            viewHolder.progressBar.secondaryProgress =
                courses[position].progress!!.progressStatus!!
        } else {
            if (courses[position].purchases != null && courses[position].purchases!!.size > 0) {
                val purchase = courses[position].purchases!![0]
                if (purchase != null) {
                    viewHolder.progressText.text =
                        purchase.progressStatus.toString() + "%"
                    viewHolder.progressBar.secondaryProgress = purchase.progressStatus!!
                }
            } else {
                viewHolder.progressText.text = "0%"
                viewHolder.progressBar.secondaryProgress = 0
            }
        }
        // Fresh wrap-content params with a 20 px left margin replace mainLayout's params on every
        // bind, dropping any rules set on the earlier ones. The width set at the end of the bind
        // lands on these same params, so a 1080 px screen gives 960 px.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        val margin = 20
        params.setMargins(margin, 0, 0, 0)
        viewHolder.mainLayout.layoutParams = params


        viewHolder.descriptionText.text = courses[position].name
        viewHolder.languageText.text = courses[position].language.name
        // Level is hidden for "all" in any case and for sequential courses. Otherwise its first
        // letter is upper-cased and the rest lower-cased with the default locale, so "BEGINNER"
        // shows as "Beginner".
        if (courses[position].level.equals(
                "all",
                ignoreCase = true
            ) || courses!![position].type.equals(
                context.resources.getString(R.string.sequential),
                ignoreCase = true
            )
        ) {
            viewHolder.levelText.visibility = View.GONE
        } else {
            viewHolder.levelText.visibility = View.VISIBLE
            viewHolder.levelText.text =
                (courses!![position].level.substring(0, 1).uppercase(Locale.getDefault())
                        + courses[position].level.substring(1).lowercase(Locale.getDefault()))
        }

        // The type label shows only when the type equals the sequential string, ignoring case, and
        // is re-cased the same way as the level; every other type hides the label.
        if (courses!![position].type.equals(
                context.resources.getString(R.string.sequential),
                ignoreCase = true
            )
        ) {
            viewHolder.typeText.text =
                (courses!![position].type.substring(0, 1).uppercase(Locale.getDefault())
                        + courses[position].type.substring(1).lowercase(Locale.getDefault()))
            viewHolder.typeText.visibility = View.VISIBLE
        } else {
            viewHolder.typeText.visibility = View.GONE
        }
        // Counts are concatenated as they are, so 12 gives "12 Sections". A null count empties the
        // text, so a recycled row drops its old value.
        if (courses!![position].courseSectionsCount != null) {
            viewHolder.sectionCountText.text =
                "" + courses!![position].courseSectionsCount + " Sections"
        } else {
            viewHolder.sectionCountText.text = ""
        }
        // Lectures follow the same rule, so 48 gives "48 Lectures".
        if (courses!![position].courseSectionsLecturesCount != null) {
            viewHolder.lectureCountText.text =
                "" + courses!![position].courseSectionsLecturesCount + " Lectures"
        } else {
            viewHolder.lectureCountText.text = ""
        }
        // The text is formatDuration's result followed by " Hr.".
        if (courses!![position].totalVideoSeconds != null) {
            viewHolder.timeText.text =
                "" + AppConstants.formatDuration(courses!![position].totalVideoSeconds) + " Hr."
        } else {
            viewHolder.timeText.text = ""
        }
        viewHolder.instructorName.text = courses!![position].instructor.user.name
        // The rating goes to the bar as a Float and to the label as the value's own text, so 4.5
        // shows "4.5".
        viewHolder.ratingBar.rating = courses[position].rating.toFloat()
        viewHolder.ratingText.text = "" + courses!![position].rating
        // Any value of 1 or more shows the certificate badge; 0 or below hides it.
        val certificate = courses[position].isCertificateCourse
        if (certificate >= 1) viewHolder.certificateBadge.visibility =
            View.VISIBLE else viewHolder.certificateBadge.visibility = View.GONE
        // The instructor image loads only when both image and fullUrl exist. It is sized to an
        // eighth of screenWidth's value on each side and cropped to a circle.
        if ((courses[position].instructor.user.image != null)
            && (courses!!.get(position).instructor.user.image.fullUrl != null)
        )
            // On a 1080 px wide screen the instructor image is requested at 135 by 135 px.
            Glide.with(context).load(courses[position].instructor.user.image.fullUrl)
                .override(AppConstants.screenWidth(context as Activity) / 8, AppConstants.screenWidth(context as Activity) / 8)
                .circleCrop().into(viewHolder.instructorImage)
        // A thumbnail that is neither null nor empty loads at screen size and hides the no-image
        // text. Otherwise the button_yellow drawable fills the cover and the no-image text is
        // shown.
        if ((courses!![position].fullThumbnail != null) && (courses!![position].fullThumbnail != "")) {
            Glide.with(context).load(courses[position].fullThumbnail)
                .override(AppConstants.screenWidth(context as Activity), AppConstants.screenHeight(context as Activity))
                .into(
                    viewHolder.coverImage
                )
            viewHolder.noImageText.visibility = View.GONE
        } else {
            Glide.with(context)
                .load(context.resources.getDrawable(R.drawable.button_yellow))
                .override(AppConstants.screenWidth(context as Activity), AppConstants.screenHeight(context as Activity))
                .into(
                    viewHolder.coverImage
                )
            viewHolder.noImageText.visibility = View.VISIBLE
        }
        // Each clickable area gets its own listener class, built from this adapter and the bound
        // position. Each bind replaces the listener left on a recycled row.
        viewHolder.courseCard.setOnClickListener(HomeSectionClickListener(this, position))
        viewHolder.downloadCertificateButton.setOnClickListener(
            HomeClickListener(
                this,
                position
            )
        )
        viewHolder.feedbackButton.setOnClickListener(HomeItemClickListener(this, position))
        viewHolder.instructorLayout.setOnClickListener(
            HomeSectionClickListener2(
                this,
                position
            )
        )
        viewHolder.instructorName.setOnClickListener(
            HomeSectionSafeClickListener(
                this,
                position
            )
        )
        // Width becomes screenWidth's value minus 120 px, applied to the params created above.
        viewHolder.mainLayout.layoutParams.width = AppConstants.screenWidth(context as Activity) - 120
    }

    override fun getItemCount(): Int {
        return courses.size
    }

    init {
        context = activity
        this.courses = courses
    }
}
