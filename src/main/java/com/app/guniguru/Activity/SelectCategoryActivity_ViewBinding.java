/*
 * Binds the category-selection screen's three RecyclerViews and one text view to a
 * SelectCategoryActivity, and wires its next and skip controls to the activity's handlers. Both
 * clickable views are kept as fields so unbind() can remove their listeners. This breaks the
 * reference from the views back to the activity.
 */
package com.app.guniguru.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.pdv.guniguru.R;

public class SelectCategoryActivity_ViewBinding implements Unbinder {
  /**
   * These two views are bound only for clicks and have no matching activity fields, so these are
   * the only references to them.
   */
  public final View nextView;
  public final View skipView;

  /**
   * Each lookup throws if the layout lacks the id or holds a different view type. This makes the
   * three RecyclerView fields non-null once the constructor returns.
   */
  @UiThread
  public SelectCategoryActivity_ViewBinding(SelectCategoryActivity target, View source) {
    target.recyclerViewLike = Utils.castView(Utils.findRequiredView(source, R.id.recyclerViewLike, "field 'recyclerViewLike'"), R.id.recyclerViewLike, "field 'recyclerViewLike'", RecyclerView.class);
    target.recyclerViewProduct = Utils.castView(Utils.findRequiredView(source, R.id.recyclerViewProduct, "field 'recyclerViewProduct'"), R.id.recyclerViewProduct, "field 'recyclerViewProduct'", RecyclerView.class);
    target.recyclerViewTrainers = Utils.castView(Utils.findRequiredView(source, R.id.recyclerViewTrainers, "field 'recyclerViewTrainers'"), R.id.recyclerViewTrainers, "field 'recyclerViewTrainers'", RecyclerView.class);
    target.tv_inProductivity = Utils.castView(Utils.findRequiredView(source, R.id.tv_inProductivity, "field 'tv_inProductivity'"), R.id.tv_inProductivity, "field 'tv_inProductivity'", AppCompatTextView.class);
    View view = Utils.findRequiredView(source, R.id.txt_next, "method 'onClickNext'");
    nextView = view;
    // The debounced listener forwards a tap on txt_next to onClickNext, ignoring repeat taps that
    // arrive before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onClickSkip'");
    skipView = view;
    // tv_skip follows the same pattern as txt_next and calls onClickSkip.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSkip();
      }
    });
  }

  /**
   * Removes both listeners so the captured target is no longer reachable through the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    nextView.setOnClickListener(null);
    skipView.setOnClickListener(null);
  }
}
