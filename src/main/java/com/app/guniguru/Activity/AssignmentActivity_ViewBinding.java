/*
 * Binds AssignmentActivity's views when constructed. Each id is looked up in the source view, cast
 * to the expected widget type and stored in the target's field, and the next and back views get
 * click listeners that call back into the activity. If a view is missing or has the wrong type,
 * Utils throws an IllegalStateException naming the field or method from the description string.
 */
package com.app.guniguru.Activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.pdv.guniguru.R;

public class AssignmentActivity_ViewBinding implements Unbinder {
  public final View nextView;

  public final View backView;

  @UiThread
  public AssignmentActivity_ViewBinding(AssignmentActivity target, View source) {
    View view;
    target.tv_total_que = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_que, "field 'tv_total_que'"), R.id.tv_total_que, "field 'tv_total_que'", AppCompatTextView.class);
    target.tv_question = Utils.castView(Utils.findRequiredView(source, R.id.tv_question, "field 'tv_question'"), R.id.tv_question, "field 'tv_question'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onCLIckNext'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", AppCompatTextView.class);
    // One view serves as both the btn_next field and the click target, so the listener and the
    // field always refer to the same widget.
    nextView = view;
    view.setOnClickListener(new AssignmentActivityNextClickListener(target));
    target.et_add_note = Utils.castView(Utils.findRequiredView(source, R.id.et_add_note, "field 'et_add_note'"), R.id.et_add_note, "field 'et_add_note'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onCLickBack'");
    backView = view;
    view.setOnClickListener(new AssignmentActivityBackClickListener(target));
  }

  @Override
  public void unbind() {
    // Bound views and listeners are kept for the activity's lifetime.
  }
}
