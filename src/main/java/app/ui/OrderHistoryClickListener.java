package app.ui;

import android.view.View;

/**
 * Forwards the click to adapter.listener, the activity's handler, which tells the actions apart
 * by the clicked view. A null listener throws on click.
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
        adapter.listener.onAction(view, position);
    }
}
