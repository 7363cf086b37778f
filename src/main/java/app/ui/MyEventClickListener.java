/*
 * Opens the event detail screen for a tapped event row. It reaches the FragmentMyEvents through
 * the adapter's listener and reads the event slug from the fragment's own events list at the
 * stored position. It then starts MyEventDetailActivity for a result, using the fragment's
 * requestCode and passing its eventType as the parent id.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.app.guniguru.Activity.MyEventDetailActivity;
import com.app.guniguru.Fragment.FragmentMyEvents;
import com.app.guniguru.Models.EventData;

import ui.AppConstants;

public final class MyEventClickListener implements View.OnClickListener {
    public final EventAdapter2 owner;
    public final int position;

    public MyEventClickListener(EventAdapter2 adapter, int idx) {
        this.owner = adapter;
        this.position = idx;
    }

    @Override
    public final void onClick(View v) {
        EventAdapter2 adapter = owner;
        int idx = position;

        if (adapter.listener != null) {
            // The listener must be the fragment's EventClickHandler, or the cast throws.
            FragmentMyEvents fragment = ((FragmentMyEvents.EventClickHandler) adapter.listener).fragment;
            int type = FragmentMyEvents.defaultMode;
            fragment.getClass();

            Intent intent = new Intent(fragment.getActivity(), MyEventDetailActivity.class);
            // The index comes from the adapter row but is looked up in fragment.events, so the two
            // lists must stay in the same order and length.
            intent.putExtra(AppConstants.ApiKeys.SLUG, ((EventData) fragment.events.get(idx)).getSlug());
            intent.putExtra(AppConstants.ApiKeys.PARENT_ID, fragment.eventType);
            fragment.startActivityForResult(intent, fragment.requestCode);
        }
    }
}
