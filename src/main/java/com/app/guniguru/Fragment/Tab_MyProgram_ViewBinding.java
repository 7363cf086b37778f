/*
 * Binds a Tab_MyProgram layout by looking up each required view by id in source, casting it and
 * assigning it to the fragment's fields. It attaches debounced click listeners for close, load
 * more, search and discover. The four clickable views are kept in final fields so that unbind can
 * detach their listeners. img_search and tv_discover are bound only as click sources, with no
 * fragment field. A missing id or a wrong widget type makes construction throw.
 */
package com.app.guniguru.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdv.guniguru.R;

public class Tab_MyProgram_ViewBinding implements Unbinder {
  public final View closeView;

  public final View loadMoreView;

  public final View searchView;

  public final View discoverView;

  /**
   * Assignments run in the order written, so if a later lookup throws, the earlier fields on the
   * target are already set.
   */
  @UiThread
  public Tab_MyProgram_ViewBinding(final Tab_MyProgram target, View source) {
    View view;
    // The recyclerView field is bound to the view with id rv_program_tab, so the field name and
    // the layout id differ.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_program_tab, "field 'recyclerView'"), R.id.rv_program_tab, "field 'recyclerView'", RecyclerView.class);
    target.ll_no_program = Utils.castView(Utils.findRequiredView(source, R.id.ll_no_program, "field 'll_no_program'"), R.id.ll_no_program, "field 'll_no_program'", LinearLayout.class);
    target.layout_filterSearch = Utils.castView(Utils.findRequiredView(source, R.id.layout_filterSearch, "field 'layout_filterSearch'"), R.id.layout_filterSearch, "field 'layout_filterSearch'", LinearLayout.class);
    target.search_card = Utils.castView(Utils.findRequiredView(source, R.id.search_card, "field 'search_card'"), R.id.search_card, "field 'search_card'", RelativeLayout.class);
    target.recyclerview_category = Utils.castView(Utils.findRequiredView(source, R.id.recyclerview_category, "field 'recyclerview_category'"), R.id.recyclerview_category, "field 'recyclerview_category'", RecyclerView.class);
    target.recyclerview_subcategory = Utils.castView(Utils.findRequiredView(source, R.id.recyclerview_subcategory, "field 'recyclerview_subcategory'"), R.id.recyclerview_subcategory, "field 'recyclerview_subcategory'", RecyclerView.class);
    target.et_search = Utils.castView(Utils.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onClickClose'");
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    // The layout id btnLoadMore feeds the field btnLoadmore, whose case differs; the description
    // string uses the field's spelling.
    view = Utils.findRequiredView(source, R.id.btnLoadMore, "field 'btnLoadmore' and method 'onclickloadmore'");
    target.btnLoadmore = Utils.castView(view, R.id.btnLoadMore, "field 'btnLoadmore'", Button.class);
    loadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickloadmore();
      }
    });
    // Unlike Tab_Cources_ViewBinding, img_search is not assigned to any fragment field here; it
    // only receives a click listener.
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onClickSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discover, "method 'onClickDiscover'");
    discoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDiscover();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (closeView != null) {
      closeView.setOnClickListener(null);
    }
    if (loadMoreView != null) {
      loadMoreView.setOnClickListener(null);
    }
    if (searchView != null) {
      searchView.setOnClickListener(null);
    }
    if (discoverView != null) {
      discoverView.setOnClickListener(null);
    }
  }
}
