/*
 * Butterknife binding for SplashScreen. The constructor finds each required view in the source
 * layout, casts it to its declared widget type and stores it in the matching SplashScreen field.
 * Four views also get debounced click listeners that forward to SplashScreen's update, skip,
 * first-time yes and first-time no methods, and those four views are kept in this object's fields.
 * It must run on the UI thread after the layout is inflated.
 */
package com.app.guniguru.Activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pdv.guniguru.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public class SplashScreen_ViewBinding implements Unbinder {
  public final View viewTxtUpdate;
  public final View viewTxtSkip;
  public final View viewFirstTimeUserYes;
  public final View viewFirstTimeUserNo;

  @UiThread
  public SplashScreen_ViewBinding(final SplashScreen target, View source) {
    // findRequiredView throws, naming the field, if the id is missing from the layout, and
    // castView throws the same way if the view has another type.
    target.btn_next = Utils.castView(Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next'"), R.id.btn_next, "field 'btn_next'", AppCompatTextView.class);
    target.layout_main = Utils.castView(Utils.findRequiredView(source, R.id.layout_main, "field 'layout_main'"), R.id.layout_main, "field 'layout_main'", RelativeLayout.class);
    // One local is reused for every view that needs both a field and a listener, so each
    // stored-view assignment must come right after its own lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.txt_update, "field 'txt_update' and method 'onClickUpdate'");
    target.txt_update = Utils.castView(view, R.id.txt_update, "field 'txt_update'", AppCompatTextView.class);
    viewTxtUpdate = view;
    view.setOnClickListener(new UpdateClickListener(target));
    target.tv_new_ver = Utils.castView(Utils.findRequiredView(source, R.id.tv_new_ver, "field 'tv_new_ver'"), R.id.tv_new_ver, "field 'tv_new_ver'", AppCompatTextView.class);
    target.tv_your_ver = Utils.castView(Utils.findRequiredView(source, R.id.tv_your_ver, "field 'tv_your_ver'"), R.id.tv_your_ver, "field 'tv_your_ver'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.txt_skip, "field 'txt_skip' and method 'onClickSkip'");
    target.txt_skip = Utils.castView(view, R.id.txt_skip, "field 'txt_skip'", AppCompatTextView.class);
    viewTxtSkip = view;
    view.setOnClickListener(new SkipClickListener(target));
    target.layout_force_update = Utils.castView(Utils.findRequiredView(source, R.id.layout_force_update, "field 'layout_force_update'"), R.id.layout_force_update, "field 'layout_force_update'", ConstraintLayout.class);
    target.springDotsIndicator = Utils.castView(Utils.findRequiredView(source, R.id.spring_dots_indicator, "field 'springDotsIndicator'"), R.id.spring_dots_indicator, "field 'springDotsIndicator'", SpringDotsIndicator.class);
    target.text_first_user = Utils.castView(Utils.findRequiredView(source, R.id.text_first_user, "field 'text_first_user'"), R.id.text_first_user, "field 'text_first_user'", AppCompatTextView.class);
    // These two views are bound only for their click listeners, and SplashScreen keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.first_time_user_yes, "method 'firstTimeUserYes'");
    viewFirstTimeUserYes = view;
    view.setOnClickListener(new FirstTimeYesClickListener(target));
    view = Utils.findRequiredView(source, R.id.first_time_user_no, "method 'firstTimeUserNo'");
    viewFirstTimeUserNo = view;
    view.setOnClickListener(new FirstTimeNoClickListener(target));
  }

  /**
   * Empty, so neither the target's view fields nor the click listeners are cleared on unbinding.
   */
  @Override
  public void unbind() {}
}
