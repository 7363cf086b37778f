/*
 * Fills MyProgram's tabLayout and viewPager from the given view; a missing id or a wrong view type
 * makes binding throw with the field's description.
 */
package com.app.guniguru.Fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pdv.guniguru.R;

public class MyProgram_ViewBinding implements Unbinder {
  /**
   * ButterKnife.bind(this, view) in MyProgram.onCreateView reaches this constructor once
   * fragment_myprogram has been inflated.
   */
  @UiThread
  public MyProgram_ViewBinding(MyProgram target, View source) {
    target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout_Discover, "field 'tabLayout'"), R.id.tab_layout_Discover, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.ViewPager_Discover, "field 'viewPager'"), R.id.ViewPager_Discover, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Only fields were bound; there are no listeners to detach.
  }
}
