/*
 * Connects an EbookFragment to its inflated layout by resolving nine views under root into target
 * fields. Three of them get click listeners: img_close calls onClickClose, img_search calls
 * onClickSearchtext and layout_search calls onClickSearch. Each clickable view is also kept in a
 * final field here because unbind needs it to detach the listener. The target fields are left set.
 */
package com.app.guniguru.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.pdv.guniguru.R;

import butterknife.internal.Utils;

public class EbookFragment_ViewBinding implements Unbinder {
  @UiThread
  public EbookFragment_ViewBinding(EbookFragment target, View root) {
    // Each lookup throws an IllegalStateException naming the field if root lacks the id or the
    // view is of another type, so the layout must contain every id used below.
    target.recyclerview_category = Utils.castView(Utils.findRequiredView(root, R.id.recyclerview_category, "field 'recyclerview_category'"), R.id.recyclerview_category, "field 'recyclerview_category'", RecyclerView.class);
    target.recyclerview_subcategory = Utils.castView(Utils.findRequiredView(root, R.id.recyclerview_subcategory, "field 'recyclerview_subcategory'"), R.id.recyclerview_subcategory, "field 'recyclerview_subcategory'", RecyclerView.class);
    target.et_search = Utils.castView(Utils.findRequiredView(root, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'", AppCompatEditText.class);
    // The description names both the field and the method, so a missing view reports that the
    // click handler could not be bound either.
    View _img_close = Utils.findRequiredView(root, R.id.img_close, "field 'img_close' and method 'onClickClose'");
    target.img_close = Utils.castView(_img_close, R.id.img_close, "field 'img_close'", ImageView.class);
    this.imgCloseView = _img_close;
    _img_close.setOnClickListener(new EbookCloseClickListener(target));
    // The search icon and the search layout go to different handlers, onClickSearchtext and
    // onClickSearch, so they are not interchangeable.
    View _img_search = Utils.findRequiredView(root, R.id.img_search, "field 'img_search' and method 'onClickSearchtext'");
    target.img_search = Utils.castView(_img_search, R.id.img_search, "field 'img_search'", AppCompatImageView.class);
    this.imgSearchView = _img_search;
    _img_search.setOnClickListener(new EbookSearchTextClickListener(target));
    View _layout_search = Utils.findRequiredView(root, R.id.layout_search, "field 'layout_search' and method 'onClickSearch'");
    target.layout_search = Utils.castView(_layout_search, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    this.layoutSearchView = _layout_search;
    _layout_search.setOnClickListener(new EbookSearchClickListener(target));
    target.swipeRefresh = Utils.castView(Utils.findRequiredView(root, R.id.swipeRefresh, "field 'swipeRefresh'"), R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.ll_no_program = Utils.castView(Utils.findRequiredView(root, R.id.ll_no_program, "field 'll_no_program'"), R.id.ll_no_program, "field 'll_no_program'", LinearLayout.class);
    // The field exploreEbook is filled from the id tv_exploreEbook; field names and ids need not
    // match.
    target.exploreEbook = Utils.castView(Utils.findRequiredView(root, R.id.tv_exploreEbook, "field 'exploreEbook'"), R.id.tv_exploreEbook, "field 'exploreEbook'", AppCompatTextView.class);
  }

  public final View imgCloseView;
  public final View imgSearchView;
  public final View layoutSearchView;

  @Override
  public void unbind() {
    // Detaches the click listeners attached above.
    imgCloseView.setOnClickListener(null);
    // These are the same view objects that received listeners in the constructor, so no lookup is
    // needed here.
    imgSearchView.setOnClickListener(null);
    layoutSearchView.setOnClickListener(null);
  }
}
