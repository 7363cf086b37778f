/*
 * Connects EbookDetailActivity to its inflated layout. Each field is looked up by the id of the
 * same name and cast to its declared type. Seven views then share one click listener that
 * dispatches by view id to the screen's handlers, and unbind detaches that listener again.
 */
package com.app.guniguru.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdv.guniguru.R;

/**
 * Binds EbookDetailActivity's views and click handlers, as its @BindView and @OnClick annotations
 * name them (written by hand like the other bindings; ButterKnife.bind finds it by name).
 */
public class EbookDetailActivity_ViewBinding implements Unbinder {
  /**
   * The seven views that get the shared listener, kept so unbind can clear exactly these.
   */
  private final View[] clickViews;

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is absent from
   * source, so a layout that drops one of these ids fails here at bind time.
   */
  @UiThread
  public EbookDetailActivity_ViewBinding(final EbookDetailActivity target, View source) {
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", AppCompatImageView.class);
    target.img_instructor = Utils.findRequiredViewAsType(source, R.id.img_instructor, "field 'img_instructor'", AppCompatImageView.class);
    target.tv_review_instructor = Utils.findRequiredViewAsType(source, R.id.tv_review_instructor, "field 'tv_review_instructor'", AppCompatTextView.class);
    target.tv_student_instructor = Utils.findRequiredViewAsType(source, R.id.tv_student_instructor, "field 'tv_student_instructor'", AppCompatTextView.class);
    target.tv_courses_insturctor = Utils.findRequiredViewAsType(source, R.id.tv_courses_insturctor, "field 'tv_courses_insturctor'", AppCompatTextView.class);
    target.tv_add_cart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'tv_add_cart'", AppCompatTextView.class);
    target.tv_buy_now = Utils.findRequiredViewAsType(source, R.id.tv_buy_now, "field 'tv_buy_now'", AppCompatTextView.class);
    target.tv_by_author = Utils.findRequiredViewAsType(source, R.id.tv_by_author, "field 'tv_by_author'", AppCompatTextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", AppCompatTextView.class);
    target.tv_mrp_price = Utils.findRequiredViewAsType(source, R.id.tv_mrp_price, "field 'tv_mrp_price'", AppCompatTextView.class);
    target.layoutMrp = Utils.findRequiredViewAsType(source, R.id.layoutMrp, "field 'layoutMrp'", LinearLayout.class);
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", AppCompatTextView.class);
    target.tv_name_language = Utils.findRequiredViewAsType(source, R.id.tv_name_language, "field 'tv_name_language'", AppCompatTextView.class);
    target.tv_instructor_user_name = Utils.findRequiredViewAsType(source, R.id.tv_instructor_user_name, "field 'tv_instructor_user_name'", AppCompatTextView.class);
    target.tv_instructor_desc = Utils.findRequiredViewAsType(source, R.id.tv_instructor_desc, "field 'tv_instructor_desc'", AppCompatTextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", AppCompatTextView.class);
    target.img_video_border = Utils.findRequiredViewAsType(source, R.id.img_video_border, "field 'img_video_border'", AppCompatImageView.class);
    target.txtSubcategory = Utils.findRequiredViewAsType(source, R.id.txtSubcategory, "field 'txtSubcategory'", AppCompatTextView.class);
    target.tv_viewAll = Utils.findRequiredViewAsType(source, R.id.tv_viewAll, "field 'tv_viewAll'", AppCompatTextView.class);
    target.ratingBarCustom = Utils.findRequiredViewAsType(source, R.id.ratingBarCustom, "field 'ratingBarCustom'", AppCompatRatingBar.class);
    target.recycler_type = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recycler_type'", RecyclerView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", AppCompatTextView.class);
    target.txt_card_items = Utils.findRequiredViewAsType(source, R.id.txt_card_items, "field 'txt_card_items'", TextView.class);
    // The cart button and instructor block have no fields on the target; they are found only to
    // take clicks, and the quoted text names their handler in the missing-view message.
    View btnCart = Utils.findRequiredView(source, R.id.btn_cart, "method 'onClickHeaderCart'");
    View layoutInstructor = Utils.findRequiredView(source, R.id.layoutInstructor, "method 'onClickInstr'");
    // A new clickable view needs an entry here and a branch for its id in doClick; a view listed
    // here but not matched there receives clicks that do nothing.
    clickViews = new View[] {target.btn_back, target.tv_add_cart, target.tv_buy_now, target.tv_viewAll, target.share,
        btnCart, layoutInstructor};
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before it re-enables
    // itself on the next main-thread pass, so a double tap on buy now runs onClickBuyNow once.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Each branch matches the id its view was looked up by; for example, a tap on the view
        // found as R.id.share runs ShareClick.
        int id = view.getId();
        if (id == R.id.btn_back) {
          target.onClickBack();
        } else if (id == R.id.tv_add_cart) {
          target.onClickAddToCart();
        } else if (id == R.id.tv_buy_now) {
          target.onClickBuyNow();
        } else if (id == R.id.tv_viewAll) {
          target.onClickViewAll();
        } else if (id == R.id.share) {
          target.ShareClick();
        } else if (id == R.id.btn_cart) {
          target.onClickHeaderCart();
        } else if (id == R.id.layoutInstructor) {
          target.onClickInstr();
        }
      }
    };
    // One listener instance serves all seven views.
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  /**
   * Only the listeners are removed, so no click reaches the target after unbind; the target's
   * fields keep their views.
   */
  @Override
  public void unbind() {
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
