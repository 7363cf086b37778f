package app.ui;

import android.view.View;

/**
 * position is fixed when the adapter binds the row. adapter.listener is the activity's handler.
 */
public final class OrderHistoryInvoiceClickListener implements View.OnClickListener {
    public final OrderHistoryAdapter adapter;
    public final int position;

    public OrderHistoryInvoiceClickListener(OrderHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onAction(view, position);
    }
}
