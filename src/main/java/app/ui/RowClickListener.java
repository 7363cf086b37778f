/*
 * Sends a tap on a store course row to the adapter's listener, together with the view and the
 * position fixed at construction.
 */
package app.ui;

import android.view.View;

public final class RowClickListener implements View.OnClickListener
{
    public final int position;
    public final StoreCourseAdapter adapter;

    public RowClickListener(StoreCourseAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        adapter.listener.onItemClick(view, position);
    }
}
