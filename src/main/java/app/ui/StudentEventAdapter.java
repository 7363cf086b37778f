/*
 * Shows student events as cards with a name, a description and a cover image loaded through Glide.
 * When the first image's URL is missing or empty, the cover falls back to the button_yellow
 * drawable and a no-image label is shown. Row clicks reach the view holder, whose handler does
 * nothing.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.guniguru.Models.StudentEvent;
import com.bumptech.glide.Glide;
import com.pdv.guniguru.R;

import java.util.ArrayList;
import java.util.List;

public final class StudentEventAdapter
        extends RecyclerView.Adapter<StudentEventAdapter.StudentEventViewHolder> {

    /**
     * Holds the list passed to the constructor directly, so the caller's later changes show after
     * a notify call.
     */
    public List<StudentEvent> events;
    public final Context context;

    public final class StudentEventViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final AppCompatImageView coverImage;
        public final AppCompatTextView byText;
        public final AppCompatTextView titleText;
        public final AppCompatTextView noImageLabel;

        public StudentEventViewHolder(@NonNull View view) {
            super(view);
            CardView cardView = view.findViewById(R.id.card_Row_ResumeLearning);
            titleText = view.findViewById(R.id.txt_ResumeLearningVideo_Title);
            noImageLabel = view.findViewById(R.id.tv_no_image);
            coverImage = view.findViewById(R.id.img_Row_ResumeVideo_Cover);
            byText = view.findViewById(R.id.txt_ResumeLearningVideo_by);
            // The holder itself is the row's click listener. It is set once when the view is
            // created, not on each bind.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Item clicks have no action
        }
    }

    @NonNull
    @Override
    public StudentEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_student_event, parent, false);
        return new StudentEventViewHolder(view);
    }

    public StudentEventAdapter(Activity activity, ArrayList<StudentEvent> eventList) {
        this.events = new ArrayList<>();
        this.context = activity;
        this.events = eventList;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public void onBindViewHolder(@NonNull StudentEventViewHolder holder, int position) {
        holder.titleText.setText(events.get(position).getName());
        String description = events.get(position).getDescription();
        // byText shows the event's description.
        holder.byText.setText(description);

        // The checks run in order, so each get(0) and each equals call sees a non-null, non-empty
        // value. For example, an images list of size 0 or a URL of "" both take the fallback
        // branch.
        if (events.get(position).getImages() != null &&
                !events.get(position).getImages().isEmpty() &&
                events.get(position).getImages().get(0).getFullUrl() != null &&
                !events.get(position).getImages().get(0).getFullUrl().equals("")) {
            Glide.with(context)
                    .load(events.get(position).getImages().get(0).getFullUrl())
                    .into(holder.coverImage);
            // noImageLabel visibility is set in both branches because a recycled holder may still
            // carry the other state from an earlier row.
            holder.noImageLabel.setVisibility(View.GONE);
        } else {
            // The placeholder is also loaded through Glide into the same view, which replaces any
            // earlier load still pending for this recycled image view.
            Glide.with(context)
                    .load(context.getResources().getDrawable(R.drawable.button_yellow))
                    .into(holder.coverImage);
            holder.noImageLabel.setVisibility(View.VISIBLE);
        }
    }
}
