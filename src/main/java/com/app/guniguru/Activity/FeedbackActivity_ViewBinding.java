/*
 * Runs once per bind on the UI thread. It fills FeedbackActivity's views from the inflated layout
 * and hooks two click handlers to them. Each lookup goes through ButterKnife's Utils, which throws
 * when source has no view with the id or the view is of another type, so a layout missing any of
 * these ids fails the whole bind at the first one. The target's fields are assigned directly, so
 * they must not be private.
 */
package com.app.guniguru.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdv.guniguru.R;

/**
 * Binds the feedback screen's views into FeedbackActivity (each id is the field's name) and routes
 * the back arrow to onClickBack and the submit button to onCLickSendFeeedback.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Hold the two views that were given listeners; only img_back is also stored on the target.
   */
  public final View imgBackView;
  public final View btnSubmitView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    // Fetched as a plain View so the same reference can be cast for the field and can take the
    // listener. The description names both the field and the method, so an error message points at
    // either.
    View view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClickBack'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // ButterKnife's debouncing drops a second tap that comes before the main thread re-enables
    // clicks, so a quick double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    // The type check happens here: a view with this id that is not an AppCompatTextView makes the
    // bind throw, rather than failing later when the field is used.
    target.txtquetion1 = Utils.findRequiredViewAsType(source, R.id.txtquetion1, "field 'txtquetion1'", AppCompatTextView.class);
    target.txtquetion2 = Utils.findRequiredViewAsType(source, R.id.txtquetion2, "field 'txtquetion2'", AppCompatTextView.class);
    target.txtquetion3 = Utils.findRequiredViewAsType(source, R.id.txtquetion3, "field 'txtquetion3'", AppCompatTextView.class);
    target.txtquetion4 = Utils.findRequiredViewAsType(source, R.id.txtquetion4, "field 'txtquetion4'", AppCompatTextView.class);
    target.txtquetion5 = Utils.findRequiredViewAsType(source, R.id.txtquetion5, "field 'txtquetion5'", AppCompatTextView.class);
    target.txttotalRating = Utils.findRequiredViewAsType(source, R.id.txttotalRating, "field 'txttotalRating'", AppCompatTextView.class);
    target.ratingBarCustom1 = Utils.findRequiredViewAsType(source, R.id.ratingBarCustom1, "field 'ratingBarCustom1'", RatingBar.class);
    target.ratingBarCustom2 = Utils.findRequiredViewAsType(source, R.id.ratingBarCustom2, "field 'ratingBarCustom2'", RatingBar.class);
    target.ratingBarCustom3 = Utils.findRequiredViewAsType(source, R.id.ratingBarCustom3, "field 'ratingBarCustom3'", RatingBar.class);
    target.ratingBarCustom4 = Utils.findRequiredViewAsType(source, R.id.ratingBarCustom4, "field 'ratingBarCustom4'", RatingBar.class);
    target.ratingBarCustom5 = Utils.findRequiredViewAsType(source, R.id.ratingBarCustom5, "field 'ratingBarCustom5'", RatingBar.class);
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", AppCompatEditText.class);
    target.layout_feedback = Utils.findRequiredViewAsType(source, R.id.layout_feedback, "field 'layout_feedback'", LinearLayout.class);
    target.layout_thankYou = Utils.findRequiredViewAsType(source, R.id.layout_thankYou, "field 'layout_thankYou'", LinearLayout.class);
    target.imgthankyou = Utils.findRequiredViewAsType(source, R.id.imgthankyou, "field 'imgthankyou'", ImageView.class);
    // btn_submit has no field on the activity; only this listener reaches it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onCLickSendFeeedback'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLickSendFeeedback();
      }
    });
  }

  /**
   * The target's fields and both listeners stay set after this runs, so the views remain reachable
   * and clickable.
   */
  @Override
  public void unbind() {
    // Nothing is released here.
  }
}
