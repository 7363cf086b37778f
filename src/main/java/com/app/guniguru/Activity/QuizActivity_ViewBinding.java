/*
 * Looks up the quiz screen's views in an inflated layout, stores them in the activity's fields and
 * connects their clicks to the activity's handler methods. The constructor runs once, on the UI
 * thread, after the layout exists. Each lookup throws if the id is missing or the view has the
 * wrong class, and the quoted description appears in the message. Three text views are only
 * stored, the six answer views and the next button are stored and clickable, and the back image is
 * only clickable.
 */
package com.app.guniguru.Activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdv.guniguru.R;

public class QuizActivity_ViewBinding implements Unbinder {
  /**
   * Holds the same view as the activity's tv_ans_1 field; the other View fields below follow this
   * pattern for their own ids.
   */
  public final View tvAns1View;
  public final View tvAns2View;
  public final View tvAns3View;
  public final View tvAns4View;
  public final View tvAns5View;
  public final View tvAns6View;
  public final View btnNextView;
  public final View imgBackView;

  @UiThread
  public QuizActivity_ViewBinding(QuizActivity target, View source) {
    // Views with no click handler are fetched and cast in one call, so a missing or mistyped view
    // stops binding at this step with an exception.
    target.tv_total_que = Utils.findRequiredViewAsType(source, R.id.tv_total_que, "field 'tv_total_que'", AppCompatTextView.class);
    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", AppCompatTextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", AppCompatTextView.class);
    // One local is reused for every clickable view. It is fetched uncast first so the same object
    // can be cast into the activity field and also given a listener.
    View view = Utils.findRequiredView(source, R.id.tv_ans_1, "field 'tv_ans_1' and method 'onClickAns1'");
    target.tv_ans_1 = Utils.castView(view, R.id.tv_ans_1, "field 'tv_ans_1'", AppCompatTextView.class);
    tvAns1View = view;
    // After a click, the debouncing listener ignores further clicks on any debounced view until
    // the re-enable it posts to the main thread has run, so a fast double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAns1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ans_2, "field 'tv_ans_2' and method 'onClickAns2'");
    target.tv_ans_2 = Utils.castView(view, R.id.tv_ans_2, "field 'tv_ans_2'", AppCompatTextView.class);
    tvAns2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAns2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ans_3, "field 'tv_ans_3' and method 'onClickAns3'");
    target.tv_ans_3 = Utils.castView(view, R.id.tv_ans_3, "field 'tv_ans_3'", AppCompatTextView.class);
    tvAns3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAns3();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ans_4, "field 'tv_ans_4' and method 'onClickAns4'");
    target.tv_ans_4 = Utils.castView(view, R.id.tv_ans_4, "field 'tv_ans_4'", AppCompatTextView.class);
    tvAns4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAns4();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ans_5, "field 'tv_ans_5' and method 'onClickAns5'");
    target.tv_ans_5 = Utils.castView(view, R.id.tv_ans_5, "field 'tv_ans_5'", AppCompatTextView.class);
    tvAns5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAns5();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ans_6, "field 'tv_ans_6' and method 'onClickAns6'");
    target.tv_ans_6 = Utils.castView(view, R.id.tv_ans_6, "field 'tv_ans_6'", AppCompatTextView.class);
    tvAns6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAns6();
      }
    });
    // The next button follows the same fetch, cast and listen steps as the answer views, but its
    // handler is onCLIckNext.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onCLIckNext'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", AppCompatTextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLIckNext();
      }
    });
    // The back image has no field on the activity; it is looked up only to receive clicks, and
    // imgBackView is the only stored reference to it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onCLickBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLickBack();
      }
    });
  }

  /**
   * Because nothing is cleared, the activity's view fields and listeners stay set after this call.
   */
  @Override
  public void unbind() {
    // Nothing is released here.
  }
}
