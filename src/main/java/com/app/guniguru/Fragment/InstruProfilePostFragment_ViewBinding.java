/*
 * Fills three fields of an InstruProfilePostFragment from root: recyclerView, txt_view_more and
 * ll_no_program, each by its own id and cast to RecyclerView, AppCompatTextView or LinearLayout.
 * txt_view_more receives no listener here, and unbind changes nothing, so the fields keep pointing
 * at these views.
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

public class InstruProfilePostFragment_ViewBinding implements Unbinder {
  @UiThread
  public InstruProfilePostFragment_ViewBinding(InstruProfilePostFragment target, View root) {
    // A missing or mistyped view throws from Utils before the later fields are set.
    target.recyclerView = Utils.castView(Utils.findRequiredView(root, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txt_view_more = Utils.castView(Utils.findRequiredView(root, R.id.txt_view_more, "field 'txt_view_more'"), R.id.txt_view_more, "field 'txt_view_more'", AppCompatTextView.class);
    target.ll_no_program = Utils.castView(Utils.findRequiredView(root, R.id.ll_no_program, "field 'll_no_program'"), R.id.ll_no_program, "field 'll_no_program'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Only fields were bound; there are no listeners to detach.
  }
}
