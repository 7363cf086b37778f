/*
 * Forwards a category card click to the adapter's item click listener, along with the position
 * captured when this listener was created.
 */
package app.ui;

import android.view.View;

public final class CategoryCardClickListener implements View.OnClickListener {
    public final CourseAdapter adapter;
    public final int position;
    public CategoryCardClickListener(CourseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read on each click, so one set after binding still applies. While it is
        // null the click is dropped.
        CourseAdapter.OnItemClickListener itemClickListener = adapter.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
    }
}
