/*
 * Binds StoreCourseData items to store course cards. Each bind sizes the card from the screen
 * width, loads a cover image and sets the title. It then puts an OpenCourseClickListener, built
 * from this adapter and the position, on the whole row. The time label is always hidden.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.guniguru.Models.StoreCourseData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pdv.guniguru.R
import ui.AppConstants
class StoreCourseAdapter2(activity: FragmentActivity, val items: ArrayList<StoreCourseData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	val context: Context = activity
	@JvmField var listener: StoreListener? = null

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val vh = holder as StoreCourseViewHolder
		val item = items[position]

		// The width is reset on every bind, 150 less than screenWidth's result, so recycled rows match.
		vh.contentLayout!!.layoutParams.width = AppConstants.screenWidth(context as Activity) - 150

		// The cover is requested at screen width minus 100 by half the screen width; for example,
		// 1080 gives 980 by 540. It is center-cropped, then given 15-pixel rounded corners. A null
		// URL loads a bundled drawable with the same size and treatment.
		if (item.fullThumbnail != null) {
			Glide.with(context)
					.load(item.fullThumbnail)
					.override(AppConstants.screenWidth(context as Activity) - 100,
							AppConstants.screenWidth(context as Activity) / 2)
					.transform(CenterCrop(), RoundedCorners(15))
					.into(vh.coverImage!!)
		} else {
			Glide.with(context)
					.load(context.resources.getDrawable(2131231238))
					.override(AppConstants.screenWidth(context as Activity) - 100,
							AppConstants.screenWidth(context as Activity) / 2)
					.transform(CenterCrop(), RoundedCorners(15))
					.into(vh.coverImage!!)
		}

		// Hidden on every bind, so no row shows the time label.
		vh.timeText!!.visibility = View.GONE
		vh.titleText!!.text = item.name

		vh.itemView.setOnClickListener(OpenCourseClickListener (this, position))
	}

	override fun getItemCount(): Int = items.size

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = LayoutInflater.from(context).inflate(R.layout.row_courses, parent, false)
		return StoreCourseViewHolder(view)
	}

	class StoreCourseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		var coverImage: AppCompatImageView? = view.findViewById(R.id.img_Cover)
		var contentLayout: RelativeLayout? = view.findViewById(R.id.layout_main)

		init {
			val card: CardView? = view.findViewById(R.id.cart_course)
		}

		var titleText: AppCompatTextView? = view.findViewById(R.id.tv_title)
		var timeText: AppCompatTextView? = view.findViewById(R.id.tv_time)
	}

	/**
	 * Declares no methods; it only gives listener a type.
	 */
	interface StoreListener
}
