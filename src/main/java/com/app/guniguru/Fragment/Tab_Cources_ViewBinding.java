/*
 * Binds a Tab_Cources layout. The constructor finds each required view by id, casts it into the
 * matching fragment field, and attaches debounced click listeners that call the fragment's close,
 * search and discover handlers. The three clickable views are kept in final fields so that unbind
 * can detach those listeners, while the target's fields stay assigned afterwards. A missing id or
 * a wrong widget type makes construction throw, leaving the earlier assignments in place.
 */
package com.app.guniguru.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdv.guniguru.R;

public class Tab_Cources_ViewBinding implements Unbinder {
  public final View closeView;

  public final View searchView;

  public final View discoverView;

  @UiThread
  public Tab_Cources_ViewBinding(final Tab_Cources target, View source) {
    View view;
    // The recyclerView field is bound to the view with id rv_program_tab, so the field name and
    // the layout id differ.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_program_tab, "field 'recyclerView'"), R.id.rv_program_tab, "field 'recyclerView'", RecyclerView.class);
    target.recyclerview_category = Utils.castView(Utils.findRequiredView(source, R.id.recyclerview_category, "field 'recyclerview_category'"), R.id.recyclerview_category, "field 'recyclerview_category'", RecyclerView.class);
    target.recyclerview_subcategory = Utils.castView(Utils.findRequiredView(source, R.id.recyclerview_subcategory, "field 'recyclerview_subcategory'"), R.id.recyclerview_subcategory, "field 'recyclerview_subcategory'", RecyclerView.class);
    target.ll_no_program = Utils.castView(Utils.findRequiredView(source, R.id.ll_no_program, "field 'll_no_program'"), R.id.ll_no_program, "field 'll_no_program'", LinearLayout.class);
    target.layout_filterSearch = Utils.castView(Utils.findRequiredView(source, R.id.layout_filterSearch, "field 'layout_filterSearch'"), R.id.layout_filterSearch, "field 'layout_filterSearch'", LinearLayout.class);
    target.et_search = Utils.castView(Utils.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onClickClose'");
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", ImageView.class);
    closeView = view;
    // Debouncing drops repeat clicks that arrive in quick succession, so a double tap runs
    // onClickClose only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'img_search' and method 'onClickSearch'");
    target.img_search = Utils.castView(view, R.id.img_search, "field 'img_search'", AppCompatImageView.class);
    searchView = view;
    // Search clicks go to onClickSearch, separately from the keyboard search action on et_search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    target.search_card = Utils.castView(Utils.findRequiredView(source, R.id.search_card, "field 'search_card'"), R.id.search_card, "field 'search_card'", RelativeLayout.class);
    // tv_discover is a click source only; the fragment has no field for it.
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
    if (searchView != null) {
      searchView.setOnClickListener(null);
    }
    if (discoverView != null) {
      discoverView.setOnClickListener(null);
    }
  }
}
