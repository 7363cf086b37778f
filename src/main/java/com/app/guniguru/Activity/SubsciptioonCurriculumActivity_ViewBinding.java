/*
 * Binds SubsciptioonCurriculumActivity's views. Each required view is found by id in the source
 * layout, cast to its widget type and assigned to the activity's field, so a missing id or wrong
 * widget type fails in the constructor rather than later. Only the back image gets a listener, a
 * BackClickListener built on the activity, and that view is kept in viewImgBack.
 */
package com.app.guniguru.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pdv.guniguru.R;

public class SubsciptioonCurriculumActivity_ViewBinding implements Unbinder {
  /**
   * The back-button view, which is the only view this binding holds on to.
   */
  public final View viewImgBack;

  @UiThread
  public SubsciptioonCurriculumActivity_ViewBinding(final SubsciptioonCurriculumActivity target,
      View source) {
    // Ids and field names are paired one to one, and the description text appears in the exception
    // if a lookup fails.
    target.tv_learing_text = Utils.castView(Utils.findRequiredView(source, R.id.tv_learing_text, "field 'tv_learing_text'"), R.id.tv_learing_text, "field 'tv_learing_text'", AppCompatTextView.class);
    target.recycler_Course_detail = Utils.castView(Utils.findRequiredView(source, R.id.recycler_Course_detail, "field 'recycler_Course_detail'"), R.id.recycler_Course_detail, "field 'recycler_Course_detail'", RecyclerView.class);
    target.progrss_learning = Utils.castView(Utils.findRequiredView(source, R.id.progrss_learning, "field 'progrss_learning'"), R.id.progrss_learning, "field 'progrss_learning'", ProgressBar.class);
    target.layout_Prog_learning = Utils.castView(Utils.findRequiredView(source, R.id.layout_Prog_learning, "field 'layout_Prog_learning'"), R.id.layout_Prog_learning, "field 'layout_Prog_learning'", LinearLayout.class);
    target.txt_title_name = Utils.castView(Utils.findRequiredView(source, R.id.txt_title_name, "field 'txt_title_name'"), R.id.txt_title_name, "field 'txt_title_name'", AppCompatTextView.class);
    target.img_video_link = Utils.castView(Utils.findRequiredView(source, R.id.img_video_link, "field 'img_video_link'"), R.id.img_video_link, "field 'img_video_link'", AppCompatImageView.class);
    target.toolbar_custom = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_custom, "field 'toolbar_custom'"), R.id.toolbar_custom, "field 'toolbar_custom'", Toolbar.class);
    target.playrCOntainer = Utils.castView(Utils.findRequiredView(source, R.id.playrCOntainer, "field 'playrCOntainer'"), R.id.playrCOntainer, "field 'playrCOntainer'", RelativeLayout.class);
    View view;
    // The description names only the onClickBack method because the back view has no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickBack'");
    viewImgBack = view;
    view.setOnClickListener(new BackClickListener(target));
  }

  /**
   * Does nothing, so the assigned fields and the back listener outlive the call.
   */
  @Override
  public void unbind() {}
}
