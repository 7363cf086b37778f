/*
 * Shows a course's lectures as numbered rows and decides, row by row, whether the files area is
 * clickable and whether the lecture counts as completed. The constructor parses the optional
 * progress JSON once into progressArray. onBindViewHolder picks an access rule from purchase
 * state, course type, lockState and playbackOrder, and writes isProgressCompleted back onto the
 * LectureData in the list. It then sets the name, number, duration and type icon and attaches a
 * LectureClickListener. requestAccessToken starts an asynchronous token request whose result
 * VideoUrlCallback handles with the same adapter and position.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import listener.ApiListner
import com.app.guniguru.GuniGuruApp
import com.app.guniguru.Models.LectureData
import com.pdv.guniguru.R
import org.json.JSONArray
import org.json.JSONException
import ui.AppConstants
import ui.PreferenceHelper

class LectureAdapter(
	@JvmField val activity: Activity,
	@JvmField val lectures: List<LectureData>,
	@JvmField val sourceType: String,
	val playbackOrder: String,
	progressJson: String?,
	var isPurchased: Boolean,
	var courseType: String,
	@JvmField val apiCallback: ApiListner,
	var lockState: String?,
	val freeLectureCount: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Stays null when no progress JSON was given or it failed to parse. Each branch below then
	 * falls back to its no-progress rule.
	 */
	var progressArray: JSONArray? = null

	init {
		if (progressJson != null) {
			try {
				progressArray = JSONArray(progressJson)
			} catch (e: JSONException) {
				e.printStackTrace()
			}
		}
	}

	override fun getItemCount(): Int = lectures.size

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val view = inflater.inflate(R.layout.row_course_lecture_detail, parent, false)
		return LectureViewHolder(view)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val vh = holder as LectureViewHolder
		lectures[0].isPremiumAccess?.size

		val context: Context = activity
		val progressArr = progressArray
		val lectureList = lectures

		// A null lockState is replaced by "no" and kept in the field, so only an explicit "yes"
		// reaches the locked branch.
		if (lockState == null) lockState = "no"

		// Access control logic
		if (isPurchased && courseType == AppConstants.COURSE_TYPE_LOCKED) {
			vh.filesLayout.isEnabled = false
			lectureList[position].isProgressCompleted = false
		} else if (isPurchased && courseType == AppConstants.COURSE_TYPE_OPEN) {
			// With more than one free lecture, every row is disabled. Otherwise progress decides,
			// and a row with no matching entry keeps whatever enabled state it already had.
			if (freeLectureCount > 1) {
				vh.filesLayout.isEnabled = false
				lectureList[position].isProgressCompleted = false
			} else if (progressArr != null) {
				for (i in 0 until progressArr.length()) {
					try {
						// Each entry is turned back into text and split on the colon, so
						// {"12":true} gives {"12 and true}. The key part must equal an opening
						// brace, a quote, the id and a quote. compareTo returns 1 only for
						// "true}", which is one character longer with "true" as its prefix.
						// "false}" gives a negative value, so it reads as not completed. Both
						// outcomes enable the row.
						val parts = progressArr.getJSONObject(i).toString().split(":")
						if (parts[0] == "{\"" + lectureList[position].id.toString() + "\"") {
							if (parts[1].compareTo("true") == 1) {
								vh.filesLayout.isEnabled = true
								lectureList[position].isProgressCompleted = true
							} else {
								vh.filesLayout.isEnabled = true
								lectureList[position].isProgressCompleted = false
							}
						}
					} catch (e: JSONException) {
						e.printStackTrace()
					}
				}
			} else {
				vh.filesLayout.isEnabled = true
				lectureList[position].isProgressCompleted = false
			}
		} else if (lockState == "yes") {
			val lockedIcon = context.resources.getDrawable(2131231393) as BitmapDrawable
			vh.filesLayout.isEnabled = false
			lectureList[position].isProgressCompleted = false
		} else {
			// Standard logic based on playbackOrder
			if (playbackOrder.equals("random", ignoreCase = true)) {
				if (progressArr != null) {
					for (i in 0 until progressArr.length()) {
						try {
							val parts = progressArr.getJSONObject(i).toString().split(":")
							if (parts[0].indexOf(lectureList[position].id.toString()) == 2) {
								if (parts[1].compareTo("true") == 1) {
									vh.filesLayout.isEnabled = true
									lectureList[position].isProgressCompleted = true
								} else {
									vh.filesLayout.isEnabled = true
									lectureList[position].isProgressCompleted = false
								}
							}
						} catch (e: JSONException) {
							e.printStackTrace()
						}
					}
				} else {
					vh.filesLayout.isEnabled = true
					lectureList[position].isProgressCompleted = false
				}
			} else if (playbackOrder.equals("sequential", ignoreCase = true)) {
				if (progressArr != null) {
					for (i in 0 until progressArr.length()) {
						try {
							val parts = progressArr.getJSONObject(i).toString().split(":")
							if (parts[0].indexOf(lectureList[position].id.toString()) == 2) {
								if (parts[1].indexOf("true") == 0) {
									vh.filesLayout.isEnabled = true
									lectureList[position].isProgressCompleted = true
									break
								} else {
									if (i == 0) {
										vh.filesLayout.isEnabled = true
										lectureList[position].isProgressCompleted = false
										break
									} else {
										val prevParts = progressArr.getJSONObject(i - 1).toString().split(":")
										if (prevParts[1].compareTo("true") != 1) {
											vh.filesLayout.isEnabled = false
										} else {
											vh.filesLayout.isEnabled = true
										}
										lectureList[position].isProgressCompleted = false
									}
								}
							}
						} catch (e: JSONException) {
							e.printStackTrace()
						}
					}
				} else {
					// Without progress data, only the first row is clickable.
					if (position != 0) {
						vh.filesLayout.isEnabled = false
					} else {
						vh.filesLayout.isEnabled = true
					}
					lectureList[position].isProgressCompleted = false
				}
			}
		}

		// Populate UI
		vh.nameView.text = lectureList[position].name
		vh.numberView.text = "" + (position + 1)
		// Cleared on every bind, so a reused row shows no old duration when the new lecture has
		// none.
		vh.durationView.text = ""

		val typeIcon = vh.typeIcon
		if (lectureList[position].type.equals("media", ignoreCase = true)) {
			if (lectureList[position].media.isNotEmpty()) {
				val type = lectureList[position].media[0].type.substring(0, 1).uppercase()
				type + lectureList[position].media[0].type.substring(1).lowercase()
			}
			// Only the first media item decides the duration text and the icon. A type other than
			// video, audio or document leaves the icon as it was.
			if (lectureList[position].media != null && lectureList[position].media.isNotEmpty()) {
				if (lectureList[position].media[0].type == "video" || lectureList[position].media[0].type == "audio") {
					// Produces text like "video-1.5 hours". Rows of other types show no
					// duration.
					vh.durationView.text = "${lectureList[position].media[0].type}-${lectureList[position].media[0].duration} hours"
				}
				when {
					lectureList[position].media[0].type.equals("video", ignoreCase = true) -> {
						typeIcon.setImageDrawable(context.resources.getDrawable(R.drawable.play_curriculum))
					}
					lectureList[position].media[0].type.equals("audio", ignoreCase = true) -> {
						typeIcon.setImageDrawable(context.resources.getDrawable(2131231303))
					}
					lectureList[position].media[0].type.equals("document", ignoreCase = true) -> {
						typeIcon.setImageDrawable(context.resources.getDrawable(2131231348))
					}
				}
			}
		} else {
			// Non-media rows get a quiz or assignment icon. Any other type logs the type and
			// clears the icon by passing null.
			val lectureType: Drawable? = when {
				lectureList[position].type.equals("quiz", ignoreCase = true) -> {
					context.resources.getDrawable(2131231449)
				}
				lectureList[position].type.equals("Assignment", ignoreCase = true) -> {
					context.resources.getDrawable(2131231289)
				}
				else -> {
					Log.e("Error For image", lectureList[position].type)
					null
				}
			}
			typeIcon.setImageDrawable(lectureType)
			lectureList[position].type.substring(0, 1).uppercase()
			lectureList[position].type.substring(1).lowercase()
		}

		// The listener receives this adapter and the bound position.
		vh.filesLayout.setOnClickListener(LectureClickListener(this, position))
	}

	class LectureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		var typeIcon: ImageView = view.findViewById(R.id.img_type_icon)
		var nameView: AppCompatTextView = view.findViewById(R.id.tv_name)
		var durationView: AppCompatTextView = view.findViewById(R.id.tv_duration)
		var numberView: AppCompatTextView = view.findViewById(R.id.tv_lecture_num)
		var filesLayout: LinearLayout = view.findViewById(R.id.layoutFiles)

		init {
			val mainLayout: LinearLayout? = view.findViewById(R.id.layout_main)
		}
	}

	companion object {
		@JvmStatic
		fun requestAccessToken(lecture: LectureAdapter, tokenType: String, position: Int) {
			val activity = lecture.activity
			activity.resources.getString(R.string.please_wait)
			AppConstants.showProgress(activity)
			val type = PreferenceHelper.getStringPreference("token_type","")
			val token = PreferenceHelper.getStringPreference("Access_token","")
			val call = GuniGuruApp.apiService.gettokn("$type $token", "2")
			call.enqueue(VideoUrlCallback (lecture, tokenType, position))
		}
	}
}
