package app.ui;

import android.view.View;

import com.app.guniguru.Fragment.Tab_Cources;

/**
 * Forwards a course row tap and its bind-time position to the adapter's cartListener.
 */
public final class CoursesClickListener implements View.OnClickListener {
    public final CourseCartAdapter owner;
    public final int position;

    public CoursesClickListener(CourseCartAdapter adapter, int i) {
        owner = adapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        // Without a cartListener this is a no-op. Otherwise it must be a
        // Tab_Cources.CourseClickHandler.
        if (owner.cartListener != null)
            ((Tab_Cources.CourseClickHandler) owner.cartListener).onCourseClick(view, this.position);
    }
}
