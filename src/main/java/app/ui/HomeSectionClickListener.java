/*
 * Sends a ProgramCourseAdapter2 tap and its bound position to the adapter's listener, which is
 * cast to HomeFragment.HomeItemListener. The tap is ignored while that listener is null.
 */
package app.ui;

import android.view.View;

import com.app.guniguru.Fragment.HomeFragment;

public final class HomeSectionClickListener implements View.OnClickListener {
    public final ProgramCourseAdapter2 owner;
    public final int position;

    public HomeSectionClickListener(ProgramCourseAdapter2 programCourseAdapter2, int i) {
        owner = programCourseAdapter2;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        if (owner.listener != null)
            ((HomeFragment.HomeItemListener) owner.listener).onItemClick(view, this.position);
    }
}
