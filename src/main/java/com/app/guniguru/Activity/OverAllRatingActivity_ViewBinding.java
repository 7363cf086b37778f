/*
 * Binds the overall-rating screen's views to its activity. The constructor looks up a list, a
 * rating bar and three text views by id, casts each into a field of the target, and attaches a
 * debounced back listener to the back image. Every lookup is required, so a layout lacking any of
 * these ids throws IllegalStateException while binding.
 */
package com.app.guniguru.Activity;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pdv.guniguru.R;

import butterknife.internal.Utils;

public class OverAllRatingActivity_ViewBinding implements Unbinder {
    public final View backView;

    @UiThread
    public OverAllRatingActivity_ViewBinding(OverAllRatingActivity target, View source) {
        // Each castView call checks the found view against the given class and throws if it does
        // not match, so the layout types must agree with these classes.
        target.recyclerView = Utils.castView(
                Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id
                        .recyclerView, "field 'recyclerView'", RecyclerView.class);

        target.ratingBarCustom = Utils.castView(
                Utils.findRequiredView(source, R.id.ratingBarCustom, "field 'ratingBarCustom'"), R.id
                        .ratingBarCustom, "field 'ratingBarCustom'", RatingBar.class);

        target.txt_title_name = Utils.castView(
                Utils.findRequiredView(source, R.id.txt_title_name, "field 'txt_title_name'"), R.id
                        .txt_title_name, "field 'txt_title_name'", AppCompatTextView.class);

        target.tv_total = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_total, "field 'tv_total'"), R.id.tv_total,
                "field 'tv_total'", AppCompatTextView.class);

        target.txt_view_more = Utils.castView(
                Utils.findRequiredView(source, R.id.txt_view_more, "field 'txt_view_more'"), R.id
                        .txt_view_more, "field 'txt_view_more'", AppCompatTextView.class);

        // The back view is kept only to carry its listener, and the quoted method name appears
        // only in the missing-view error message.
        backView = Utils.findRequiredView(source, R.id.img_back, "method 'onCLickBack'");
        backView.setOnClickListener(new OverAllRatingBackClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
