/*
 * Reads the ProgramCourseAdapter2's listener when clicked and, if it is set, calls it as a
 * HomeFragment.ProgramClickHandler with the stored row position. The listener must be of that
 * type, or the cast throws.
 */
package app.ui;

import android.view.View;

import com.app.guniguru.Fragment.HomeFragment;

public final class HomeSectionSafeClickListener implements View.OnClickListener {
    public final ProgramCourseAdapter2 owner;
    public final int position;

    public HomeSectionSafeClickListener(ProgramCourseAdapter2 adapter, int idx) {
        this.owner = adapter;
        this.position = idx;
    }

    @Override public final void onClick(View v) {
        ProgramCourseAdapter2.CourseListener l = owner.listener;
        if (l != null) {
            ((HomeFragment.ProgramClickHandler) l).onProgramClick(v, position);
        }
    }
}
