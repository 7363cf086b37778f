/*
 * Sends a ProgramCourseAdapter tap and its bound position to the listener, which must be a
 * Tab_MyProgram.ProgramItemListener. The tap is ignored while no listener is set.
 */
package app.ui;

import android.view.View;

import com.app.guniguru.Fragment.Tab_MyProgram;

public final class ProgramTabItemClickListener implements View.OnClickListener {
    public final ProgramCourseAdapter owner;
    public final int position;

    public ProgramTabItemClickListener(ProgramCourseAdapter adapter, int i) {
        owner = adapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        if (owner.listener != null)
            ((Tab_MyProgram.ProgramItemListener) owner.listener).onItemClick(view, this.position);
    }
}
