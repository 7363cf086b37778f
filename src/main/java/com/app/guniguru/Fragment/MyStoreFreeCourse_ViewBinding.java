/*
 * Binds a MyStoreFreeCourse's view fields from an inflated layout and routes clicks on the search
 * layout and the close image to its onClickSearch and onClickClose through debouncing listeners.
 * The constructor runs on the UI thread once the layout exists. unbind later clears both listeners
 * and sets every field it bound on the target back to null.
 */
package com.app.guniguru.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pdv.guniguru.R;

public class MyStoreFreeCourse_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the listener on the same view the constructor attached it to.
   */
  public final View layoutSearchView;
  public final View imgCloseView;
  /**
   * Held only so unbind can null the target's fields.
   */
  private final MyStoreFreeCourse target;

  @UiThread
  public MyStoreFreeCourse_ViewBinding(final MyStoreFreeCourse target, View source) {
    this.target = target;
    // Each lookup fails with its description text if the id is missing from the layout or the view
    // is not of the requested class, so a layout change that drops one of these ids breaks binding
    // at once.
    target.rv_allcource_Store = Utils.castView(Utils.findRequiredView(source, R.id.rv_allcource_Store, "field 'rv_allcource_Store'"), R.id.rv_allcource_Store, "field 'rv_allcource_Store'", RecyclerView.class);
    target.layout_filterSearch = Utils.castView(Utils.findRequiredView(source, R.id.layout_filterSearch, "field 'layout_filterSearch'"), R.id.layout_filterSearch, "field 'layout_filterSearch'", LinearLayout.class);
    target.rv_popularCourse_Store = Utils.castView(Utils.findRequiredView(source, R.id.rv_popularCourse_Store, "field 'rv_popularCourse_Store'"), R.id.rv_popularCourse_Store, "field 'rv_popularCourse_Store'", RecyclerView.class);
    target.tv_popular_course = Utils.castView(Utils.findRequiredView(source, R.id.tv_popular_course, "field 'tv_popular_course'"), R.id.tv_popular_course, "field 'tv_popular_course'", AppCompatTextView.class);
    target.ll_bottom_popular = Utils.castView(Utils.findRequiredView(source, R.id.ll_bottom_popular, "field 'll_bottom_popular'"), R.id.ll_bottom_popular, "field 'll_bottom_popular'", LinearLayout.class);
    target.tv_loadMore = Utils.castView(Utils.findRequiredView(source, R.id.tv_loadMore, "field 'tv_loadMore'"), R.id.tv_loadMore, "field 'tv_loadMore'", AppCompatTextView.class);
    target.et_search = Utils.castView(Utils.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'", AppCompatEditText.class);
    View view;
    // The search layout is looked up once and reused for the field, the saved reference and the
    // listener, so all three refer to the same view.
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layout_search' and method 'onClickSearch'");
    target.layout_search = Utils.castView(view, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    layoutSearchView = view;
    // The listener holds the target, which stays reachable from this view until unbind clears the
    // listener.
    view.setOnClickListener(new FreeCourseSearchClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onClickClose'");
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new FreeCourseCloseClickListener(target));
    // The remaining lookups are independent of the click wiring above, so their order among
    // themselves has no effect.
    target.swipeRefresh = Utils.castView(Utils.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'"), R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.ll_no_program = Utils.castView(Utils.findRequiredView(source, R.id.ll_no_program, "field 'll_no_program'"), R.id.ll_no_program, "field 'll_no_program'", LinearLayout.class);
    target.recyclerview_category = Utils.castView(Utils.findRequiredView(source, R.id.recyclerview_category, "field 'recyclerview_category'"), R.id.recyclerview_category, "field 'recyclerview_category'", RecyclerView.class);
    target.recyclerview_subcategory = Utils.castView(Utils.findRequiredView(source, R.id.recyclerview_subcategory, "field 'recyclerview_subcategory'"), R.id.recyclerview_subcategory, "field 'recyclerview_subcategory'", RecyclerView.class);
    target.lnr_list_container = Utils.castView(Utils.findRequiredView(source, R.id.lnr_list_container, "field 'lnr_list_container'"), R.id.lnr_list_container, "field 'lnr_list_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Detaches the click listeners attached above.
    layoutSearchView.setOnClickListener(null);
    imgCloseView.setOnClickListener(null);

    // After these assignments any code in the target that reads these fields gets null, so it must
    // not touch them once unbind has run.
    target.rv_allcource_Store = null;
    target.layout_filterSearch = null;
    target.rv_popularCourse_Store = null;
    target.tv_popular_course = null;
    target.ll_bottom_popular = null;
    target.tv_loadMore = null;
    target.et_search = null;
    target.layout_search = null;
    target.img_close = null;
    target.swipeRefresh = null;
    target.ll_no_program = null;
    target.recyclerview_category = null;
    target.recyclerview_subcategory = null;
    target.lnr_list_container = null;
  }
}
