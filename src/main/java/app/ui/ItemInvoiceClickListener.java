/*
 * Hands a click to WishlistCourseAdapter's listener together with the stored row position, which
 * stays fixed after construction; no listener means NullPointerException.
 */
package app.ui;

import android.view.View;

public final class ItemInvoiceClickListener implements View.OnClickListener {
    public final WishlistCourseAdapter adapter;
    public final int position;

    public ItemInvoiceClickListener(WishlistCourseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(view, position);
    }
}
