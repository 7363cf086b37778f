/*
 * Forwards a ProgramCourseAdapter row tap, with the position captured at bind, to the adapter's
 * listener cast as Tab_MyProgram.ProgramItemListener. A null listener makes the tap a no-op.
 */
package app.ui;

import android.view.View;

import com.app.guniguru.Fragment.Tab_MyProgram;

public final class ProgramTabClickListener implements View.OnClickListener {
    public final ProgramCourseAdapter owner;
    public final int position;

    public ProgramTabClickListener(ProgramCourseAdapter adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (owner.listener != null)
            ((Tab_MyProgram.ProgramItemListener) owner.listener).onItemClick(view, this.position);
    }
}
