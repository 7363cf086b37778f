/*
 * Shows StoreCourseData entries as store rows inflated from row_store_item. Each row shows price
 * and MRP, language, level or sequential type, certificate badge, counts, an HTML learning
 * summary, rating, instructor photo and cover. onCreateViewHolder builds a StoreCourseViewHolder
 * that finds each view once, and onBindViewHolder fills it from items[position]. Language, level,
 * counts and hours are written only when non-null, so in that case those views keep whatever they
 * last showed. Every tappable view calls listener.onItemClick with the tapped view and the bound
 * position, and the host tells the targets apart by the view it receives.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.RelativeLayout
import androidx.annotation.NonNull
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.StoreCourseData
import com.bumptech.glide.Glide
import com.pdv.guniguru.R
import java.util.Locale
import ui.AppConstants

/**
 * context must be an Activity: every bind casts it for screen sizes in the cover code, whichever
 * branch runs.
 */
class StoreCourseAdapter(
    val context: Context,
    val items: ArrayList<StoreCourseData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var listener: StoreCourseClickListener? = null

    /**
     * onItemClick receives the tapped view and the position the row was bound at; all five tap
     * targets report through this one method.
     */
    interface StoreCourseClickListener {
        fun onItemClick(view: View, position: Int)
    }

    /**
     * Finds every row view once, when the holder is created, so each bind only sets values and
     * visibility.
     */
    inner class StoreCourseViewHolder(@NonNull itemView: View) :
        RecyclerView.ViewHolder(
            itemView
        ) {

        var coverImage: AppCompatImageView = itemView.findViewById(R.id.img_Row_ResumeVideo_Cover)
        var nameText: AppCompatTextView = itemView.findViewById(R.id.tv_course_name)
        var descriptionText: AppCompatTextView = itemView.findViewById(R.id.tv_course_desc)
        var languageText: AppCompatTextView = itemView.findViewById(R.id.tv_name_language)
        var ratingText: AppCompatTextView = itemView.findViewById(R.id.tv_rating)
        var sectionText: AppCompatTextView = itemView.findViewById(R.id.tv_section)
        var timeText: AppCompatTextView = itemView.findViewById(R.id.tv_time)
        var lectureText: AppCompatTextView = itemView.findViewById(R.id.tv_lecture)
        var priceText: AppCompatTextView = itemView.findViewById(R.id.tv_price)
        var levelText: AppCompatTextView = itemView.findViewById(R.id.tv_level)
        var typeText: AppCompatTextView = itemView.findViewById(R.id.tv_type)
        var learnText: AppCompatTextView = itemView.findViewById(R.id.tv_you_learn)
        var instructorImage: AppCompatImageView = itemView.findViewById(R.id.img_instructor)
        var courseText: AppCompatTextView = itemView.findViewById(R.id.tv_course)
        var cardView: CardView = itemView.findViewById(R.id.card_Row_ResumeLearning)
        var mrpText: AppCompatTextView = itemView.findViewById(R.id.tv_mrp)
        var mrpPriceText: AppCompatTextView = itemView.findViewById(R.id.tv_mrp_price)
        var noImageText: AppCompatTextView = itemView.findViewById(R.id.tv_no_image)
        var sequentialIcon: AppCompatImageView = itemView.findViewById(R.id.sequential)
        var levelIcon: AppCompatImageView = itemView.findViewById(R.id.level)
        var certificateIcon: AppCompatImageView = itemView.findViewById(R.id.certificate)
        var ratingBar: RatingBar = itemView.findViewById(R.id.ratingBarCustom)
        var instructorName: AppCompatTextView = itemView.findViewById(R.id.tv_by)
        var downloadCertificateText: AppCompatTextView = itemView.findViewById(R.id.tv_DownloadCertifi)
        var feedbackText: AppCompatTextView = itemView.findViewById(R.id.tv_Give_FeedBack)
        var instructorLayout: RelativeLayout = itemView.findViewById(R.id.layout_instructor)
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(
            R.layout.row_store_item, parent, false
        )
        return StoreCourseViewHolder(v)
    }

    override fun onBindViewHolder(@NonNull holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = items[position]
        // The cast holds because onCreateViewHolder only creates StoreCourseViewHolder.
        val myViewHolder = holder as StoreCourseViewHolder
        myViewHolder.instructorName.text = item.instructor.user.name
        myViewHolder.descriptionText.text = item.name

        // An exact 0f price means free: the free string replaces the price and both MRP views are
        // hidden. Otherwise the price is prefixed with the user's currency symbol and a space; a
        // symbol "$" and price 499f give "$ 499.0", since a Float prints its decimal.
        if (item.price == 0f){
            myViewHolder.priceText.text = context.resources.getString(R.string.free)
            myViewHolder.mrpPriceText.visibility = View.GONE
            myViewHolder.mrpText.visibility = View.GONE
        } else{
            myViewHolder.mrpPriceText.visibility = View.VISIBLE
            myViewHolder.mrpText.visibility = View.VISIBLE
            myViewHolder.priceText.text = GuniGuruApp.userData.currency.symbol + " " + item.price
            // A zero MRP hides both MRP views even for paid courses; any other MRP is formatted
            // like the price.
            if (item.mrp != 0f){
                myViewHolder.mrpPriceText.text = GuniGuruApp.userData.currency.symbol + " " + item.mrp
            } else{
                myViewHolder.mrpPriceText.visibility = View.GONE
                myViewHolder.mrpText.visibility = View.GONE
            }
        }


        // A null language leaves the text view unchanged. A null or empty name clears the view,
        // because TextUtils.isEmpty treats both the same.
        if (item.language != null){
            if (TextUtils.isEmpty(item.language.name)){
                myViewHolder.languageText.text = ""
            } else{
                myViewHolder.languageText.text = item.language.name
            }
        }

        // This follows the same level rule as ProgramCourseAdapter, guarded for a null level. The
        // badge is hidden for "all" or sequential courses; otherwise "ADVANCED" shows as
        // "Advanced".
        if (item.level != null){
            val level = item.level.equals("all",ignoreCase = true)
            if (!level && !item.type.equals(context.resources.getString(R.string.sequential),ignoreCase = true)){
                myViewHolder.levelIcon.visibility = View.VISIBLE
                myViewHolder.levelText.visibility = View.VISIBLE
                myViewHolder.levelText.text = item.level.substring(0, 1).uppercase(Locale.getDefault()) + item.level.substring(1).lowercase(Locale.getDefault())
            } else{
                myViewHolder.levelText.visibility = View.GONE
                myViewHolder.levelIcon.visibility = View.GONE
            }
        }

        val isCertificateCourse = item.isCertificateCourse
        // Any value of 1 or more shows the certificate label and icon; 0 or below hides both.
        if (isCertificateCourse >= 1){
            myViewHolder.courseText.visibility = View.VISIBLE
            myViewHolder.certificateIcon.visibility = View.VISIBLE
        } else{
            myViewHolder.courseText.visibility = View.GONE
            myViewHolder.certificateIcon.visibility = View.GONE
        }

        // Counts are written only when present; for example, 12 gives "12 Sections".
        if (item.courseSectionsCount != null){
            val countText = "${item.courseSectionsCount} Sections"
            myViewHolder.sectionText.text = countText
        }

        // The type text and icon show only when type matches R.string.sequential, ignoring case.
        // The type is recased with its first letter upper and the rest lower.
        val isSeq = item.type.equals(context.resources.getString(R.string.sequential),ignoreCase = true)

        if (isSeq){
            myViewHolder.typeText.text = item.type.substring(0, 1).uppercase(Locale.getDefault()) + item.type.substring(1).lowercase(Locale.getDefault())
            myViewHolder.typeText.visibility = View.VISIBLE
            myViewHolder.sequentialIcon.visibility = View.VISIBLE
        }else{
            myViewHolder.typeText.visibility = View.GONE
            myViewHolder.sequentialIcon.visibility = View.GONE
        }

        if (item.courseSectionsLecturesCount != null){
            val leactureText = "${item.courseSectionsLecturesCount} Lectures"
            myViewHolder.lectureText.text = leactureText
        }
        if (item.totalVideoHours != null){
            val timeText = "${item.totalVideoHours} Hr."
            myViewHolder.timeText.text = timeText
        }
        // Converts the HTML markup in studentLearn into styled text; for example, "<b>Kotlin</b>"
        // shows as bold Kotlin.
        val text = Html.fromHtml(item.studentLearn)
        myViewHolder.learnText.text = text

        // The bar and the label share one value; a rating of 4.5 is set on the bar and shown as
        // "4.5".
        myViewHolder.ratingBar.rating = item.rating
        var rating = item.rating.toString() + ""
        myViewHolder.ratingText.text = rating

        // The photo loads only when both image and its URL are non-null. It is requested as a
        // circle of screenWidth/8 square, for example 135 by 135 when screenWidth returns 1080.
        if (item.instructor.user.image != null && item.instructor.user.image.fullUrl != null){
            val activity = context as Activity
            Glide.with(context).load(item.instructor.user.image.fullUrl).
            override(AppConstants.screenWidth(activity)/8,AppConstants.screenWidth(activity)/8).circleCrop().into(myViewHolder.instructorImage)
        } else{
            // Only the Glide request is cleared here, so a pending or finished load for a recycled
            // holder is dropped from this view.
            Glide.with(context).clear(myViewHolder.instructorImage)
        }

        // Only null falls back here; an empty thumbnail string is still passed to Glide.
        if(item.fullThumbnail != null){
            val activity = context as Activity
            Glide.with(context).load(item.fullThumbnail).override(AppConstants.screenWidth(activity),AppConstants.screenHeight(activity)).
            into(myViewHolder.coverImage)
            // Removing the background undoes the yellow fill that a recycled holder may keep from
            // the no-image branch.
            myViewHolder.coverImage.background = null
            myViewHolder.noImageText.visibility = View.GONE
        } else{
            Glide.with(context).clear(myViewHolder.coverImage)
            // cardView.width is 0 until the card has been laid out, so on a first bind the minimum
            // width can be 0.
            myViewHolder.coverImage.minimumWidth = myViewHolder.cardView.width
            myViewHolder.coverImage.minimumHeight = AppConstants.screenHeight(context as Activity)
            myViewHolder.coverImage.background = context.resources.getDrawable(R.drawable.button_yellow)
            myViewHolder.noImageText.visibility = View.VISIBLE
        }

        // Each listener captures this bind's position. The @SuppressLint on the parameter silences
        // the lint check against using position inside listeners.
        myViewHolder.cardView.setOnClickListener {
            if (listener != null) {
                listener?.onItemClick(it, position)
            }
        }
        myViewHolder.downloadCertificateText.setOnClickListener {
            if (listener != null) {
                listener?.onItemClick(it, position)
            }
        }

        myViewHolder.feedbackText.setOnClickListener {
            if (listener != null) {
                listener?.onItemClick(it, position)
            }
        }

        myViewHolder.instructorLayout.setOnClickListener {
            if (listener != null) {
                listener?.onItemClick(it, position)
            }
        }

        myViewHolder.instructorName.setOnClickListener {
            if (listener != null) {
                listener?.onItemClick(it, position)
            }
        }

    }

    /**
     * The row count follows the backing list directly, so changes to items need a matching notify
     * call before the list shows them.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
