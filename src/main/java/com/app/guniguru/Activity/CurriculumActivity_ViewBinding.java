/*
 * Binds the curriculum screen's views into a CurriculumActivity and wires its back view to
 * CurriculumBackClickListener. The constructor looks up each required id in source, checks the
 * widget type and stores the view on the activity. Only the back view is kept here, so that unbind
 * can clear its listener later.
 */
package com.app.guniguru.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pdv.guniguru.R;

public class CurriculumActivity_ViewBinding implements Unbinder {
  /**
   * The only view this object holds; img_back has no activity field, so this is its sole reference
   * in the binding.
   */
  public final View backView;

  /**
   * Must run on the UI thread. A missing id or a wrong widget type throws IllegalStateException
   * naming the field, and any fields assigned before that stay set.
   */
  @UiThread
  public CurriculumActivity_ViewBinding(final CurriculumActivity target, View source) {
    target.tv_learing_text = Utils.castView(Utils.findRequiredView(source, R.id.tv_learing_text, "field 'tv_learing_text'"), R.id.tv_learing_text, "field 'tv_learing_text'", AppCompatTextView.class);
    target.txt_title_name = Utils.castView(Utils.findRequiredView(source, R.id.txt_title_name, "field 'txt_title_name'"), R.id.txt_title_name, "field 'txt_title_name'", AppCompatTextView.class);
    target.img_video_link = Utils.castView(Utils.findRequiredView(source, R.id.img_video_link, "field 'img_video_link'"), R.id.img_video_link, "field 'img_video_link'", AppCompatImageView.class);
    target.progrss_learning = Utils.castView(Utils.findRequiredView(source, R.id.progrss_learning, "field 'progrss_learning'"), R.id.progrss_learning, "field 'progrss_learning'", ProgressBar.class);
    target.recycler_Course_detail = Utils.castView(Utils.findRequiredView(source, R.id.recycler_Course_detail, "field 'recycler_Course_detail'"), R.id.recycler_Course_detail, "field 'recycler_Course_detail'", RecyclerView.class);
    target.layout_Prog_learning = Utils.castView(Utils.findRequiredView(source, R.id.layout_Prog_learning, "field 'layout_Prog_learning'"), R.id.layout_Prog_learning, "field 'layout_Prog_learning'", LinearLayout.class);
    target.playrCOntainer = Utils.castView(Utils.findRequiredView(source, R.id.playrCOntainer, "field 'playrCOntainer'"), R.id.playrCOntainer, "field 'playrCOntainer'", RelativeLayout.class);
    // toolbar_custom is checked against the androidx.appcompat Toolbar rather than the platform
    // Toolbar, so the layout must use that class.
    target.toolbar_custom = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_custom, "field 'toolbar_custom'"), R.id.toolbar_custom, "field 'toolbar_custom'", Toolbar.class);
    View view;
    // Bound by method only: the description names onClickBack and no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new CurriculumBackClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    backView.setOnClickListener(null);
  }
}
