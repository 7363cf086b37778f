/*
 * Binds an instructor profile screen: each required view is looked up in the source hierarchy,
 * cast to the type its target field expects and stored on the activity. Debounced click listeners
 * then forward taps on follow, share, the five social icons and back to the matching activity
 * methods. Every view that gets a listener is also kept in a final field of this binding. All
 * lookups run once, in order, during construction, so the target's fields are filled before any
 * handler can fire.
 */
package com.app.guniguru.Activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.pdv.guniguru.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

// Looks up the views of InstructorProfileActivity and wires their click handlers.
public class InstructorProfileActivity_ViewBinding implements Unbinder {
  /**
   * Must run on the main thread. A missing id or a view of the wrong class throws here, which
   * leaves every later field unset.
   */
  @UiThread
  public InstructorProfileActivity_ViewBinding(final InstructorProfileActivity target, View source) {
    // Reused for each view that needs both a field and a listener; each listener is attached right
    // after its lookup, before the next lookup overwrites the variable.
    View view;
    // The quoted text only names the field in the error raised when the view is absent or of
    // another type; it plays no part in the lookup.
    target.img_profile = Utils.castView(Utils.findRequiredView(source, R.id.img_profile, "field 'img_profile'"), R.id.img_profile, "field 'img_profile'", ImageView.class);
    target.tv_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
    target.tv_tag = Utils.castView(Utils.findRequiredView(source, R.id.tv_tag, "field 'tv_tag'"), R.id.tv_tag, "field 'tv_tag'", AppCompatTextView.class);
    target.tv_courseEvent = Utils.castView(Utils.findRequiredView(source, R.id.tv_courseEvent, "field 'tv_courseEvent'"), R.id.tv_courseEvent, "field 'tv_courseEvent'", AppCompatTextView.class);
    target.tv_follower = Utils.castView(Utils.findRequiredView(source, R.id.tv_follower, "field 'tv_follower'"), R.id.tv_follower, "field 'tv_follower'", AppCompatTextView.class);
    // The description names both the field and the handler, since this one view fills tv_follow
    // and also triggers onCLickFollow.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onCLickFollow'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", AppCompatTextView.class);
    viewFollow = view;
    // The debouncing listener ignores a click that arrives before the previous click has finished
    // being handled, so rapid taps don't stack follow calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickFollow();
      }
    });
    target.txt_title_name = Utils.castView(Utils.findRequiredView(source, R.id.txt_title_name, "field 'txt_title_name'"), R.id.txt_title_name, "field 'txt_title_name'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onCLickShare'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", AppCompatTextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickShare();
      }
    });
    target.ratingBarCustom = Utils.castView(Utils.findRequiredView(source, R.id.ratingBarCustom, "field 'ratingBarCustom'"), R.id.ratingBarCustom, "field 'ratingBarCustom'", AppCompatRatingBar.class);
    // The id and the field name differ here: the id decides which view is found, and the field
    // name only appears in the error text.
    target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout_Discover, "field 'tabLayout'"), R.id.tab_layout_Discover, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.ViewPager_Discover, "field 'viewPager'"), R.id.ViewPager_Discover, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.imgfacebook, "field 'imgfacebook' and method 'onClickfacebook'");
    target.imgfacebook = Utils.castView(view, R.id.imgfacebook, "field 'imgfacebook'", ImageView.class);
    viewFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickfacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgtwitter, "field 'imgtwitter' and method 'onClicktweeter'");
    target.imgtwitter = Utils.castView(view, R.id.imgtwitter, "field 'imgtwitter'", ImageView.class);
    viewTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicktweeter();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgyoutube, "field 'imgyoutube' and method 'onClickYoutube'");
    target.imgyoutube = Utils.castView(view, R.id.imgyoutube, "field 'imgyoutube'", ImageView.class);
    viewYoutube = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYoutube();
      }
    });
    view = Utils.findRequiredView(source, R.id.imginstagram, "field 'imginstagram' and method 'onClickInstagram'");
    target.imginstagram = Utils.castView(view, R.id.imginstagram, "field 'imginstagram'", ImageView.class);
    viewInstagram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInstagram();
      }
    });
    view = Utils.findRequiredView(source, R.id.imglinkIn, "field 'imglinkIn' and method 'onClickLinkedIN'");
    target.imglinkIn = Utils.castView(view, R.id.imglinkIn, "field 'imglinkIn'", ImageView.class);
    viewLinkedIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLinkedIN();
      }
    });
    // The back image has no field on the target, so it is found only to carry the onCLickBack
    // listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onCLickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickBack();
      }
    });
  }
  @Override
  public void unbind() {
  }
  /**
   * Each of these eight final fields holds a view that received a click listener in the
   * constructor, and each is assigned exactly once there, as final requires.
   */
  public final View viewBack;
  public final View viewFacebook;
  public final View viewInstagram;
  public final View viewTwitter;
  public final View viewLinkedIn;
  public final View viewYoutube;
  public final View viewFollow;
  public final View viewShare;
}
