/*
 * ButterKnife.bind, as called in FragmentOrderHistory.onCreateView, finds this class by the
 * target's class name plus _ViewBinding and runs its constructor. The constructor fills
 * rv_Order_program from root or throws IllegalStateException if the id is missing or the view is
 * not a RecyclerView.
 */
package com.app.guniguru.Fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pdv.guniguru.R;

import butterknife.internal.Utils;

public class FragmentOrderHistory_ViewBinding implements Unbinder {
  @UiThread
  public FragmentOrderHistory_ViewBinding(FragmentOrderHistory target, View root) {
    target.rv_Order_program = Utils.castView(Utils.findRequiredView(root, R.id.rv_Order_program, "field 'rv_Order_program'"), R.id.rv_Order_program, "field 'rv_Order_program'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Only fields were bound; there are no listeners to detach.
  }
}
