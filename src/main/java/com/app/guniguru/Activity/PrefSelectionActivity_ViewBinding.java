/*
 * Binds the preference-selection screen's views to its activity. The constructor fills the list
 * and remaining-count fields and gives the skip and next views debounced listeners. Each required
 * lookup throws if its id is absent from the layout.
 */
package com.app.guniguru.Activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pdv.guniguru.R;

public class PrefSelectionActivity_ViewBinding implements Unbinder {
    public final View skipView;
    public final View nextView;

    @UiThread
    public PrefSelectionActivity_ViewBinding(PrefSelectionActivity target, View source) {
        target.recyclerViewTrainers = Utils.castView(
                Utils.findRequiredView(source, R.id.recyclerViewTrainers, "field 'recyclerViewTrainers'"),
                R.id.recyclerViewTrainers, "field 'recyclerViewTrainers'", RecyclerView.class);

        target.txtRemainCount = Utils.castView(
                Utils.findRequiredView(source, R.id.txtRemainCount, "field 'txtRemainCount'"),
                R.id.txtRemainCount, "field 'txtRemainCount'", AppCompatTextView.class);

        skipView = Utils.findRequiredView(source, R.id.tv_skip, "method 'onClickSkip'");
        skipView.setOnClickListener(new PrefSelectionSkipClickListener(target));
        // The next view's listener calls callapi, not a method named after the click, so the tap
        // triggers that activity method directly.
        nextView = Utils.findRequiredView(source, R.id.txt_next_prefselect, "method 'callapi'");
        nextView.setOnClickListener(new PrefSelectionNextClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
