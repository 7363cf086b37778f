/*
 * Binds a HomeFragment to its layout by filling nine fields from ids under root, with no click
 * listeners. Unlike the other bindings here, it keeps the target, so unbind can null every bound
 * field and then refuse a second call.
 */
package com.app.guniguru.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.pdv.guniguru.R;

import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View root) {
    this.target = target;

    // Several fields take ids with other names, here txt_username from txt_welcome_user and below
    // img_cover from img_exploreVideo_Cover, so renaming an id means editing the matching line.
    target.txt_username = Utils.castView(Utils.findRequiredView(root, R.id.txt_welcome_user, "field 'txt_username'"), R.id.txt_welcome_user, "field 'txt_username'", TextView.class);
    target.recyclerView_Event = Utils.castView(Utils.findRequiredView(root, R.id.recycler_Event, "field 'recyclerView_Event'"), R.id.recycler_Event, "field 'recyclerView_Event'", RecyclerView.class);
    target.recycler_ResumeLearning = Utils.castView(Utils.findRequiredView(root, R.id.recycler_ResumeLearning, "field 'recycler_ResumeLearning'"), R.id.recycler_ResumeLearning, "field 'recycler_ResumeLearning'", RecyclerView.class);
    target.img_cover = Utils.castView(Utils.findRequiredView(root, R.id.img_exploreVideo_Cover, "field 'img_cover'"), R.id.img_exploreVideo_Cover, "field 'img_cover'", ImageView.class);
    target.img_cover_1 = Utils.castView(Utils.findRequiredView(root, R.id.img_exploreVideo_Cover_1, "field 'img_cover_1'"), R.id.img_exploreVideo_Cover_1, "field 'img_cover_1'", ImageView.class);
    target.tv_explore = Utils.castView(Utils.findRequiredView(root, R.id.tv_explore, "field 'tv_explore'"), R.id.tv_explore, "field 'tv_explore'", AppCompatTextView.class);
    target.layout_goto_program_store = Utils.castView(Utils.findRequiredView(root, R.id.layout_goto_program_store, "field 'layout_goto_program_store'"), R.id.layout_goto_program_store, "field 'layout_goto_program_store'", RelativeLayout.class);
    target.layout_ResumeLearning = Utils.castView(Utils.findRequiredView(root, R.id.layout_ResumeLearning, "field 'layout_ResumeLearning'"), R.id.layout_ResumeLearning, "field 'layout_ResumeLearning'", LinearLayout.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(root, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Only fields were bound; there are no listeners to detach.
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views of a discarded layout; code
    // that reads these fields after unbind sees null.
    target.txt_username = null;
    target.recyclerView_Event = null;
    target.recycler_ResumeLearning = null;
    target.img_cover = null;
    target.img_cover_1 = null;
    target.tv_explore = null;
    target.layout_goto_program_store = null;
    target.layout_ResumeLearning = null;
    target.viewPager = null;
  }
}
