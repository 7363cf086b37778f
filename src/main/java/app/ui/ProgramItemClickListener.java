package app.ui;

import android.view.View;

import com.app.guniguru.Activity.ProgramDetailActivity;

public final class ProgramItemClickListener implements View.OnClickListener {
    public final CartCourseAdapter owner;
    public final int position;

    public ProgramItemClickListener(CartCourseAdapter adapter, int idx) {
        this.owner = adapter;
        this.position = idx;
    }

    /**
     * The listener must already be a ProgramDetailActivity.CourseClickHandler. The position is the
     * one captured when bound.
     */
    @Override public final void onClick(View v) {
        ((ProgramDetailActivity.CourseClickHandler) owner.listener).onCourseClick(v, position);
    }
}
