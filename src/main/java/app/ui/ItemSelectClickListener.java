/*
 * Passes a tap on a category filter row to the adapter's listener with its position; the listener
 * must be set. When the adapter's selectedIndex is 3 or 5, it then redraws every row through
 * notifyDataSetChanged; for other values no redraw is triggered here.
 */
package app.ui;

import android.view.View;

public final class ItemSelectClickListener implements View.OnClickListener {
    public final CategoryFilterAdapter owner;
    public final int position;

    public ItemSelectClickListener(CategoryFilterAdapter categoryFilterAdapter, int i) {
        owner = categoryFilterAdapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        if (owner.selectedIndex != 3 && owner.selectedIndex != 5) {
            owner.listener.onItemClick(view, position);
        } else {
            owner.listener.onItemClick(view, position);
            owner.notifyDataSetChanged();
        }
    }
}
