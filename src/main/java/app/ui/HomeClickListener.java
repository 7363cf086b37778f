/*
 * Forwards a tap on a ProgramCourseAdapter2 row to the home fragment's item listener with the
 * position captured at bind. The adapter's listener must be a HomeFragment.HomeItemListener, and a
 * null listener makes the tap a no-op.
 */
package app.ui;

import android.view.View;

import com.app.guniguru.Fragment.HomeFragment;

public final class HomeClickListener implements View.OnClickListener {
    public final ProgramCourseAdapter2 owner;
    public final int position;

    public HomeClickListener(ProgramCourseAdapter2 programCourseAdapter2, int i) {
        owner = programCourseAdapter2;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        if (owner.listener != null)
            ((HomeFragment.HomeItemListener) owner.listener).onItemClick(view, this.position);
    }
}
