/*
 * Forwards the clicked view and its fixed row position to WishlistCourseAdapter's listener, which
 * must be non-null when the click arrives.
 */
package app.ui;

import android.view.View;

public final class ItemReviewClickListener implements View.OnClickListener {
    public final WishlistCourseAdapter adapter;
    public final int position;

    public ItemReviewClickListener(WishlistCourseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(view, position);
    }
}
