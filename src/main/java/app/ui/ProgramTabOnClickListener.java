/*
 * Passes a tap on a ProgramCourseAdapter row to Tab_MyProgram.ProgramItemListener.onItemClick with
 * the bound position. The tap does nothing if the adapter's listener is null.
 */
package app.ui;

import android.view.View;

import com.app.guniguru.Fragment.Tab_MyProgram;

public final class ProgramTabOnClickListener implements View.OnClickListener {
    public final ProgramCourseAdapter owner;
    public final int position;

    public ProgramTabOnClickListener(ProgramCourseAdapter adapter, int i) {
        owner = adapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        if (owner.listener != null)
            ((Tab_MyProgram.ProgramItemListener) owner.listener).onItemClick(view, this.position);
    }
}
