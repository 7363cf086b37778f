/*
 * Handles the plan row's next button the same way as a row tap: it rebinds the list, then calls
 * onPlanClick with the view and position if a listener is set.
 */
package app.ui;

import android.view.View;

import com.app.guniguru.Fragment.Programs;

public final class PlanDetailClickListener implements View.OnClickListener {
    public final PlanAdapter adapter;
    public final int position;
    public PlanDetailClickListener(PlanAdapter adapter, int position) {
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
