/*
 * Binds the program-detail screen's views to its activity. The constructor fills the title, course
 * name, three lists, a search field and an empty-state layout into the target. It also attaches
 * debounced listeners for back, clearing and search that call the activity's handlers. All lookups
 * are required, so a layout missing any id, or holding a view of another class, makes binding
 * throw.
 */
package com.app.guniguru.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pdv.guniguru.R;

import butterknife.internal.Utils;

public class ProgramDetailActivity_ViewBinding implements Unbinder {
    /**
     * These fields keep the three clickable views that carry listeners created here.
     */
    public final View backView;
    public final View closeView;
    public final View searchView;

    @UiThread
    public ProgramDetailActivity_ViewBinding(ProgramDetailActivity target, View source) {
        // The back and close images are needed both as fields and as click sources, so each is
        // looked up once into this local and reused for the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClickBack'");
        target.img_back = Utils.castView(
                view, R.id.img_back, "field 'img_back'", ImageView.class);
        backView = view;
        backView.setOnClickListener(new ProgramDetailBackClickListener(target));

        target.txt_title_name = Utils.castView(
                Utils.findRequiredView(source, R.id.txt_title_name, "field 'txt_title_name'"), R.id
                        .txt_title_name, "field 'txt_title_name'", AppCompatTextView.class);

        target.tv_course_name = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_course_name, "field 'tv_course_name'"), R.id
                        .tv_course_name, "field 'tv_course_name'", AppCompatTextView.class);

        target.rv_allcource_Store = Utils.castView(
                Utils.findRequiredView(source, R.id.rv_allcource_Store, "field 'rv_allcource_Store'"), R.id
                        .rv_allcource_Store, "field 'rv_allcource_Store'", RecyclerView.class);

        target.recyclerview_category = Utils.castView(
                Utils.findRequiredView(source, R.id.recyclerview_category, "field 'recyclerview_category'"),
                R.id.recyclerview_category, "field 'recyclerview_category'",
                RecyclerView.class);


        target.et_search = Utils.castView(
                Utils.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id
                        .et_search, "field 'et_search'", AppCompatEditText.class);

        // The close image's description names both its field and onClickClose, so a missing id
        // reports both uses in one error.
        view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onClickClose'");
        target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'",
                ImageView.class);
        closeView = view;
        closeView.setOnClickListener(new ProgramDetailCloseClickListener(target));

        target.recyclerview_subcategory = Utils.castView(
                Utils.findRequiredView(source, R.id.recyclerview_subcategory, "field " +
                                "'recyclerview_subcategory'"), R.id.recyclerview_subcategory,
                "field 'recyclerview_subcategory'", RecyclerView.class);

        target.ll_no_program = Utils.castView(
                Utils.findRequiredView(source, R.id.ll_no_program, "field 'll_no_program'"), R.id
                        .ll_no_program, "field 'll_no_program'", LinearLayout.class);

        // The search container is bound only for its click, with no target field. The typed text
        // lives in the separate et_search field.
        searchView = Utils.findRequiredView(source, R.id.layout_search, "method 'onClickSearch'");
        searchView.setOnClickListener(new ProgramDetailSearchClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
