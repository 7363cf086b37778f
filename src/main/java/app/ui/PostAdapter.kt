/*
 * Shows instructor posts from row_post. Each bind sets the author name, readable creation time and
 * content, loads the first attached file as a cover or hides the cover when there are none, and
 * loads the author photo or a default profile icon. The first file is cast to ImageData, so a post
 * whose first file is another type fails with ClassCastException. The whole row is clickable.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.guniguru.Models.ImageData
import com.app.guniguru.Models.InstructorPostData
import com.bumptech.glide.Glide
import com.pdv.guniguru.R
import ui.AppConstants
public class PostAdapter(activity: FragmentActivity, posts: ArrayList<InstructorPostData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stored as the FragmentActivity, so the later casts to Activity always hold.
     */
    val context: Context = activity
    val posts: List<InstructorPostData> = posts


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.row_post, parent, false)
        return PostViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PostViewHolder
        val list = posts

        viewHolder.nameText!!.text = list[position].user.name
        viewHolder.timeText!!.text = list[position].createdAtHumanReadable
        viewHolder.descText!!.text = list[position].content

        //set cover image
        if (list[position].files.size != 0) {

            // cover image is visible
            viewHolder.coverImage!!.visibility = View.VISIBLE
            // load cover image
            Glide.with(context)
                .load((list[position].files[0] as ImageData).fullUrl)
                .into(viewHolder.coverImage!!)

        } else {
            // cover image is hidden
            viewHolder.coverImage!!.visibility = View.GONE
        }

        //set profile image
        if (list[position].user.image != null) {
            // The author photo is requested as a square one sixth of the screen width and
            // circle-cropped; a 1080-pixel screen gives 180 by 180.
            val activity = context as Activity
            Glide.with(context)
                .load(list[position].user.image!!.fullUrl)
                .override(AppConstants.screenWidth(activity) / 6, AppConstants.screenWidth(activity) / 6)
                .circleCrop()
                .into(viewHolder.profileImage!!)
        } else {
            // Loading the default icon through Glide, rather than setting it directly, replaces
            // any photo request still bound to a recycled view; this icon is not circle-cropped.
            Glide.with(context)
                .load(context.resources.getDrawable(R.drawable.ic_profile))
                .override(AppConstants.screenWidth(context as Activity) / 6, AppConstants.screenWidth(context) / 6)
                .into(viewHolder.profileImage!!)
        }

        // The listener carries this adapter and the bind-time position.
        viewHolder.itemView?.setOnClickListener(SimpleClickListener(this, position))


    }

    override fun getItemCount(): Int {
        return posts.size
    }

    /**
     * All fields are nullable, so a missing id fails at the !! in onBindViewHolder.
     */
    class PostViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val profileImage: AppCompatImageView? = view.findViewById(R.id.img_profile)
        val coverImage: AppCompatImageView? = view.findViewById(R.id.img_cover)
        val nameText: AppCompatTextView? = view.findViewById(R.id.tv_name)
        val timeText: AppCompatTextView? = view.findViewById(R.id.tv_time)
        val descText: AppCompatTextView? = view.findViewById(R.id.tv_desc)

    }
}
