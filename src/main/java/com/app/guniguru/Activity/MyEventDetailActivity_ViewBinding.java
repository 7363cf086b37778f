/*
 * Finds the event detail screen's views inside a root view, assigns them to fields of the
 * MyEventDetailActivity target, and routes six kinds of tap to the target's handler methods. All
 * lookups happen in the constructor on the UI thread. A missing id or a wrong view class throws at
 * that point, and fields bound earlier stay assigned. The six public View fields keep the
 * clickable views so that unbind can detach their listeners once the target is done with them.
 */
package com.app.guniguru.Activity;

import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pdv.guniguru.R;

/**
 * Unbinder lets the owner release all of this click wiring through one call, without knowing which
 * views were bound.
 */
public class MyEventDetailActivity_ViewBinding implements Unbinder {
  /**
   * Each of these six fields references a view that received a listener. Three of them
   * (instructor, back, share) are held only here, since the target gets no field for those views.
   */
  public final View joinNowView;
  public final View plusView;
  public final View minusView;
  public final View instructorView;
  public final View backView;
  public final View shareView;

  /**
   * source must contain every id below. Each description string, such as "field 'tv_price'", is
   * the text an exception carries if its view is missing or is not the expected class.
   */
  @UiThread
  public MyEventDetailActivity_ViewBinding(MyEventDetailActivity target, View source) {
    // Scratch variable reused for each view that needs a listener, so the view is found once and
    // then cast and wired.
    View view;
    target.txt_title_name = Utils.castView(Utils.findRequiredView(source, R.id.txt_title_name, "field 'txt_title_name'"), R.id.txt_title_name, "field 'txt_title_name'", AppCompatTextView.class);
    target.tv_event_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_event_name, "field 'tv_event_name'"), R.id.tv_event_name, "field 'tv_event_name'", AppCompatTextView.class);
    target.layout_select_Participant = Utils.castView(Utils.findRequiredView(source, R.id.layout_select_Participant, "field 'layout_select_Participant'"), R.id.layout_select_Participant, "field 'layout_select_Participant'", ConstraintLayout.class);
    target.tv_date = Utils.castView(Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'", AppCompatTextView.class);
    target.tv_address = Utils.castView(Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address'"), R.id.tv_address, "field 'tv_address'", AppCompatTextView.class);
    target.tv_price = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'", AppCompatTextView.class);
    // The found view is cast into btn_join_now as an AppCompatTextView and also given a listener,
    // so a text view acts as the join control.
    view = Utils.findRequiredView(source, R.id.btn_join_now, "field 'btn_join_now' and method 'onClickJoinNow'");
    target.btn_join_now = Utils.castView(view, R.id.btn_join_now, "field 'btn_join_now'", AppCompatTextView.class);
    joinNowView = view;
    // The debouncing listener ignores a tap that comes while the previous one is still being
    // dispatched, so a fast double tap on join calls onClickJoinNow once.
    joinNowView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJoinNow();
      }
    });
    target.tv_about_event = Utils.castView(Utils.findRequiredView(source, R.id.tv_about_event, "field 'tv_about_event'"), R.id.tv_about_event, "field 'tv_about_event'", AppCompatTextView.class);
    target.tv_eligibility = Utils.castView(Utils.findRequiredView(source, R.id.tv_eligibility, "field 'tv_eligibility'"), R.id.tv_eligibility, "field 'tv_eligibility'", AppCompatTextView.class);
    target.tv_eligibility_text = Utils.castView(Utils.findRequiredView(source, R.id.tv_eligibility_text, "field 'tv_eligibility_text'"), R.id.tv_eligibility_text, "field 'tv_eligibility_text'", AppCompatTextView.class);
    target.tv_instructor_user_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_instructor_user_name, "field 'tv_instructor_user_name'"), R.id.tv_instructor_user_name, "field 'tv_instructor_user_name'", AppCompatTextView.class);
    target.tv_review_instructor = Utils.castView(Utils.findRequiredView(source, R.id.tv_review_instructor, "field 'tv_review_instructor'"), R.id.tv_review_instructor, "field 'tv_review_instructor'", AppCompatTextView.class);
    target.tv_student_instructor = Utils.castView(Utils.findRequiredView(source, R.id.tv_student_instructor, "field 'tv_student_instructor'"), R.id.tv_student_instructor, "field 'tv_student_instructor'", AppCompatTextView.class);
    target.tv_courses_insturctor = Utils.castView(Utils.findRequiredView(source, R.id.tv_courses_insturctor, "field 'tv_courses_insturctor'"), R.id.tv_courses_insturctor, "field 'tv_courses_insturctor'", AppCompatTextView.class);
    // tv_add_count, img_plus_round and img_minus_round are bound without listeners, so only the
    // target's own code changes them. Taps go to layout_plus and layout_minus instead.
    target.tv_add_count = Utils.castView(Utils.findRequiredView(source, R.id.tv_add_count, "field 'tv_add_count'"), R.id.tv_add_count, "field 'tv_add_count'", AppCompatTextView.class);
    target.tv_select_parti = Utils.castView(Utils.findRequiredView(source, R.id.tv_select_parti, "field 'tv_select_parti'"), R.id.tv_select_parti, "field 'tv_select_parti'", AppCompatTextView.class);
    target.img_Row_Cover = Utils.castView(Utils.findRequiredView(source, R.id.img_Row_Cover, "field 'img_Row_Cover'"), R.id.img_Row_Cover, "field 'img_Row_Cover'", AppCompatImageView.class);
    target.img_instructor = Utils.castView(Utils.findRequiredView(source, R.id.img_instructor, "field 'img_instructor'"), R.id.img_instructor, "field 'img_instructor'", AppCompatImageView.class);
    // recyclerView is only stored here; its adapter and layout manager are for the target to
    // supply.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.remaining_seats = Utils.castView(Utils.findRequiredView(source, R.id.remaining_seats, "field 'remaining_seats'"), R.id.remaining_seats, "field 'remaining_seats'", AppCompatTextView.class);
    target.platform = Utils.castView(Utils.findRequiredView(source, R.id.platform, "field 'platform'"), R.id.platform, "field 'platform'", AppCompatTextView.class);
    target.meeting = Utils.castView(Utils.findRequiredView(source, R.id.meeting, "field 'meeting'"), R.id.meeting, "field 'meeting'", AppCompatTextView.class);
    target.layout_add = Utils.castView(Utils.findRequiredView(source, R.id.layout_add, "field 'layout_add'"), R.id.layout_add, "field 'layout_add'", LinearLayout.class);
    // The listener sits on the layout_plus container, so onClickPlus is reached from that layout,
    // not from img_plus_round, which has no listener of its own.
    view = Utils.findRequiredView(source, R.id.layout_plus, "field 'layout_plus' and method 'onClickPlus'");
    target.layout_plus = Utils.castView(view, R.id.layout_plus, "field 'layout_plus'", RelativeLayout.class);
    plusView = view;
    plusView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlus();
      }
    });
    target.img_plus_round = Utils.castView(Utils.findRequiredView(source, R.id.img_plus_round, "field 'img_plus_round'"), R.id.img_plus_round, "field 'img_plus_round'", ImageView.class);
    target.img_minus_round = Utils.castView(Utils.findRequiredView(source, R.id.img_minus_round, "field 'img_minus_round'"), R.id.img_minus_round, "field 'img_minus_round'", ImageView.class);
    // The minus layout is bound after both round images, following the same pattern as plus, and
    // its taps call onClickMinus.
    view = Utils.findRequiredView(source, R.id.layout_minus, "field 'layout_minus' and method 'onClickMinus'");
    target.layout_minus = Utils.castView(view, R.id.layout_minus, "field 'layout_minus'", RelativeLayout.class);
    minusView = view;
    minusView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMinus();
      }
    });
    target.mode_card = Utils.castView(Utils.findRequiredView(source, R.id.mode_card, "field 'mode_card'"), R.id.mode_card, "field 'mode_card'", CardView.class);
    target.tv_mode = Utils.castView(Utils.findRequiredView(source, R.id.tv_mode, "field 'tv_mode'"), R.id.tv_mode, "field 'tv_mode'", AppCompatTextView.class);
    // The description names only the method. layout_instructor gets a listener but no target
    // field, so this class can reach the view only through instructorView.
    view = Utils.findRequiredView(source, R.id.layout_instructor, "method 'onClickInstructor'");
    instructorView = view;
    instructorView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInstructor();
      }
    });
    // img_back is wired the same way. onClickBack passes through the debounce, so repeated taps
    // while one is pending do not call it twice.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickBack'");
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // tv_share is the last required lookup. If it is missing, the exception comes after the other
    // five listeners are attached, and they stay attached because nothing has called unbind.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'ShareClick'");
    shareView = view;
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ShareClick();
      }
    });
  }

  /** Detaches the six click handlers set in the constructor. */
  @Override
  public void unbind() {
    // Only the listeners are cleared; target fields such as btn_join_now still reference their
    // views after this returns.
    joinNowView.setOnClickListener(null);
    plusView.setOnClickListener(null);
    minusView.setOnClickListener(null);
    instructorView.setOnClickListener(null);
    backView.setOnClickListener(null);
    shareView.setOnClickListener(null);
  }
}
