/*
 * Binds rating rows from a list of OverAllRatingData: reviewer name, star rating, review text and
 * how long ago the review was posted. Long reviews go through ReadMoreUtils for a collapsible
 * three-line view. The age comes from createdAt measured against the current time and is picked
 * from a ladder of ranges, from seconds up to years.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.guniguru.Models.OverAllRatingData;
import com.pdv.guniguru.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ui.ReadMoreUtils;

public final class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder> {
    public final Context context;
    public final List<OverAllRatingData> ratingArr;


    public ReviewAdapter(Activity activity, ArrayList<OverAllRatingData> overAllRatingArr) {
        this.context = activity;
        this.ratingArr = overAllRatingArr;
    }

    @NonNull
    @Override
    public ReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.row_overall_rating, parent, false);
        return new ReviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewViewHolder holder, int position) {

        OverAllRatingData ratingData = this.ratingArr.get(position);
        TextView nameView = holder.nameView;
        nameView.setText(ratingData.getUser().getName());

        TextView timeView = holder.timeView;
        AppCompatRatingBar appCompatRatingBar = holder.ratingBar;

        appCompatRatingBar.setRating(ratingData.getRating());

        String review = ratingData.getReview();
        // A null or empty review clears reviewView. Over 200 characters, the text is set
        // SPANNABLE and handed to ReadMoreUtils with a 3-line limit.
        if (!TextUtils.isEmpty(review)) {
            if (review.length() > 200) {
                holder.reviewView.setText(review, TextView.BufferType.SPANNABLE);
                ReadMoreUtils.setupReadMore(holder.reviewView, 3, ".. See More", true);
            } else {
                holder.reviewView.setText(review);
            }
        } else {
            holder.reviewView.setText("");
        }

        String createdAt = ratingData.getCreatedAt();
        timeView.setText(createdAt);

        // createdAt is parsed by the Date(String) constructor, which throws
        // IllegalArgumentException for text it cannot read.
        Date createdDate = new Date(ratingData.getCreatedAt());
        Log.d("date", "" + createdDate);
        long longValue = createdDate.getTime();
        Log.d("date", longValue + "");

        long epoch = new Date().getTime();

        // A createdAt in the future gives a negative diff, which falls into the first branch.
        long diff = epoch - longValue;
        String localTimeValue;
        // Up to one minute the span is in seconds; from one hour to one day it is in hours; from
        // one to seven days it is in days.
        if (diff <= 60000) {
            localTimeValue = DateUtils.getRelativeTimeSpanString(longValue, epoch, 1000).toString();
        } else if (diff > 3600000 && diff <= 86400000) {
            localTimeValue = DateUtils.getRelativeTimeSpanString(longValue, epoch, 3600000).toString();
        } else if (diff > 86400000 && diff <= 604800000) {
            localTimeValue = DateUtils.getRelativeTimeSpanString(longValue, epoch, 86400000).toString();
        } else if (diff > 604800000 && diff <= 2592000000L) {
            // Weeks are whole multiples of 604800000 ms, or seven days: a 10-day-old review gives
            // 864000000 / 604800000 = 1, so "1 week(s) ago".
            localTimeValue = Integer.toString((int) (diff / 604800000)) + " week(s) ago";
        } else if (diff > 2592000000L && diff <= 31449600000L) {
            // Months count as 30 days and years as 364 days, both truncated; a 45-day-old review
            // shows "1 month(s) ago".
            localTimeValue = Integer.toString((int) (diff / 2592000000L)) + " month(s) ago";
        } else if (diff > 31449600000L) {
            localTimeValue = Integer.toString((int) (diff / 31449600000L)) + " year(s) ago";
        } else {
            // Only the range from one minute to one hour lands here, and it is shown at minute
            // resolution.
            localTimeValue = DateUtils.getRelativeTimeSpanString(longValue, epoch, 60000).toString();
        }

        timeView.setText(localTimeValue);
    }

    @Override
    public int getItemCount() {
        return this.ratingArr.size();
    }

    /**
     * Finds the four row views once, when the holder is created.
     */
    public final class ReviewViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView nameView;
        public final AppCompatTextView timeView;
        public final AppCompatTextView reviewView;
        public final AppCompatRatingBar ratingBar;

        public ReviewViewHolder(@NonNull View view) {
            super(view);

            this.nameView = view.findViewById(R.id.tv_name);
            this.timeView = view.findViewById(R.id.tv_time);
            this.reviewView = view.findViewById(R.id.tv_reviewText);
            this.ratingBar = view.findViewById(R.id.ratingBarCustom);
        }
    }
}
