/*
 * Binds the order-history screen's views to its activity. The constructor finds each required view
 * in the inflated layout, casts it into a field of the target, and gives the explore and back
 * views debounced listeners that call back into the activity. Bind only after the layout with
 * every id is in place, because each lookup throws if its id is absent.
 */
package com.app.guniguru.Activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pdv.guniguru.R;

import butterknife.internal.Utils;

public class OrderHistoryActivity_ViewBinding implements Unbinder {
    public final View exploreNowView;
    public final View backView;

    @UiThread
    public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target, View source) {
        // findRequiredView throws IllegalStateException when the id is missing, and the quoted
        // string is used only in that message. castView throws the same way when the found view is
        // not a RecyclerView.
        target.rv_Order_program = Utils.castView(Utils.findRequiredView(source, R.id.rv_Order_program,
            "field 'rv_Order_program'"), R.id.rv_Order_program, "field 'rv_Order_program'",
            RecyclerView.class);


        target.txt_title_name = Utils.castView(
                Utils.findRequiredView(source, R.id.txt_title_name, "field 'txt_title_name'"), R.id
                        .txt_title_name, "field 'txt_title_name'", AppCompatTextView.class);

        target.ll_no_order = Utils.castView(
                Utils.findRequiredView(source, R.id.ll_no_order, "field 'll_no_order'"), R.id
                        .ll_no_order, "field 'll_no_order'", LinearLayout.class);

        // The explore and back views get listeners but no target field, so this binding object is
        // the only holder of them.
        exploreNowView = Utils.findRequiredView(source, R.id.tv_exploreNow, "method 'OnClickExplore'");
        exploreNowView.setOnClickListener(new OrderHistoryExploreClickListener(target));
        backView = Utils.findRequiredView(source, R.id.img_back, "method 'onClickBack'");
        backView.setOnClickListener(new OrderHistoryBackClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
