/*
 * Binds an InstruProfileCourseEventFragment to its layout by looking up two RecyclerViews,
 * ll_no_program and two text views under root and casting them into target fields of the same
 * names. No listeners are attached. unbind leaves those fields set, so the target keeps its view
 * references after unbinding.
 */
package com.app.guniguru.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pdv.guniguru.R;

import butterknife.internal.Utils;

public class InstruProfileCourseEventFragment_ViewBinding implements Unbinder {
  @UiThread
  public InstruProfileCourseEventFragment_ViewBinding(InstruProfileCourseEventFragment target,
      View root) {
    // Utils throws an IllegalStateException naming the field if an id is absent from root or the
    // view is not of the requested class, which stops binding at that field.
    target.recyclerViewCourse = Utils.castView(Utils.findRequiredView(root, R.id.recyclerViewCourse, "field 'recyclerViewCourse'"), R.id.recyclerViewCourse, "field 'recyclerViewCourse'", RecyclerView.class);
    target.recyclerViewEvent = Utils.castView(Utils.findRequiredView(root, R.id.recyclerViewEvent, "field 'recyclerViewEvent'"), R.id.recyclerViewEvent, "field 'recyclerViewEvent'", RecyclerView.class);
    target.ll_no_program = Utils.castView(Utils.findRequiredView(root, R.id.ll_no_program, "field 'll_no_program'"), R.id.ll_no_program, "field 'll_no_program'", LinearLayout.class);
    target.tv_popular_events = Utils.castView(Utils.findRequiredView(root, R.id.tv_popular_events, "field 'tv_popular_events'"), R.id.tv_popular_events, "field 'tv_popular_events'", AppCompatTextView.class);
    target.tv_popular_course = Utils.castView(Utils.findRequiredView(root, R.id.tv_popular_course, "field 'tv_popular_course'"), R.id.tv_popular_course, "field 'tv_popular_course'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Only fields were bound; there are no listeners to detach.
  }
}
