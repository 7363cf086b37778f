/*
 * Opens the event detail screen for a tapped event row. It reaches the hosting fragment through
 * the adapter's listener, cast as that fragment's EventItemListener. It then reads the slug from
 * the fragment's events list at the captured position, so that list must have the same order as
 * the adapter's rows. When the adapter has no listener, a tap does nothing.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.app.guniguru.Activity.MyEventDetailActivity;
import com.app.guniguru.Fragment.InstruProfileCourseEventFragment;
import com.app.guniguru.Models.EventData;
import ui.AppConstants;

public final class EventClickListener implements View.OnClickListener {
    public final EventAdapter owner;
    public final int position;

    public EventClickListener(EventAdapter eventAdapter, int i) {
        owner = eventAdapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        if (owner.listener != null) {
            InstruProfileCourseEventFragment fragment = ((InstruProfileCourseEventFragment.EventItemListener) owner.listener).outerFragment;
            Intent intent = new Intent(fragment.getActivity(), MyEventDetailActivity.class);
            intent.putExtra(AppConstants.KEY_EVENT_SLUG, ((EventData) fragment.events.get(position)).getSlug());
            fragment.startActivity(intent);
        }
    }
}
