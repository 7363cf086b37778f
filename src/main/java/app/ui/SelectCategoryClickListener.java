/*
 * Reports a tapped category row's position to the adapter's listener. That listener must be set
 * and implement SelectCategoryActivity.CategorySelectHandler, and the clicked view is not passed
 * on.
 */
package app.ui;

import android.view.View;

import com.app.guniguru.Activity.SelectCategoryActivity;

public final class SelectCategoryClickListener implements View.OnClickListener {

    public final YouLikeAdapter adapter;
    public final int position;
    public SelectCategoryClickListener(YouLikeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ((SelectCategoryActivity.CategorySelectHandler) adapter.listener).onCategorySelected(position);
    }
}
