/*
 * Binds a FragmentWishList to its layout by casting ll_no_program into its field. tv_discover is
 * stored in the target and given a WishListDiscoverClickListener that calls onDiscoverClick. The
 * same view is kept in discoverView so unbind can remove that listener; the target fields stay
 * set.
 */
package com.app.guniguru.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.pdv.guniguru.R;

import butterknife.internal.Utils;

public class FragmentWishList_ViewBinding implements Unbinder {
  @UiThread
  public FragmentWishList_ViewBinding(FragmentWishList target, View root) {
    target.ll_no_program = Utils.castView(Utils.findRequiredView(root, R.id.ll_no_program, "field 'll_no_program'"), R.id.ll_no_program, "field 'll_no_program'", LinearLayout.class);
    View _tv_discover = Utils.findRequiredView(root, R.id.tv_discover, "field 'tv_discover' and method 'onDiscoverClick'");
    target.tv_discover = Utils.castView(_tv_discover, R.id.tv_discover, "field 'tv_discover'", AppCompatTextView.class);
    this.discoverView = _tv_discover;
    _tv_discover.setOnClickListener(new WishListDiscoverClickListener(target));
  }

  public final View discoverView;

  @Override
  public void unbind() {
    // Detaches the click listeners attached above.
    discoverView.setOnClickListener(null);
  }
}
