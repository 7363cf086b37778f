/*
 * Passes the clicked view and the fixed row position to CartCourseAdapter's onItemAction handler;
 * a missing listener makes the click throw.
 */
package app.ui;

import android.view.View;

public final class ProgramDetailRowClickListener implements View.OnClickListener {
    public final CartCourseAdapter adapter;
    public final int position;

    public ProgramDetailRowClickListener(CartCourseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemAction(view, position);
    }
}
