/*
 * Passes a click and the row position stored at construction to the CourseCartAdapter's current
 * cartListener, cast to Tab_Cources.CourseClickHandler. The listener is read at click time, so it
 * may be set after binding, but it must be non-null by then.
 */
package app.ui;

import android.view.View;

import com.app.guniguru.Fragment.Tab_Cources;

public final class CourseTabThirdClickListener implements View.OnClickListener {
    public final CourseCartAdapter owner;
    public final int position;

    public CourseTabThirdClickListener(CourseCartAdapter adapter, int idx) {
        this.owner = adapter;
        this.position = idx;
    }

    @Override public final void onClick(View v) {
        CourseCartAdapter.CartListener l = owner.cartListener;
        int idx = position;
        ((Tab_Cources.CourseClickHandler) l).onCourseClick(v, idx);
    }
}
