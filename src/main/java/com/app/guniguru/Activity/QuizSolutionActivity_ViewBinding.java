/*
 * Binds QuizSolutionActivity's list and title views and makes the back image call its close
 * handler. Each field is found and cast in one call, which throws if the id is missing or the
 * class differs. The back image is kept only in imgBackView.
 */
package com.app.guniguru.Activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdv.guniguru.R;

public class QuizSolutionActivity_ViewBinding implements Unbinder {
  public final View imgBackView;

  @UiThread
  public QuizSolutionActivity_ViewBinding(QuizSolutionActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txt_title_name = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'txt_title_name'", AppCompatTextView.class);
    View view = Utils.findRequiredView(source, R.id.img_back, "method 'onClikBack'");
    imgBackView = view;
    // Repeat taps are ignored until the posted re-enable runs, so a burst of taps closes the
    // screen through one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClikBack();
      }
    });
  }

  @Override
  public void unbind() {
    // Nothing is released here.
  }
}
