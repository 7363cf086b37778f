/*
 * Forwards a tap to the StoreCourseAdapter's listener with the bound position; the listener has no
 * null check, so it must be set first.
 */
package app.ui;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final StoreCourseAdapter owner;
    public final int position;

    public ItemClickListener(StoreCourseAdapter storeCourseAdapter, int i) {
        owner = storeCourseAdapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        owner.listener.onItemClick(view, position);
    }
}
