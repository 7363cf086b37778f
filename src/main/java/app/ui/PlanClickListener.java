/*
 * Handles a tap on a plan row by rebinding the whole plan list. Then, if a listener is set, it
 * passes the view and position to the listener cast as a plan click handler.
 */
package app.ui;

import android.view.View;

import com.app.guniguru.Fragment.Programs;

public final class PlanClickListener implements View.OnClickListener {
    public final PlanAdapter adapter;
    public final int position;
    public PlanClickListener(PlanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        adapter.notifyDataSetChanged();

        if (adapter.listener!=null)
        {
            ((Programs.PlanClickHandler) adapter.listener).onPlanClick(view,position);
        }
    }
}
