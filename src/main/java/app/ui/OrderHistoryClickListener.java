package app.ui;

import android.view.View;

import com.app.guniguru.Activity.OrderHistoryActivity$OrderActionHandler;

/**
 * OrderActionListener declares no methods, so adapter.listener is cast to the activity handler.
 * Any other listener type throws ClassCastException on click.
 */
public final class OrderHistoryClickListener implements View.OnClickListener {
    public final OrderHistoryAdapter adapter;
    public final int position;

    public OrderHistoryClickListener(OrderHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((OrderHistoryActivity$OrderActionHandler) adapter.listener).onOrderAction(view, position);
    }
}
