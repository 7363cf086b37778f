/*
 * Binds a FragmentMyEvents to its layout by casting rv_my_event and ll_no_order into target
 * fields. The view with id tv_exploreEvents becomes the exploreEvents field and gets a
 * MyEventsExploreClickListener that calls onClickExploreEvent. unbind removes only that listener.
 */
package com.app.guniguru.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pdv.guniguru.R;

import butterknife.internal.Utils;

public class FragmentMyEvents_ViewBinding implements Unbinder {
  @UiThread
  public FragmentMyEvents_ViewBinding(FragmentMyEvents target, View root) {
    // A missing id or wrong view type here throws an IllegalStateException from Utils before any
    // listener is set.
    target.rv_my_event = Utils.castView(Utils.findRequiredView(root, R.id.rv_my_event, "field 'rv_my_event'"), R.id.rv_my_event, "field 'rv_my_event'", RecyclerView.class);
    target.ll_no_order = Utils.castView(Utils.findRequiredView(root, R.id.ll_no_order, "field 'll_no_order'"), R.id.ll_no_order, "field 'll_no_order'", LinearLayout.class);
    View _exploreEvents = Utils.findRequiredView(root, R.id.tv_exploreEvents, "field 'exploreEvents' and method 'onClickExploreEvent'");
    target.exploreEvents = Utils.castView(_exploreEvents, R.id.tv_exploreEvents, "field 'exploreEvents'", AppCompatTextView.class);
    // Kept as a plain View so unbind can clear the listener set on the next line.
    this.exploreEventsView = _exploreEvents;
    _exploreEvents.setOnClickListener(new MyEventsExploreClickListener(target));
  }

  public final View exploreEventsView;

  @Override
  public void unbind() {
    // Detaches the click listeners attached above.
    exploreEventsView.setOnClickListener(null);
  }
}
