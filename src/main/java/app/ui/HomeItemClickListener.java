/*
 * Passes a ProgramCourseAdapter2 row tap, with its bound position, to the adapter's listener cast
 * as HomeFragment.HomeItemListener. Nothing happens when no listener is set, and any other
 * listener type fails the cast.
 */
package app.ui;

import android.view.View;

import com.app.guniguru.Fragment.HomeFragment;

public final class HomeItemClickListener implements View.OnClickListener {
    public final ProgramCourseAdapter2 owner;
    public final int position;

    public HomeItemClickListener(ProgramCourseAdapter2 programCourseAdapter2, int i) {
        owner = programCourseAdapter2;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        if (owner.listener != null)
            ((HomeFragment.HomeItemListener) owner.listener).onItemClick(view, this.position);
    }
}
