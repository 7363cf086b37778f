/*
 * Binds a MyEbookFragment to its layout by looking up six views under root and casting them into
 * target fields. Three of them get click listeners: img_close calls onClickClose, img_search calls
 * onClickSearchtext and tv_exploreEbook calls onClickExploreEbook. Those three views are also kept
 * in final fields because unbind needs them to detach the listeners. unbind does not clear the
 * target fields.
 */
package com.app.guniguru.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.pdv.guniguru.R;

import butterknife.internal.Utils;

public class MyEbookFragment_ViewBinding implements Unbinder {
  @UiThread
  public MyEbookFragment_ViewBinding(MyEbookFragment target, View root) {
    // Every lookup throws an IllegalStateException naming the field if the id is missing or the
    // view has another type, so a later failing id leaves the earlier fields already set.
    target.et_search = Utils.castView(Utils.findRequiredView(root, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'", AppCompatEditText.class);
    View _img_close = Utils.findRequiredView(root, R.id.img_close, "field 'img_close' and method 'onClickClose'");
    target.img_close = Utils.castView(_img_close, R.id.img_close, "field 'img_close'", ImageView.class);
    this.imgCloseView = _img_close;
    _img_close.setOnClickListener(new MyEbookCloseClickListener(target));
    View _img_search = Utils.findRequiredView(root, R.id.img_search, "field 'img_search' and method 'onClickSearchtext'");
    target.img_search = Utils.castView(_img_search, R.id.img_search, "field 'img_search'", AppCompatImageView.class);
    this.imgSearchView = _img_search;
    _img_search.setOnClickListener(new MyEbookSearchTextClickListener(target));
    target.ll_no_program = Utils.castView(Utils.findRequiredView(root, R.id.ll_no_program, "field 'll_no_program'"), R.id.ll_no_program, "field 'll_no_program'", LinearLayout.class);
    // The field exploreEbook comes from id tv_exploreEbook, and unlike in
    // EbookFragment_ViewBinding, this view is clickable here.
    View _exploreEbook = Utils.findRequiredView(root, R.id.tv_exploreEbook, "field 'exploreEbook' and method 'onClickExploreEbook'");
    target.exploreEbook = Utils.castView(_exploreEbook, R.id.tv_exploreEbook, "field 'exploreEbook'", AppCompatTextView.class);
    this.exploreEbookView = _exploreEbook;
    _exploreEbook.setOnClickListener(new MyEbookExploreClickListener(target));
    target.swipeRefresh = Utils.castView(Utils.findRequiredView(root, R.id.swipeRefresh, "field 'swipeRefresh'"), R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  public final View imgCloseView;
  public final View imgSearchView;
  public final View exploreEbookView;

  @Override
  public void unbind() {
    // Detaches the click listeners attached above.
    imgCloseView.setOnClickListener(null);
    imgSearchView.setOnClickListener(null);
    exploreEbookView.setOnClickListener(null);
  }
}
