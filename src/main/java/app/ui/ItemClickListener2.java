/*
 * Passes a click on a WishlistCourseAdapter row to the adapter's listener with the position
 * captured at bind time; a null listener throws.
 */
package app.ui;

import android.view.View;

public final class ItemClickListener2 implements View.OnClickListener {
    public final WishlistCourseAdapter adapter;
    public final int position;

    public ItemClickListener2(WishlistCourseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(view, position);
    }
}
