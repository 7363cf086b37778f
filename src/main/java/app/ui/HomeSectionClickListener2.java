/*
 * Forwards a click to the ProgramCourseAdapter2's listener, cast to
 * HomeFragment.ProgramClickHandler, with the row position captured when this listener was built.
 * While the adapter's listener is null, the click is ignored.
 */
package app.ui;

import android.view.View;

import com.app.guniguru.Fragment.HomeFragment;

public final class HomeSectionClickListener2 implements View.OnClickListener {
    public final ProgramCourseAdapter2 owner;
    public final int position;

    public HomeSectionClickListener2(ProgramCourseAdapter2 adapter, int idx) {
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
