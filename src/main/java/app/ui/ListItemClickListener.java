/*
 * Passes a wishlist row click and its bound position to the adapter's listener, which must be set
 * before any row is tapped.
 */
package app.ui;

import android.view.View;

public final class ListItemClickListener implements View.OnClickListener {
    public final WishlistCourseAdapter adapter;
    public final int position;
    public ListItemClickListener(WishlistCourseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        adapter.listener.onItemClick(view,position);

    }
}
