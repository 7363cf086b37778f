/*
 * Relays a ProgramCourseAdapter row tap to the adapter's listener, cast to
 * Tab_MyProgram.ProgramItemListener, with the row's bound position. Without a listener the tap has
 * no effect.
 */
package app.ui;

import android.view.View;

import com.app.guniguru.Fragment.Tab_MyProgram;

public final class ProgramTabSelectListener implements View.OnClickListener {
    public final ProgramCourseAdapter owner;
    public final int position;

    public ProgramTabSelectListener(ProgramCourseAdapter adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (owner.listener != null)
            ((Tab_MyProgram.ProgramItemListener) owner.listener).onItemClick(view, this.position);
    }
}
