/*
 * Looks up the main screen's views by resource id inside a given root view, stores each one in a
 * field of the MainActivity target, and attaches click handlers that call the target's methods.
 * The constructor does all the work in one pass on the UI thread. Every lookup is required, so a
 * missing id or a view of the wrong class stops the pass with an exception, and fields set before
 * that point stay assigned. The eight public View fields keep the clickable views so that unbind
 * can later detach their listeners without going through the target.
 */
package com.app.guniguru.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.pdv.guniguru.R;

/**
 * Implements Butter Knife's Unbinder, so whoever holds this binding can release the click wiring
 * with one call once the views are no longer in use.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Each of these eight fields is the same view object that was cast into one of the target's
   * fields and given a listener. It is held here so unbind can clear that listener through this
   * object alone.
   */
  public final View headerCartView;
  public final View clearDateView;
  public final View headerFilterView;
  public final View closeFilterMenuView;
  public final View saveFilterView;
  public final View fromDateView;
  public final View toDateView;
  public final View topContainerFilterView;

  /**
   * Must run on the main thread because it reads and modifies views. Every id is searched for
   * under source, and the description string passed with it, e.g. "field 'toolbar'", is the text
   * the exception carries when that view is missing or has another class.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // Scratch variable reused for each view that needs both a target field and a listener, so the
    // view is found once, then cast and wired.
    View view;
    // findRequiredView fails if drawerLayout is absent under source; castView then checks that it
    // is a DrawerLayout before the assignment.
    target.drawerLayout = Utils.castView(Utils.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'"), R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    // The id is toolbar_custom while the field is toolbar, so the description names the field
    // rather than the id.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_custom, "field 'toolbar'"), R.id.toolbar_custom, "field 'toolbar'", Toolbar.class);
    target.img_hamburger = Utils.castView(Utils.findRequiredView(source, R.id.img_hamburger, "field 'img_hamburger'"), R.id.img_hamburger, "field 'img_hamburger'", ImageView.class);
    // The description lists both the field and onClickCart, so an error for this id shows every
    // binding that depends on it.
    view = Utils.findRequiredView(source, R.id.btn_header_cart, "field 'btn_header_cart' and method 'onClickCart'");
    target.btn_header_cart = Utils.castView(view, R.id.btn_header_cart, "field 'btn_header_cart'", ImageView.class);
    headerCartView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap calls onClickCart once. The anonymous class captures target, which
    // keeps the activity reachable from this view until unbind clears it.
    headerCartView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCart();
      }
    });
    // The id is used as it stands; the one view found here becomes the img_close_datepicekr field
    // and routes taps to onclickClearDate.
    view = Utils.findRequiredView(source, R.id.img_close_datepicekr, "field 'img_close_datepicekr' and method 'onclickClearDate'");
    target.img_close_datepicekr = Utils.castView(view, R.id.img_close_datepicekr, "field 'img_close_datepicekr'", ImageView.class);
    clearDateView = view;
    clearDateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickClearDate();
      }
    });
    // Taps on this view call onFitlerClick on the target, with the method name exactly as spelled
    // there.
    view = Utils.findRequiredView(source, R.id.btn_header_filter, "field 'btn_header_filter' and method 'onFitlerClick'");
    target.btn_header_filter = Utils.castView(view, R.id.btn_header_filter, "field 'btn_header_filter'", ImageView.class);
    headerFilterView = view;
    headerFilterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFitlerClick();
      }
    });
    // btn_header_delete gets no listener in this class, so any click handling for it is left to
    // the target.
    target.btn_header_delete = Utils.castView(Utils.findRequiredView(source, R.id.btn_header_delete, "field 'btn_header_delete'"), R.id.btn_header_delete, "field 'btn_header_delete'", ImageView.class);
    target.lnrMyStoreFilter = Utils.castView(Utils.findRequiredView(source, R.id.lnrMyStoreFilter, "field 'lnrMyStoreFilter'"), R.id.lnrMyStoreFilter, "field 'lnrMyStoreFilter'", RelativeLayout.class);
    target.rlDrawerClose = Utils.castView(Utils.findRequiredView(source, R.id.rlDrawerClose, "field 'rlDrawerClose'"), R.id.rlDrawerClose, "field 'rlDrawerClose'", RelativeLayout.class);
    target.rvDrawerMenu = Utils.castView(Utils.findRequiredView(source, R.id.rvDrawerMenu, "field 'rvDrawerMenu'"), R.id.rvDrawerMenu, "field 'rvDrawerMenu'", RecyclerView.class);
    target.tv_version = Utils.castView(Utils.findRequiredView(source, R.id.tv_version, "field 'tv_version'"), R.id.tv_version, "field 'tv_version'", AppCompatTextView.class);
    target.frame_container = Utils.castView(Utils.findRequiredView(source, R.id.frame_container, "field 'frame_container'"), R.id.frame_container, "field 'frame_container'", FrameLayout.class);
    target.tv_header_username = Utils.castView(Utils.findRequiredView(source, R.id.tv_header_username, "field 'tv_header_username'"), R.id.tv_header_username, "field 'tv_header_username'", AppCompatTextView.class);
    target.tv_header_mailId = Utils.castView(Utils.findRequiredView(source, R.id.tv_header_mailId, "field 'tv_header_mailId'"), R.id.tv_header_mailId, "field 'tv_header_mailId'", AppCompatTextView.class);
    // ImgCloseFilterMenu is stored as an ImageView, and its taps call closeSideMenu.
    view = Utils.findRequiredView(source, R.id.ImgCloseFilterMenu, "field 'ImgCloseFilterMenu' and method 'closeSideMenu'");
    target.ImgCloseFilterMenu = Utils.castView(view, R.id.ImgCloseFilterMenu, "field 'ImgCloseFilterMenu'", ImageView.class);
    closeFilterMenuView = view;
    closeFilterMenuView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeSideMenu();
      }
    });
    // This listener is attached before the checkboxes below are assigned. No click can be
    // dispatched until this constructor has returned on the UI thread, so every checkbox field is
    // set before filteredaction can run.
    view = Utils.findRequiredView(source, R.id.btnSaveFilter, "field 'btnSaveFilter' and method 'filteredaction'");
    target.btnSaveFilter = Utils.castView(view, R.id.btnSaveFilter, "field 'btnSaveFilter'", Button.class);
    saveFilterView = view;
    saveFilterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filteredaction();
      }
    });
    // These fifteen checkboxes are bound without listeners, so their checked state is left for the
    // target to read or watch.
    target.chk_level_beginer = Utils.castView(Utils.findRequiredView(source, R.id.chk_level_beginer, "field 'chk_level_beginer'"), R.id.chk_level_beginer, "field 'chk_level_beginer'", CheckBox.class);
    target.chk_level_intermediate = Utils.castView(Utils.findRequiredView(source, R.id.chk_level_intermediate, "field 'chk_level_intermediate'"), R.id.chk_level_intermediate, "field 'chk_level_intermediate'", CheckBox.class);
    target.chk_level_advanced = Utils.castView(Utils.findRequiredView(source, R.id.chk_level_advanced, "field 'chk_level_advanced'"), R.id.chk_level_advanced, "field 'chk_level_advanced'", CheckBox.class);
    target.chk_price_freecourse = Utils.castView(Utils.findRequiredView(source, R.id.chk_price_freecourse, "field 'chk_price_freecourse'"), R.id.chk_price_freecourse, "field 'chk_price_freecourse'", CheckBox.class);
    target.chk_price_paidcourse = Utils.castView(Utils.findRequiredView(source, R.id.chk_price_paidcourse, "field 'chk_price_paidcourse'"), R.id.chk_price_paidcourse, "field 'chk_price_paidcourse'", CheckBox.class);
    target.chk_certificate_no = Utils.castView(Utils.findRequiredView(source, R.id.chk_certificate_no, "field 'chk_certificate_no'"), R.id.chk_certificate_no, "field 'chk_certificate_no'", CheckBox.class);
    target.chk_certificate_yes = Utils.castView(Utils.findRequiredView(source, R.id.chk_certificate_yes, "field 'chk_certificate_yes'"), R.id.chk_certificate_yes, "field 'chk_certificate_yes'", CheckBox.class);
    target.chk_rating_4_5_up = Utils.castView(Utils.findRequiredView(source, R.id.chk_rating_4_5_up, "field 'chk_rating_4_5_up'"), R.id.chk_rating_4_5_up, "field 'chk_rating_4_5_up'", CheckBox.class);
    target.chk_rating_4_up = Utils.castView(Utils.findRequiredView(source, R.id.chk_rating_4_up, "field 'chk_rating_4_up'"), R.id.chk_rating_4_up, "field 'chk_rating_4_up'", CheckBox.class);
    target.chk_rating_3_up = Utils.castView(Utils.findRequiredView(source, R.id.chk_rating_3_up, "field 'chk_rating_3_up'"), R.id.chk_rating_3_up, "field 'chk_rating_3_up'", CheckBox.class);
    target.chk_rating_2_up = Utils.castView(Utils.findRequiredView(source, R.id.chk_rating_2_up, "field 'chk_rating_2_up'"), R.id.chk_rating_2_up, "field 'chk_rating_2_up'", CheckBox.class);
    target.chk_video_duration_0_2 = Utils.castView(Utils.findRequiredView(source, R.id.chk_video_duration_0_2, "field 'chk_video_duration_0_2'"), R.id.chk_video_duration_0_2, "field 'chk_video_duration_0_2'", CheckBox.class);
    target.chk_video_duration_3_6 = Utils.castView(Utils.findRequiredView(source, R.id.chk_video_duration_3_6, "field 'chk_video_duration_3_6'"), R.id.chk_video_duration_3_6, "field 'chk_video_duration_3_6'", CheckBox.class);
    target.chk_video_duration_7_16 = Utils.castView(Utils.findRequiredView(source, R.id.chk_video_duration_7_16, "field 'chk_video_duration_7_16'"), R.id.chk_video_duration_7_16, "field 'chk_video_duration_7_16'", CheckBox.class);
    target.chk_video_duration_17_up = Utils.castView(Utils.findRequiredView(source, R.id.chk_video_duration_17_up, "field 'chk_video_duration_17_up'"), R.id.chk_video_duration_17_up, "field 'chk_video_duration_17_up'", CheckBox.class);
    // The field rvLangugaelist maps to the id rv_langauge; the two names differ, so search by the
    // id when changing the layout.
    target.rvLangugaelist = Utils.castView(Utils.findRequiredView(source, R.id.rv_langauge, "field 'rvLangugaelist'"), R.id.rv_langauge, "field 'rvLangugaelist'", RecyclerView.class);
    // The id tv_from_date fills the field txtFromDate, and tapping it calls clickedFromdate.
    view = Utils.findRequiredView(source, R.id.tv_from_date, "field 'txtFromDate' and method 'clickedFromdate'");
    target.txtFromDate = Utils.castView(view, R.id.tv_from_date, "field 'txtFromDate'", AppCompatTextView.class);
    fromDateView = view;
    fromDateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickedFromdate();
      }
    });
    // Same pattern for the end date: tv_todate fills txtTodate and routes taps to clickedToDate.
    view = Utils.findRequiredView(source, R.id.tv_todate, "field 'txtTodate' and method 'clickedToDate'");
    target.txtTodate = Utils.castView(view, R.id.tv_todate, "field 'txtTodate'", AppCompatTextView.class);
    toDateView = view;
    toDateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickedToDate();
      }
    });
    // topContainerFilter is both stored as a RelativeLayout and made clickable, so taps on that
    // container call onclickCover.
    view = Utils.findRequiredView(source, R.id.topContainerFilter, "field 'topContainerFilter' and method 'onclickCover'");
    target.topContainerFilter = Utils.castView(view, R.id.topContainerFilter, "field 'topContainerFilter'", RelativeLayout.class);
    topContainerFilterView = view;
    topContainerFilterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickCover();
      }
    });
    // This is the last lookup and has no listener. If the id is missing, the exception comes after
    // all eight listeners above are already attached.
    target.txt_card_items = Utils.castView(Utils.findRequiredView(source, R.id.txt_card_items, "field 'txt_card_items'"), R.id.txt_card_items, "field 'txt_card_items'", TextView.class);
  }

  /**
   * Clears the click listeners set above, so these views no longer call into the target.
   */
  @Override
  public void unbind() {
    // Only listeners are cleared; the target's view fields still point at their views. Because
    // nothing here is reset, a second call simply sets null again.
    headerCartView.setOnClickListener(null);
    clearDateView.setOnClickListener(null);
    headerFilterView.setOnClickListener(null);
    closeFilterMenuView.setOnClickListener(null);
    saveFilterView.setOnClickListener(null);
    fromDateView.setOnClickListener(null);
    toDateView.setOnClickListener(null);
    topContainerFilterView.setOnClickListener(null);
  }
}
