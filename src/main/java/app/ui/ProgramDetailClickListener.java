package app.ui;

import android.view.View;

/**
 * adapter.listener is ProgramDetailActivity's handler. A null listener fails when the click
 * arrives.
 */
public final class ProgramDetailClickListener implements View.OnClickListener {
    public final CartCourseAdapter adapter;
    public final int position;

    public ProgramDetailClickListener(CartCourseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemAction(view, position);
    }
}
