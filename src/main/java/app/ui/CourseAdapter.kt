/*
 * Fills course cards from a list of StoreCourseData. onCreateViewHolder inflates row_popular_item
 * and CourseViewHolder looks its views up once. onBindViewHolder then reads the course at the
 * given position and sets name, price, level, type, certificate, counts, duration, rating,
 * instructor and cover. Most checks set visibility in both branches, so a recycled card does not
 * keep another course's state, while a field whose value is null leaves its view as it was. Prices
 * use the currency symbol from GuniGuruApp.userData, and context is cast to Activity for screen
 * sizes, so the adapter must be built with an Activity.
 */
package app.ui

import android.annotation.SuppressLint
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
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.StoreCourseData
import com.bumptech.glide.Glide
import com.pdv.guniguru.R
import ui.AppConstants
public class CourseAdapter(val context: Context, courses: ArrayList<StoreCourseData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the very list passed in, not a copy, so items the caller adds to it appear once the
     * adapter is notified; getItemCount and every bind read from it.
     */
    val courses: ArrayList<StoreCourseData> = courses

    @JvmField
    public var itemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false so the row takes its layout params from parent while RecyclerView
        // attaches it itself.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.row_popular_item, parent, false)
        return CourseViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a CourseViewHolder.
        val viewHolder = holder as CourseViewHolder
        val course = courses[position]

        viewHolder.descriptionText!!.text = course.name

        // An exact zero price shows the free string and hides both MRP views; otherwise a price of
        // 499 shows as the symbol, a space and 499.0, since a Float is appended to the string.
        if (course.price == 0F) {
            viewHolder.priceText!!.text = context.resources.getString(R.string.free)
            viewHolder.mrpPriceText!!.visibility = View.GONE
            viewHolder.mrpText!!.visibility = View.GONE
        } else {
            viewHolder.priceText!!.text =
                GuniGuruApp.userData.currency.symbol + " " + course.price
            viewHolder.mrpPriceText!!.visibility = View.VISIBLE
            viewHolder.mrpText!!.visibility = View.VISIBLE
            // A paid course whose mrp is 0 hides the MRP label and value, so only the price shows.
            if (course.mrp != 0F) viewHolder.mrpPriceText!!.text =
                GuniGuruApp.userData.currency.symbol + " " + course.mrp else {
                viewHolder.mrpPriceText!!.visibility = View.GONE
                viewHolder.mrpText!!.visibility = View.GONE
            }
        }

        if (course.language != null) {
            val text = course.language.name
            viewHolder.languageText!!.text = text
            viewHolder.languageText!!.text = course.language.name
        }

        if (course.level != null) {
            // The level is hidden when it is "all" in any letter case, or when the course type
            // equals the sequential string, even though a level is set.
            if (course.level.equals(
                    "all",
                    ignoreCase = true
                ) || course.type.equals(
                    context.resources.getString(R.string.sequential),
                    ignoreCase = true
                )
            ) {
                viewHolder.levelText!!.visibility = View.GONE
                viewHolder.levelIcon!!.visibility = View.GONE
            } else {
                viewHolder.levelText!!.visibility = View.VISIBLE
                viewHolder.levelIcon!!.visibility = View.VISIBLE
                // Capitalises the first character and lowercases the rest, so "BEGINNER" becomes
                // "Beginner"; level must not be empty, because substring(0, 1) needs one
                // character.
                viewHolder.levelText!!.text =
                    course.level.substring(0, 1).toUpperCase() + course.level.substring(1)
                        .toLowerCase()
            }
        }

        // Only sequential courses show the type label and sequence icon, with the same
        // capitalising as the level.
        if (course.type.equals(
                context.resources.getString(R.string.sequential),
                ignoreCase = true
            )
        ) {
            viewHolder.typeText!!.text = course.type.substring(0, 1)
                .toUpperCase() + course.type.substring(1).toLowerCase()
            viewHolder.typeText!!.visibility = View.VISIBLE
            viewHolder.sequenceIcon!!.visibility = View.VISIBLE

        } else {
            viewHolder.typeText!!.visibility = View.GONE
            viewHolder.sequenceIcon!!.visibility = View.GONE

        }

        if (course.isCertificateCourse != null) {
            // A value of 1 or more shows the certificate label and icon; 0 or less hides them.
            if (course.isCertificateCourse >= 1) {
                viewHolder.courseText!!.visibility = View.VISIBLE
                viewHolder.certificateIcon!!.visibility = View.VISIBLE
            } else {
                viewHolder.courseText!!.visibility = View.GONE
                viewHolder.certificateIcon!!.visibility = View.GONE
            }
        }

        if (course.courseSectionsCount != null) {
            // A count of 12 gives "12 Sections"; the lecture count below follows the same pattern.
            val text = course.courseSectionsCount.toString() + " Sections"
            viewHolder.sectionText!!.text = text
        }

        if (course.courseSectionsLecturesCount != null) {
            val text = course.courseSectionsLecturesCount.toString() + " Lectures"
            viewHolder.lectureText!!.text = text
        }

        if (course.totalVideoSeconds != null) {
            // Splits total seconds into days, hours, minutes and seconds. For 125 the text is
            // "00:02:05 Hr.". For 3725, min is 62, so hours 1 and remainMinute 2 give "01:02:05
            // Hr.". For 90061, min is 1501 and hours 25, so 1 day and 1 hour give "1 days 01:01:01
            // Hr.".
            val seconds = course.totalVideoSeconds
            val sec = seconds % 60
            var min = seconds / 60

            val hours: Int
            val remainMinute: Int
            val time = if (min >= 60) {

                hours = min / 60
                remainMinute = min % 60

                if (hours >= 24) {
                    val remainHours = hours % 24
                    val totalDays = hours / 24
                    String.format("%d days %02d:%02d:%02d", totalDays, remainHours, remainMinute, sec)
                } else {
                    String.format("%02d:%02d:%02d", hours, remainMinute, sec)
                }

            } else {
                String.format("00:%02d:%02d", min, sec)
            }


            viewHolder.timeText!!.text = "$time Hr."
        }

        if (course.studentLearn != null) {
            // studentLearn is treated as HTML, so its tags become styled spans rather than literal
            // text.
            val spanned = Html.fromHtml(course.studentLearn)
            viewHolder.learnText!!.text = spanned
        }

        // The bar and the label show the same rating; the label is the Float as text, such as 4.5.
        viewHolder.ratingBar!!.rating = course.rating
        viewHolder.ratingText!!.text = "" + course.rating


        val instructor = course.instructor
        if (instructor != null) {

            viewHolder.instructorText!!.text = instructor.user.name

            val image = instructor.user.image

            if (image != null) {
                val img_url = image.fullUrl
                if (img_url != null) {
                    // The instructor photo is requested as a square one eighth of the screen width
                    // and circle-cropped, so a 1080-pixel-wide screen gives 135 by 135.
                    val activity = context as Activity
                    Glide.with(context)
                        .load(img_url)
                        .override(AppConstants.screenWidth(activity) / 8, AppConstants.screenWidth(activity) / 8)
                        .circleCrop()
                        .into(viewHolder.instructorImage!!)
                }
            }
        }

        val image_url = course.fullThumbnail
        val img = viewHolder.coverImage
        val card = viewHolder.cardView
        if (image_url != null) {
            val activity = context as Activity
            // The thumbnail is requested at the full screen width and height as AppConstants
            // reports them, and the no-image label is hidden.
            Glide.with(context)
                .load(image_url)
                .override(AppConstants.screenWidth(activity), AppConstants.screenHeight(activity))
                .into(img!!)
            viewHolder.noImageText!!.visibility = View.GONE
        } else {
            // With no thumbnail the cover keeps the card's current width, which is 0 until the
            // card has been laid out, and height screenHeight(activity), so the yellow background still fills
            // a block.
            img!!.minimumWidth = card!!.width
            // Clearing cancels any load a recycled card still has pending, so an earlier course's
            // thumbnail cannot land on this card after the yellow block is set.
            Glide.with(context).clear(img)
            img.minimumHeight = AppConstants.screenHeight(context as Activity)
            img.background = context.resources.getDrawable(R.drawable.button_yellow)
            viewHolder.noImageText!!.visibility = View.VISIBLE
        }

        // Width is in pixels: screenWidth(activity) minus 150.
        viewHolder.mainLayout!!.layoutParams.width = AppConstants.screenWidth(context as Activity) - 150

        // Card, instructor layout and instructor name each get their own listener built with this
        // adapter and the position fixed at bind time, so a row moved without a rebind keeps its
        // old position until it is bound again.
        card!!.setOnClickListener(CategoryItemClickListener2(this, position))
        viewHolder.instructorLayout!!.setOnClickListener(CategoryCardClickListener(this, position))
        viewHolder.instructorText!!.setOnClickListener(CourseCardClickListener(this, position))

    }

    override fun getItemCount(): Int {
        return courses.size
    }

    /**
     * Views are found once per holder; each field is nullable, so a missing id only fails at the
     * !! in onBindViewHolder, with a NullPointerException.
     */
    class CourseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val coverImage: AppCompatImageView? = view.findViewById(R.id.img_Row_ResumeVideo_Cover)
        val descriptionText: AppCompatTextView? = view.findViewById(R.id.tv_course_desc)
        val cardView: CardView? = view.findViewById(R.id.card_Row_Popular)
        val priceText: AppCompatTextView? = view.findViewById(R.id.tv_price)
        val mrpPriceText: AppCompatTextView? = view.findViewById(R.id.tv_mrp_price)
        val noImageText: AppCompatTextView? = view.findViewById(R.id.tv_no_image)
        val typeText: AppCompatTextView? = view.findViewById(R.id.tv_type)
        val courseText: AppCompatTextView? = view.findViewById(R.id.tv_course)
        val levelText: AppCompatTextView? = view.findViewById(R.id.tv_level)
        val sequenceIcon: AppCompatImageView? = view.findViewById(R.id.seq)
        val languageIcon: AppCompatImageView? = view.findViewById(R.id.language)
        val levelIcon: AppCompatImageView? = view.findViewById(R.id.level)
        val certificateIcon: AppCompatImageView? = view.findViewById(R.id.certificate)
        val timeText: AppCompatTextView? = view.findViewById(R.id.tv_time)
        val sectionText: AppCompatTextView? = view.findViewById(R.id.tv_section)
        val lectureText: AppCompatTextView? = view.findViewById(R.id.tv_lecture)
        val ratingText: AppCompatTextView? = view.findViewById(R.id.tv_rating)
        val learnText: AppCompatTextView? = view.findViewById(R.id.tv_you_learn)
        val instructorImage: AppCompatImageView? = view.findViewById(R.id.img_instructor)
        val instructorText: AppCompatTextView? = view.findViewById(R.id.tv_by)
        val languageText: AppCompatTextView? = view.findViewById(R.id.tv_name_language)
        val mainLayout: RelativeLayout? = view.findViewById(R.id.layout_main)
        val instructorLayout: RelativeLayout? = view.findViewById(R.id.layout_instructor)
        val mrpText: AppCompatTextView? = view.findViewById(R.id.tv_mrp)
        val ratingBar: RatingBar? = view.findViewById(R.id.ratingBarCustom)

        init {
            val courseNameText: AppCompatTextView? = view.findViewById(R.id.tv_course_name)
        }
    }

    /**
     * Callback taking the tapped view and the row position.
     */
    public interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)
    }
}
