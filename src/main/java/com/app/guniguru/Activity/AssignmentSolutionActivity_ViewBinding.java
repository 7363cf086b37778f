/*
 * Binds AssignmentSolutionActivity's RecyclerView and title text fields by id and attaches a
 * listener to the back image that calls onClikBack. Lookups run in declaration order. A missing
 * view or wrong widget type makes Utils throw IllegalStateException with the field or method
 * description, before any later field is set.
 */
package com.app.guniguru.Activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.pdv.guniguru.R;

public class AssignmentSolutionActivity_ViewBinding implements Unbinder {
  public final View backView;

  @UiThread
  public AssignmentSolutionActivity_ViewBinding(AssignmentSolutionActivity target, View source) {
    View view;
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txt_title_name = Utils.castView(Utils.findRequiredView(source, R.id.txt_title_name, "field 'txt_title_name'"), R.id.txt_title_name, "field 'txt_title_name'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClikBack'");
    backView = view;
    view.setOnClickListener(new AssignmentSolutionBackClickListener(target));
  }

  @Override
  public void unbind() {
    // Bound views and listeners are kept for the activity's lifetime.
  }
}
