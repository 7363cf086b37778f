/*
 * Passes a tap on an ebook row to the adapter's itemClickListener, together with the view and the
 * position fixed at construction.
 */
package app.ui;

import android.view.View;

public final class ItemClickListener3 implements View.OnClickListener
{
    public final int position;
    public final EbookAdapter adapter;

    public ItemClickListener3(EbookAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        adapter.itemClickListener.onItemClick(view, position);
    }
}
