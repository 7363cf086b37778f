/*
 * Forwards a click on a course row to the CourseCartAdapter's cartListener, cast to
 * Tab_Cources.CourseClickHandler, with the position captured at construction. A null listener
 * makes the click do nothing.
 */
package app.ui;

import android.view.View;

import com.app.guniguru.Fragment.Tab_Cources;

public final class CourseTabClickListener implements View.OnClickListener {
    public final CourseCartAdapter owner;
    public final int position;

    public CourseTabClickListener(CourseCartAdapter adapter, int idx) {
        this.owner = adapter;
        this.position = idx;
    }

    @Override public final void onClick(View v) {
        CourseCartAdapter.CartListener l = owner.cartListener;
        if (l != null) {
            ((Tab_Cources.CourseClickHandler) l).onCourseClick(v, position);
        }
    }
}
