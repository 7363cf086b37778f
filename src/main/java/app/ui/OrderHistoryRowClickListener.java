/*
 * Hands a click to OrderHistoryAdapter's listener with the row position captured at bind time; a
 * null listener throws on click.
 */
package app.ui;

import android.view.View;

public final class OrderHistoryRowClickListener implements View.OnClickListener {
    public final OrderHistoryAdapter adapter;
    public final int position;

    public OrderHistoryRowClickListener(OrderHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onAction(view, position);
    }
}
