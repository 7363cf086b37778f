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

import com.pdv.guniguru.R;

/**
 * Binds the program tab's views and clicks to target. Four clicked views are kept so unbind can
 * remove their listeners.
 */
public class Tab_MyProgram_ViewBinding implements Unbinder {
  public final View closeView;

  public final View loadMoreView;

  public final View searchView;

  public final View discoverView;

  @UiThread
  public Tab_MyProgram_ViewBinding(final Tab_MyProgram target, View source) {
    View view;
    // recyclerView maps to the rv_program_tab id, as in Tab_Cources.
    target.recyclerView = e.c.a(e.c.b(source, R.id.rv_program_tab, "field 'recyclerView'"), R.id.rv_program_tab, "field 'recyclerView'", RecyclerView.class);
    target.ll_no_program = e.c.a(e.c.b(source, R.id.ll_no_program, "field 'll_no_program'"), R.id.ll_no_program, "field 'll_no_program'", LinearLayout.class);
    target.layout_filterSearch = e.c.a(e.c.b(source, R.id.layout_filterSearch, "field 'layout_filterSearch'"), R.id.layout_filterSearch, "field 'layout_filterSearch'", LinearLayout.class);
    target.search_card = e.c.a(e.c.b(source, R.id.search_card, "field 'search_card'"), R.id.search_card, "field 'search_card'", RelativeLayout.class);
    target.recyclerview_category = e.c.a(e.c.b(source, R.id.recyclerview_category, "field 'recyclerview_category'"), R.id.recyclerview_category, "field 'recyclerview_category'", RecyclerView.class);
    target.recyclerview_subcategory = e.c.a(e.c.b(source, R.id.recyclerview_subcategory, "field 'recyclerview_subcategory'"), R.id.recyclerview_subcategory, "field 'recyclerview_subcategory'", RecyclerView.class);
    target.et_search = e.c.a(e.c.b(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'", AppCompatEditText.class);
    view = e.c.b(source, R.id.img_close, "field 'img_close' and method 'onClickClose'");
    target.img_close = e.c.a(view, R.id.img_close, "field 'img_close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new e.b() {
      @Override
      public void a() {
        target.onClickClose();
      }
    });
    // The id is spelled btnLoadMore, the field btnLoadmore and the handler onclickloadmore. Each
    // name must keep its own spelling.
    view = e.c.b(source, R.id.btnLoadMore, "field 'btnLoadmore' and method 'onclickloadmore'");
    target.btnLoadmore = e.c.a(view, R.id.btnLoadMore, "field 'btnLoadmore'", Button.class);
    loadMoreView = view;
    view.setOnClickListener(new e.b() {
      @Override
      public void a() {
        target.onclickloadmore();
      }
    });
    // Unlike in Tab_Cources, img_search gets only a click handler here and no target field.
    view = e.c.b(source, R.id.img_search, "method 'onClickSearch'");
    searchView = view;
    view.setOnClickListener(new e.b() {
      @Override
      public void a() {
        target.onClickSearch();
      }
    });
    view = e.c.b(source, R.id.tv_discover, "method 'onClickDiscover'");
    discoverView = view;
    view.setOnClickListener(new e.b() {
      @Override
      public void a() {
        target.onClickDiscover();
      }
    });
  }

  /**
   * Removes the four click listeners so the views stop referencing target. The view fields on
   * target stay assigned. Overrides must call this method.
   */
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
