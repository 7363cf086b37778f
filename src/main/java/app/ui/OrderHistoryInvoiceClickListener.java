package app.ui;

import android.view.View;

import com.app.guniguru.Activity.OrderHistoryActivity$OrderActionHandler;

/**
 * position is fixed when the adapter binds the row. adapter.listener is cast to the activity
 * handler before the call.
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
        ((OrderHistoryActivity$OrderActionHandler) adapter.listener).onOrderAction(view, position);
    }
}
