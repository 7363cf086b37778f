package com.app.guniguru.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on the back button to onClickBack of the screen it was made for: CartActivity,
 * CourseDetailActivity or SubsciptioonCurriculumActivity (the img_back of each binding).
 */
public final class BackClickListener extends DebouncingOnClickListener {
  private CartActivity activity;
  private CourseDetailActivity courseDetailActivity;
  private SubsciptioonCurriculumActivity target;

  public BackClickListener(CartActivity activity) {
    this.activity = activity;
  }

  /**
   * Forwards the click to onClickBack on the held activity.
   */
  public BackClickListener(CourseDetailActivity activity) {
    super();
    this.courseDetailActivity = activity;
  }

  /**
   * Forwards a click on img_back to the curriculum activity's onClickBack.
   */
  public BackClickListener(SubsciptioonCurriculumActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View v) {
    if (activity != null) {
      activity .onClickBack();
    } else if (courseDetailActivity != null) {
      courseDetailActivity.onClickBack();
    } else {
      target.onClickBack();
    }
  }
}
