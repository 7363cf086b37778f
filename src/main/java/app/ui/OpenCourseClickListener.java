/*
 * Starts CourseDetailActivity for the course behind a StoreCourseAdapter2 row. On click it casts
 * the adapter's listener to the fragment's CourseClickHandler and takes that handler's fragment.
 * It then starts the activity from that fragment, with the course slug in the intent under
 * AppConstants.courseSlugKey.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.app.guniguru.Activity.CourseDetailActivity;
import com.app.guniguru.Fragment.InstruProfileCourseEventFragment;

import ui.AppConstants;

public final class OpenCourseClickListener implements View.OnClickListener {
    public final StoreCourseAdapter2 adapter;
    public final int position;

    public OpenCourseClickListener(StoreCourseAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the click does nothing. The slug is read from the fragment's
        // courses, so position must index that list.
        if (adapter.listener != null) {
            // A listener of any other type makes this cast throw ClassCastException, so the
            // adapter's listener must be this handler.
            InstruProfileCourseEventFragment.CourseClickHandler listener = (InstruProfileCourseEventFragment.CourseClickHandler) adapter.listener;
            InstruProfileCourseEventFragment fragment = listener.fragment;
            Intent intent = new Intent(fragment.getActivity(), CourseDetailActivity.class);
            intent.putExtra(AppConstants.courseSlugKey, fragment.courses.get(position).getSlug());
            fragment.startActivity(intent);
        }
    }
}
