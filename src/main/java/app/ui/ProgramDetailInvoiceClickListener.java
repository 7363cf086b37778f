/*
 * Forwards the clicked view and its stored row position to CartCourseAdapter's listener, which
 * must already be set when the click arrives.
 */
package app.ui;

import android.view.View;

public final class ProgramDetailInvoiceClickListener implements View.OnClickListener {
    public final CartCourseAdapter adapter;
    public final int position;

    public ProgramDetailInvoiceClickListener(CartCourseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemAction(view, position);
    }
}
