/*
 * Forwards a click to the CourseCartAdapter's cartListener, cast to
 * Tab_Cources.CourseClickHandler, with the row position captured at construction. The listener
 * must already be set to a handler of that type, or the click throws.
 */
package app.ui;

import android.view.View;

import com.app.guniguru.Fragment.Tab_Cources;

public final class CourseTabPlainClickListener implements View.OnClickListener {
    public final CourseCartAdapter owner;
    public final int position;

    public CourseTabPlainClickListener(CourseCartAdapter adapter, int idx) {
        this.owner = adapter;
        this.position = idx;
    }

    @Override public final void onClick(View v) {
        // Unlike CourseTabClickListener, this one doesn't null-check before calling
        ((Tab_Cources.CourseClickHandler) owner.cartListener).onCourseClick(v, position);
    }
}
