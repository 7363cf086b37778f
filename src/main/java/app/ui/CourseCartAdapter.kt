/*
 * Binds each StudentCourse in items to a purchased-course row showing progress, name, language,
 * level and type tags, counts, instructor, rating, certificate and feedback links, and a
 * thumbnail. onCreateViewHolder inflates the row, and CourseCartViewHolder finds its views once.
 * onBindViewHolder then fills those views for one position and attaches five click listener
 * objects, each built from this adapter and that position. Both images load through Glide at sizes
 * taken from AppConstants screen measurements.
 */
package app.ui

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.guniguru.Models.StudentCourse
import com.bumptech.glide.Glide
import com.pdv.guniguru.R
import java.util.Locale
import ui.AppConstants
/**
 * items is held by reference, so a caller that changes the list must notify the adapter before the
 * rows reflect it.
 */
class CourseCartAdapter(val context: FragmentActivity, val items: ArrayList<StudentCourse>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	@JvmField var cartListener: CartListener? = null

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val vh = holder as CourseCartViewHolder

		val item = items[position]

		// Reads purchases[0] before the later null-or-empty check, so each item needs at least one
		// purchase at this point. A status of 37 prints "37%" and sets the bar's secondary
		// progress to 37.
		if (item.purchases[0].progressStatus == 0) {
			vh.progressText!!.text = "${0}%"
			vh.progressBar.secondaryProgress = 0
		} else {
			vh.progressText!!.text = "${item.purchases[0].progressStatus}%"
			vh.progressBar.secondaryProgress = item.purchases[0].progressStatus
		}
		vh.descriptionText!!.text = item.name
		vh.languageText!!.text = item.language.name
		Log.d("PCA Progress:::", item.purchases[0].progressStatus.toString())

		// The level hides when it is "all" in any case, or when the type matches the sequential
		// string. Otherwise "BEGINNER" shows as "Beginner", which needs a non-empty level.
		if (item.level.equals("all", ignoreCase = true) || item.type.equals(context.resources.getString(R.string.sequential), ignoreCase = true)) {
			vh.levelText!!.visibility = View.GONE
			vh.levelIcon!!.visibility = View.GONE
		} else {
			vh.levelText!!.visibility = View.VISIBLE
			vh.levelIcon!!.visibility = View.VISIBLE
			vh.levelText!!.text = item.level.substring(0, 1).uppercase(Locale.getDefault()) + item.level.substring(1).lowercase(Locale.getDefault())
		}

		// Only sequential courses show the type tag, recased the same way as the level.
		if (item.type.equals(context.resources.getString(R.string.sequential), ignoreCase = true)) {
			vh.typeText!!.text = item.type.substring(0, 1).uppercase(Locale.getDefault()) + item.type.substring(1).lowercase(Locale.getDefault())
			vh.typeText!!.visibility = View.VISIBLE
			vh.sequentialIcon!!.visibility = View.VISIBLE
		} else {
			vh.sequentialIcon!!.visibility = View.GONE
			vh.typeText!!.visibility = View.GONE
		}

		// A null count leaves the text unchanged, so a reused row keeps the text it last held.
		if (item.courseSectionsCount != null) {
			vh.sectionCountText!!.text = "${item.courseSectionsCount} Sections"
		}

		if (item.courseSectionsLecturesCount != null) {
			vh.lectureCountText!!.text = "${item.courseSectionsLecturesCount} Lectures"
		}

		if (item.totalVideoSeconds != null) {
			vh.durationText!!.text = "${item.totalVideoHours} Hr."
		}
		vh.instructorText!!.text = item.instructor.user.name
		// One rating value feeds both the bar and the label; for example, 4.5 prints "4.5".
		vh.ratingBar!!.rating = item.rating
		vh.ratingText!!.text = item.rating.toString()
		// Any value of 1 or more marks a certificate course.
		if (item.isCertificateCourse >= 1) {
			vh.certificateLabel!!.visibility = View.VISIBLE
			vh.certificateIcon!!.visibility = View.VISIBLE
		} else {
			vh.certificateLabel!!.visibility = View.GONE
			vh.certificateIcon!!.visibility = View.GONE
		}

		// Both links change only when a purchase exists. A completed purchase shows the feedback
		// link while ratings is empty, and the download link while a certificate is set. Any other
		// status hides both.
		if (item.purchases != null && item.purchases.size != 0) {
			if (item.purchases[0].status.equals("completed", ignoreCase = true)) {
				if (item.ratings.size == 0) {
					vh.feedbackText!!.visibility = View.VISIBLE
				} else {
					vh.feedbackText!!.visibility = View.GONE
				}

				if (item.purchases[0].certificate != null) {
					vh.downloadCertText!!.visibility = View.VISIBLE
				} else {
					vh.downloadCertText!!.visibility = View.GONE
				}
			} else {
				vh.downloadCertText!!.visibility = View.GONE
				vh.feedbackText!!.visibility = View.GONE
			}
		}

		// The instructor image is requested at one eighth of screenWidth's result on each side and
		// cropped to a circle.
		if (item.instructor.user.image != null && item.instructor.user.image.fullUrl != null) {
			Glide.with(context)
					.load(item.instructor.user.image.fullUrl)
					.override(AppConstants.screenWidth(context as Activity) / 8, AppConstants.screenWidth(context) / 8)
					.circleCrop()
					.into(vh.instructorImage!!)
		}

		// A non-empty URL hides the no-image label and loads the thumbnail at full screen size.
		// Otherwise the label shows over a local drawable loaded at the same size.
		if (item.fullThumbnail != null && item.fullThumbnail != "") {
			vh.noImageText!!.visibility = View.GONE

			Glide.with(context)
					.load(item.fullThumbnail)
					.override(AppConstants.screenWidth(context as Activity), AppConstants.screenHeight(context))
					.into(vh.resumeThumbnail!!)
		} else {
			vh.noImageText!!.visibility = View.VISIBLE

			Glide.with(context)
					.load(context.resources.getDrawable(R.drawable.button_yellow))
					.override(AppConstants.screenWidth(context as Activity), AppConstants.screenHeight(context))
					.into(vh.resumeThumbnail!!)
		}

		// Positions are captured at bind time, and a reused row gets fresh listeners on its next
		// bind.
		vh.resumeCard!!.setOnClickListener(CoursesClickListener (this, position))
		vh.downloadCertText!!.setOnClickListener(CourseTabClickListener (this,position))
		vh.feedbackText!!.setOnClickListener(CourseTabPlainClickListener (this, position))
		vh.instructorLayout!!.setOnClickListener(CourseTabSecondClickListener (this, position))
		vh.instructorText!!.setOnClickListener(CourseTabThirdClickListener (this,position))
	}

	override fun getItemCount(): Int = items.size

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = LayoutInflater.from(context).inflate(R.layout.row_common_cart_item, parent, false)
		return CourseCartViewHolder(view)
	}

	/**
	 * Every field except progressBar is nullable and dereferenced with !! during binding. A layout
	 * missing one of those ids therefore fails at bind time, not here.
	 */
	class CourseCartViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		var resumeCard: CardView? = view.findViewById(R.id.card_Row_ResumeLearning)
		var resumeThumbnail: AppCompatImageView? = view.findViewById(R.id.img_Row_ResumeVideo_Cover)
		var progressText: AppCompatTextView? = view.findViewById(R.id.txt_course_progress)
		var courseNameText: AppCompatTextView? = view.findViewById(R.id.tv_course_name)
		var languageText: AppCompatTextView? = view.findViewById(R.id.tv_name_language)
		var downloadCertText: AppCompatTextView? = view.findViewById(R.id.tv_DownloadCertifi)
		var feedbackText: AppCompatTextView? = view.findViewById(R.id.tv_Give_FeedBack)

		var typeText: AppCompatTextView? = view.findViewById(R.id.tv_type)
		var levelText: AppCompatTextView? = view.findViewById(R.id.tv_level)
		var sectionCountText: AppCompatTextView? = view.findViewById(R.id.tv_section)
		var lectureCountText: AppCompatTextView? = view.findViewById(R.id.tv_lecture)
		var durationText: AppCompatTextView? = view.findViewById(R.id.tv_time)
		var descriptionText: AppCompatTextView? = view.findViewById(R.id.tv_course_desc)
		var certificateLabel: AppCompatTextView? = view.findViewById(R.id.tv_course)
		var instructorText: AppCompatTextView? = view.findViewById(R.id.tv_by)
		var instructorImage: AppCompatImageView? = view.findViewById(R.id.img_instructor)
		var ratingText: AppCompatTextView? = view.findViewById(R.id.tv_rating)
		var ratingBar: AppCompatRatingBar? = view.findViewById(R.id.ratingBarCustom)
		var progressBar: ProgressBar = view.findViewById(R.id.progrss_learning)
		var levelIcon: AppCompatImageView? = view.findViewById(R.id.level)
		var certificateIcon: AppCompatImageView? = view.findViewById(R.id.certificate)
		var sequentialIcon: AppCompatImageView? = view.findViewById(R.id.sequential)
		var instructorLayout: RelativeLayout? = view.findViewById(R.id.layout_instructor)
		var noImageText: AppCompatTextView? = view.findViewById(R.id.tv_no_image)
	}

	/**
	 * Receives the clicked view and its adapter position.
	 */
	interface CartListener {
		fun onCartAction(v: View?, pos: Int)
	}
}
