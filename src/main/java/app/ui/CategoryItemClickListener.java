/*
 * Forwards a row tap to the StoreCourseAdapter's listener with the position captured at bind time;
 * the listener is called without a null check, so it must be set.
 */
package app.ui;

import android.view.View;

public final class CategoryItemClickListener implements View.OnClickListener {
    public final StoreCourseAdapter owner;
    public final int position;

    public CategoryItemClickListener(StoreCourseAdapter storeCourseAdapter, int i) {
        owner = storeCourseAdapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        owner.listener.onItemClick(view, position);
    }
}
