/*
 * Forwards a row click, with the position captured at bind time, to the owning
 * SubCategoryAdapter2's listener, which must be non-null when the click happens.
 */
package app.ui;

import android.view.View;

public final class SubCategoryClickListener2 implements View.OnClickListener {
    public final SubCategoryAdapter2 owner;
    public final int position;

    public SubCategoryClickListener2(SubCategoryAdapter2 adapter, int idx) {
        this.owner = adapter;
        this.position = idx;
    }

    @Override public final void onClick(View v) {
        owner.listener.onItemClick(v, position);
    }
}
