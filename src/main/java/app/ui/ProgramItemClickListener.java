package app.ui;

import android.view.View;

public final class ProgramItemClickListener implements View.OnClickListener {
    public final CartCourseAdapter owner;
    public final int position;

    public ProgramItemClickListener(CartCourseAdapter adapter, int idx) {
        this.owner = adapter;
        this.position = idx;
    }

    /**
     * The listener (ProgramDetailActivity's handler) must already be set. The position is the one
     * captured when bound.
     */
    @Override public final void onClick(View v) {
        owner.listener.onItemAction(v, position);
    }
}
