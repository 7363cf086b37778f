/*
 * Shows a course's curriculum as a list of sections, each row holding the section title and a
 * nested list of that section's lectures. Binding a row builds a fresh CurriculumAdapter for the
 * section. That adapter receives the course details, the listener, the selected lecture and
 * section, and the lecture id list held here, so every nested lecture list shares those values.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.guniguru.Models.CourseSectionData;
import com.app.guniguru.Models.LectureData;
import com.pdv.guniguru.R;

import java.util.ArrayList;
import java.util.List;

import listener.ApiListner;
import base.BaseActivity;

public final class CurriculumSectionAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<CourseSectionData> sections;
    public final String categoryName;
    public final String courseName;
    public final String courseId;
    public final String courseCode;
    public final boolean isPremium;
    public final ApiListner listener;
    public final String sectionsTitle;
    /**
     * Forwarded to each nested CurriculumAdapter as it is created, so reassigning it affects only
     * rows bound afterwards.
     */
    public LectureData selectedLecture;
    public String selectedSection;
    public final String courseSlug;
    public final List<String> lectureIds;

    public CurriculumSectionAdapter(BaseActivity activity, ArrayList sections, String courseTitle, String categoryName, String courseName, String courseSlug, boolean isPremium, String courseId, String courseCode, ApiListner listener, String sectionsTitle, CourseSectionData selectedSection, LectureData selectedLecture, ArrayList lectureIds) {
        this.activity = activity;
        this.sections = sections;
        this.categoryName = categoryName;
        this.courseName = courseName;
        this.courseSlug = courseSlug;
        this.isPremium = isPremium;
        this.courseId = courseId;
        this.courseCode = courseCode;
        this.listener = listener;
        this.sectionsTitle = sectionsTitle;
        this.selectedLecture = selectedLecture;
        this.lectureIds = lectureIds;
    }

    @Override
    public final int getItemCount() {
        // One row per section; an empty section list shows nothing.
        return sections.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_curriculum_section_detail, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        sectionViewHolder.titleView.setText(sections.get(position).getName());

        // Each section must have at least one lecture. The first lecture's premium-access value is
        // cleared to null here, before the nested adapter reads the list.
        sections.get(position).getLectures().get(0).setIsPremiumAccess(null);
        sections.get(position).getLectures();
        // A new nested adapter is created on every bind, including when a recycled row is rebound,
        // so the lecture list always matches the section at this position.
        CurriculumAdapter curriculumAdapter = new CurriculumAdapter(activity, sections.get(position), categoryName, courseName, courseSlug, isPremium, courseId, courseCode, listener, sectionsTitle, selectedLecture, selectedSection, lectureIds);
        sectionViewHolder.lectureRecycler.setAdapter(curriculumAdapter);
    }

    public static final class SectionViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatTextView titleView;
        public final RecyclerView lectureRecycler;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            lectureRecycler = itemView.findViewById(R.id.recycler_lecture);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }
}
