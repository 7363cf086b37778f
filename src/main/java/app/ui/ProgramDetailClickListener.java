package app.ui;

import android.view.View;

import com.app.guniguru.Activity.ProgramDetailActivity$ProgramActionHandler;

/**
 * adapter.listener is cast to ProgramDetailActivity's handler. Any other type, or null, fails when
 * the click arrives.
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
        ((ProgramDetailActivity$ProgramActionHandler) adapter.listener).onProgramAction(view, position);
    }
}
