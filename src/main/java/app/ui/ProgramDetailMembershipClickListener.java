/*
 * Relays a click to the onItemAction of CartCourseAdapter's listener with the position fixed at
 * construction; without a listener, the click throws NullPointerException.
 */
package app.ui;

import android.view.View;

public final class ProgramDetailMembershipClickListener implements View.OnClickListener {
    public final CartCourseAdapter adapter;
    public final int position;

    public ProgramDetailMembershipClickListener(CartCourseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemAction(view, position);
    }
}
