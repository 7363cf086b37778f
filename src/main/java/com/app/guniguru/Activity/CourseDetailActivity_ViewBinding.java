/*
 * Binds the course detail screen's views into fields of a CourseDetailActivity and wires ten
 * clickable views to listeners that call back into that activity. The constructor looks up each
 * view by resource id in source, casts it to the declared widget type and assigns it to the
 * activity. It also keeps each clickable view in a field of this object so that unbind can reach
 * it later. The constructor must run first and unbind afterward. Unbind only detaches the
 * listeners and leaves the activity's view fields set.
 */
package com.app.guniguru.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pdv.guniguru.R;

/**
 * Holds only the clickable views; display-only views are referenced solely through the activity's
 * fields.
 */
public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Each of these is assigned once in the constructor and cleared of its listener in unbind; for
   * headerCartView, instructorView and playView these fields are the only references this code
   * keeps, since no activity field receives them.
   */
  public final View backView;
  public final View programView;
  public final View addToCartView;
  public final View buyNowView;
  public final View startLearningView;
  public final View shareView;
  public final View wishlistView;
  public final View headerCartView;
  public final View instructorView;
  public final View playView;

  /**
   * Must run on the UI thread. Every id is required: if source lacks one, findRequiredView throws
   * IllegalStateException with the quoted description in its message. castView throws the same way
   * when the found view is not of the given class. Construction therefore either fills every field
   * or stops partway with the earlier fields already set.
   */
  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    // Display-only views all follow one pattern: look up, cast, then assign to the activity field
    // named in the description string; no listener is attached.
    target.img_video_link = Utils.castView(Utils.findRequiredView(source, R.id.img_video_link, "field 'img_video_link'"), R.id.img_video_link, "field 'img_video_link'", AppCompatImageView.class);
    target.img_video_border = Utils.castView(Utils.findRequiredView(source, R.id.img_video_border, "field 'img_video_border'"), R.id.img_video_border, "field 'img_video_border'", AppCompatImageView.class);
    // One local is reused for each clickable view so that, after the cast, the same object can be
    // stored here and given its listener.
    View view;
    // The description names both the field and the click method, so a failure message points to
    // both.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClickBack'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", AppCompatImageView.class);
    // Same object as target.btn_back, kept here so that unbind does not depend on the activity's
    // fields.
    backView = view;
    // Each listener holds the activity, so from here on the view references the activity until
    // unbind clears the listener.
    view.setOnClickListener(new BackClickListener(target));
    target.tv_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
    target.tv_type = Utils.castView(Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'", AppCompatTextView.class);
    target.tv_course = Utils.castView(Utils.findRequiredView(source, R.id.tv_course, "field 'tv_course'"), R.id.tv_course, "field 'tv_course'", AppCompatTextView.class);
    target.tv_rating = Utils.castView(Utils.findRequiredView(source, R.id.tv_rating, "field 'tv_rating'"), R.id.tv_rating, "field 'tv_rating'", AppCompatTextView.class);
    target.tv_by_author = Utils.castView(Utils.findRequiredView(source, R.id.tv_by_author, "field 'tv_by_author'"), R.id.tv_by_author, "field 'tv_by_author'", AppCompatTextView.class);
    target.tv_price = Utils.castView(Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'", AppCompatTextView.class);
    target.tv_mrp_price = Utils.castView(Utils.findRequiredView(source, R.id.tv_mrp_price, "field 'tv_mrp_price'"), R.id.tv_mrp_price, "field 'tv_mrp_price'", AppCompatTextView.class);
    // Clickable views that have a field take four steps: find, cast into the activity field, keep
    // the plain View here, attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_this_program, "field 'tv_get_this_program' and method 'onClickProgram'");
    target.tv_get_this_program = Utils.castView(view, R.id.tv_get_this_program, "field 'tv_get_this_program'", AppCompatTextView.class);
    programView = view;
    view.setOnClickListener(new ProgramClickListener(target));
    target.tv_discount_acess_price = Utils.castView(Utils.findRequiredView(source, R.id.tv_discount_acess_price, "field 'tv_discount_acess_price'"), R.id.tv_discount_acess_price, "field 'tv_discount_acess_price'", AppCompatTextView.class);
    // Add to cart and buy now are separate views with separate listeners, but the base class keeps
    // its debounce state across all its instances, so a click on one right after the other can be
    // ignored.
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'tv_add_cart' and method 'onClickAddToCart'");
    target.tv_add_cart = Utils.castView(view, R.id.tv_add_cart, "field 'tv_add_cart'", AppCompatTextView.class);
    addToCartView = view;
    view.setOnClickListener(new AddToCartClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tv_buy_now' and method 'onClickBuyNow'");
    target.tv_buy_now = Utils.castView(view, R.id.tv_buy_now, "field 'tv_buy_now'", AppCompatTextView.class);
    buyNowView = view;
    view.setOnClickListener(new BuyNowClickListener(target));
    // The description records the method as OnclickStartLearning, the same spelling
    // StartLearningClickListener calls.
    view = Utils.findRequiredView(source, R.id.tv_start_learning, "field 'tv_start_learning' and method 'OnclickStartLearning'");
    target.tv_start_learning = Utils.castView(view, R.id.tv_start_learning, "field 'tv_start_learning'", AppCompatTextView.class);
    startLearningView = view;
    view.setOnClickListener(new StartLearningClickListener(target));
    target.tv_discount_price = Utils.castView(Utils.findRequiredView(source, R.id.tv_discount_price, "field 'tv_discount_price'"), R.id.tv_discount_price, "field 'tv_discount_price'", AppCompatTextView.class);
    target.tv_you_learn = Utils.castView(Utils.findRequiredView(source, R.id.tv_you_learn, "field 'tv_you_learn'"), R.id.tv_you_learn, "field 'tv_you_learn'", AppCompatTextView.class);
    target.tv_section = Utils.castView(Utils.findRequiredView(source, R.id.tv_section, "field 'tv_section'"), R.id.tv_section, "field 'tv_section'", AppCompatTextView.class);
    target.tv_lecture = Utils.castView(Utils.findRequiredView(source, R.id.tv_lecture, "field 'tv_lecture'"), R.id.tv_lecture, "field 'tv_lecture'", AppCompatTextView.class);
    target.tv_duration = Utils.castView(Utils.findRequiredView(source, R.id.tv_duration, "field 'tv_duration'"), R.id.tv_duration, "field 'tv_duration'", AppCompatTextView.class);
    target.tv_requirement = Utils.castView(Utils.findRequiredView(source, R.id.tv_requirement, "field 'tv_requirement'"), R.id.tv_requirement, "field 'tv_requirement'", AppCompatTextView.class);
    target.tv_course_key = Utils.castView(Utils.findRequiredView(source, R.id.tv_course_key, "field 'tv_course_key'"), R.id.tv_course_key, "field 'tv_course_key'", AppCompatTextView.class);
    target.tv_desc = Utils.castView(Utils.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'"), R.id.tv_desc, "field 'tv_desc'", AppCompatTextView.class);
    target.img_instructor = Utils.castView(Utils.findRequiredView(source, R.id.img_instructor, "field 'img_instructor'"), R.id.img_instructor, "field 'img_instructor'", AppCompatImageView.class);
    target.ratingBarCustom = Utils.castView(Utils.findRequiredView(source, R.id.ratingBarCustom, "field 'ratingBarCustom'"), R.id.ratingBarCustom, "field 'ratingBarCustom'", AppCompatRatingBar.class);
    target.tv_instructor_user_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_instructor_user_name, "field 'tv_instructor_user_name'"), R.id.tv_instructor_user_name, "field 'tv_instructor_user_name'", AppCompatTextView.class);
    target.tv_review_instructor = Utils.castView(Utils.findRequiredView(source, R.id.tv_review_instructor, "field 'tv_review_instructor'"), R.id.tv_review_instructor, "field 'tv_review_instructor'", AppCompatTextView.class);
    target.tv_student_instructor = Utils.castView(Utils.findRequiredView(source, R.id.tv_student_instructor, "field 'tv_student_instructor'"), R.id.tv_student_instructor, "field 'tv_student_instructor'", AppCompatTextView.class);
    target.tv_courses_insturctor = Utils.castView(Utils.findRequiredView(source, R.id.tv_courses_insturctor, "field 'tv_courses_insturctor'"), R.id.tv_courses_insturctor, "field 'tv_courses_insturctor'", AppCompatTextView.class);
    target.tv_name_language = Utils.castView(Utils.findRequiredView(source, R.id.tv_name_language, "field 'tv_name_language'"), R.id.tv_name_language, "field 'tv_name_language'", AppCompatTextView.class);
    target.tv_instructor_desc = Utils.castView(Utils.findRequiredView(source, R.id.tv_instructor_desc, "field 'tv_instructor_desc'"), R.id.tv_instructor_desc, "field 'tv_instructor_desc'", AppCompatTextView.class);
    target.tv_level = Utils.castView(Utils.findRequiredView(source, R.id.tv_level, "field 'tv_level'"), R.id.tv_level, "field 'tv_level'", AppCompatTextView.class);
    // layout_addToCart is bound for display only and is a different view from the clickable
    // tv_add_cart above.
    target.layout_addToCart = Utils.castView(Utils.findRequiredView(source, R.id.layout_addToCart, "field 'layout_addToCart'"), R.id.layout_addToCart, "field 'layout_addToCart'", LinearLayout.class);
    target.recycler_type = Utils.castView(Utils.findRequiredView(source, R.id.recycler_type, "field 'recycler_type'"), R.id.recycler_type, "field 'recycler_type'", RecyclerView.class);
    // The id is tv_share but the activity field is named share and typed Button. castView checks
    // the runtime class against Button, so the layout view must be a Button or a subclass of it.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'share' and method 'ShareClick'");
    target.share = Utils.castView(view, R.id.tv_share, "field 'share'", Button.class);
    shareView = view;
    view.setOnClickListener(new ShareClickListener(target));
    // The listener goes on the tv_add_wishlist LinearLayout, while its icon imgWishlistIcon is
    // bound separately just below and gets no listener of its own.
    view = Utils.findRequiredView(source, R.id.tv_add_wishlist, "field 'tv_add_wishlist' and method 'onCLickWishlist'");
    target.tv_add_wishlist = Utils.castView(view, R.id.tv_add_wishlist, "field 'tv_add_wishlist'", LinearLayout.class);
    wishlistView = view;
    view.setOnClickListener(new WishlistClickListener(target));
    target.imgWishlistIcon = Utils.castView(Utils.findRequiredView(source, R.id.imgWishlistIcon, "field 'imgWishlistIcon'"), R.id.imgWishlistIcon, "field 'imgWishlistIcon'", ImageView.class);
    target.layoutFullAccess = Utils.castView(Utils.findRequiredView(source, R.id.layoutFullAccess, "field 'layoutFullAccess'"), R.id.layoutFullAccess, "field 'layoutFullAccess'", LinearLayout.class);
    target.layoutMrp = Utils.castView(Utils.findRequiredView(source, R.id.layoutMrp, "field 'layoutMrp'"), R.id.layoutMrp, "field 'layoutMrp'", LinearLayout.class);
    // The id recycler_Course_detail differs in case from the field recycler_course_detail; the
    // lookup uses the id, so both spellings must stay exactly as written.
    target.recycler_course_detail = Utils.castView(Utils.findRequiredView(source, R.id.recycler_Course_detail, "field 'recycler_course_detail'"), R.id.recycler_Course_detail, "field 'recycler_course_detail'", RecyclerView.class);
    target.recycler_feedback = Utils.castView(Utils.findRequiredView(source, R.id.recycler_feedback, "field 'recycler_feedback'"), R.id.recycler_feedback, "field 'recycler_feedback'", RecyclerView.class);
    target.txt_view_more = Utils.castView(Utils.findRequiredView(source, R.id.txt_view_more, "field 'txt_view_more'"), R.id.txt_view_more, "field 'txt_view_more'", AppCompatTextView.class);
    target.level = Utils.castView(Utils.findRequiredView(source, R.id.level, "field 'level'"), R.id.level, "field 'level'", ImageView.class);
    target.sequential = Utils.castView(Utils.findRequiredView(source, R.id.sequential, "field 'sequential'"), R.id.sequential, "field 'sequential'", ImageView.class);
    target.certificate = Utils.castView(Utils.findRequiredView(source, R.id.certificate, "field 'certificate'"), R.id.certificate, "field 'certificate'", ImageView.class);
    target.txt_card_items = Utils.castView(Utils.findRequiredView(source, R.id.txt_card_items, "field 'txt_card_items'"), R.id.txt_card_items, "field 'txt_card_items'", TextView.class);
    // The last three views have no activity field. The description names only the method, the View
    // is kept only here, and the listener is the sole link to the activity.
    view = Utils.findRequiredView(source, R.id.btn_header_cart, "method 'onClickHeaderCart'");
    headerCartView = view;
    view.setOnClickListener(new HeaderCartClickListener(target));
    view = Utils.findRequiredView(source, R.id.layout_instructor, "method 'onClickInstr'");
    instructorView = view;
    view.setOnClickListener(new InstructorClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_play_video, "method 'onClickPlay'");
    playView = view;
    view.setOnClickListener(new PlayClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Order does not matter here, since each call only replaces one view's listener with null.
    backView.setOnClickListener(null);
    programView.setOnClickListener(null);
    addToCartView.setOnClickListener(null);
    buyNowView.setOnClickListener(null);
    startLearningView.setOnClickListener(null);
    shareView.setOnClickListener(null);
    wishlistView.setOnClickListener(null);
    headerCartView.setOnClickListener(null);
    instructorView.setOnClickListener(null);
    playView.setOnClickListener(null);
  }
}
