/*
 * Reads the owner's cartListener at click time and passes the click and the captured row position
 * to it as a Tab_Cources.CourseClickHandler. A null or differently typed listener makes the click
 * throw.
 */
package app.ui;

import android.view.View;

import com.app.guniguru.Fragment.Tab_Cources;

public final class CourseTabSecondClickListener implements View.OnClickListener {
    public final CourseCartAdapter owner;
    public final int position;

    public CourseTabSecondClickListener(CourseCartAdapter adapter, int idx) {
        this.owner = adapter;
        this.position = idx;
    }

    @Override public final void onClick(View v) {
        CourseCartAdapter.CartListener l = owner.cartListener;
        ((Tab_Cources.CourseClickHandler) l).onCourseClick(v, position);
    }
}
