/*
 * Lists a course's sections, each row with a numbered title and a nested RecyclerView of that
 * section's lectures. Binding hides the nested list, gives it a fresh LectureAdapter and attaches
 * ClickDispatcher kind 0 to both the title and the drop-down icon, so either one toggles that
 * row's lecture list. ClickDispatcher reaches back into this adapter's activity field and the
 * holder's recyclerMain and dropDownIcon, so those fields must stay public and non-null.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.guniguru.Activity.CourseDetailActivity;
import com.app.guniguru.Models.CourseSectionData;
import com.pdv.guniguru.R;

import listener.ApiListner;

import java.util.ArrayList;
import java.util.List;

public final class CourseSectionAdapter extends RecyclerView.Adapter<CourseSectionAdapter.SectionViewHolder> {

    public final Activity activity;
    public final List<CourseSectionData> data;
    public final ApiListner courseDetailActivity;
    public final String progressJson;
    public final String lockState;
    public final String sourceType;
    public final String playbackOrder;
    public final String FROM_SECTION;
    public final boolean purchased;

    public CourseSectionAdapter(String courseSlug, CourseDetailActivity activity, ArrayList<CourseSectionData> courseSectionData,
                                String thumbnailUrl, String sourceType, String playbackOrder, String progressJson, boolean isPurchased2, CourseDetailActivity courseDetailActivity) {
        this.activity = activity;
        this.progressJson = progressJson;
        this.sourceType = sourceType;
        this.data = courseSectionData;
        // lockState and FROM_SECTION are constants here and go unchanged into every LectureAdapter
        // this adapter builds.
        this.lockState = "yes";
        this.playbackOrder = playbackOrder;
        this.FROM_SECTION = "";
        this.purchased = isPurchased2;
        this.courseDetailActivity = courseDetailActivity;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row__course_section_detail, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        // Position is zero-based, so the first section, named Intro, reads "Section 1- Intro".
        holder.titleView.setText("Section " + (position + 1) + "- " + data.get(position).getName());
        // Each section must hold at least one lecture, or get(0) throws IndexOutOfBoundsException
        // during binding.
        data.get(position).getLectures().get(0).setIsPremiumAccess(null);
        // The lecture list is hidden on every bind.
        holder.recyclerMain.setVisibility(View.GONE);
        // Each bind makes new listeners tied to this holder, so a recycled row toggles its own
        // views and not those of the row it showed before.
        holder.dropDownIcon.setOnClickListener(new ClickDispatcher(0, this, holder));
        // Kind 0 makes ClickDispatcher toggle this holder's icon and lecture list.
        holder.titleView.setOnClickListener(new ClickDispatcher(0, this, holder));
        // The section position goes to the LectureAdapter along with the shared source type,
        // playback order, progress and purchase settings.
        holder.recyclerMain.setAdapter(new LectureAdapter(activity, data.get(position).getLectures(), sourceType, playbackOrder, progressJson, purchased, FROM_SECTION, courseDetailActivity, lockState, position));
    }

    public static final class SectionViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerMain;
        public final AppCompatTextView titleView;
        public final AppCompatImageView dropDownIcon;

        public SectionViewHolder(@NonNull View view) {
            super(view);
            this.recyclerMain = view.findViewById(R.id.recycler_lecture);
            this.titleView = view.findViewById(R.id.tv_title);
            this.dropDownIcon = view.findViewById(R.id.dropDownIcon);
        }
    }
}
