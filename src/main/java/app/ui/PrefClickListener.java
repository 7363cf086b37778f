/*
 * Forwards a tap on a preference row to the activity's PrefSelectListener with the row position.
 * The listener is read from the adapter when the tap happens, not when this object is built.
 */
package app.ui;

import android.view.View;

import com.app.guniguru.Activity.PrefSelectionActivity;

public final class PrefClickListener implements View.OnClickListener
{
    public final int position;
    public final PrefSelectionAdapter adapter;

    public PrefClickListener(PrefSelectionAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        PrefSelectionAdapter.ItemListener listener = adapter.listener;
        ((PrefSelectionActivity.PrefSelectListener) listener).onPrefSelected(position);
    }
}
