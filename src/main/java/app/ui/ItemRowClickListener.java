/*
 * Sends a row click to the WishlistCourseAdapter listener with the position stored at
 * construction; a missing listener throws on click.
 */
package app.ui;

import android.view.View;

public final class ItemRowClickListener implements View.OnClickListener {
    public final WishlistCourseAdapter adapter;
    public final int position;

    public ItemRowClickListener(WishlistCourseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(view, position);
    }
}
