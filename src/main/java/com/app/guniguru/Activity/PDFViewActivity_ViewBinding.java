/*
 * Binds the document-viewer screen's views to its activity, where a WebView, a PDFView and a
 * progress area sit side by side. The constructor looks up each required view, casts it into a
 * field of the target, and attaches one debounced listener per action: finish, download, next,
 * previous, zoom in, zoom out and back. Each listener holds the target and calls the matching
 * activity method. Any id missing from the layout, or any view of the wrong class, makes the
 * constructor throw, so it must run after that layout is set.
 */
package com.app.guniguru.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.github.barteksc.pdfviewer.PDFView;
import com.pdv.guniguru.R;

import butterknife.internal.Utils;

public class PDFViewActivity_ViewBinding implements Unbinder {
    /**
     * These fields hold the clicked views so the binding keeps a reference to each view that has a
     * listener attached.
     */
    public final View finishView;
    public final View downloadView;
    public final View nextView;
    public final View zoomInView;
    public final View zoomOutView;
    public final View backView;
    public final View previousView;

    @UiThread
    public PDFViewActivity_ViewBinding(PDFViewActivity target, View source) {
        target.webView = Utils.castView(
                Utils.findRequiredView(source, R.id.webView, "field 'webView'"), R.id
                        .webView, "field 'webView'", WebView.class);

        target.tv_header_title = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_header_title, "field 'tv_header_title'"), R.id
                        .tv_header_title, "field 'tv_header_title'", AppCompatTextView.class);

        // The shared local lets one lookup feed both the target field and the listener, so each
        // clickable view with a field is found only once.
        View view;
        // The description names both the field and the handler method, so the error thrown for a
        // missing btn_finish points to both uses.
        view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btn_finish' and method 'onClickFinish'");
        target.btn_finish = Utils.castView(view, R.id.btn_finish, "field 'btn_finish'",
                AppCompatTextView.class);
        finishView = view;
        finishView.setOnClickListener(new PDFViewFinishClickListener(target));

        view = Utils.findRequiredView(source, R.id.imgDonwload, "field 'imgDonwload' and method 'dowloadfile'");
        // The download control is cast to AppCompatTextView, not an image type, so the layout view
        // with this id must be that class or a subclass.
        target.imgDonwload = Utils.castView(view, R.id.imgDonwload, "field 'imgDonwload'",
                AppCompatTextView.class);
        downloadView = view;
        downloadView.setOnClickListener(new PDFViewDownloadClickListener(target));

        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onCLickNext'");
        target.btn_next = Utils.castView(
                view, R.id.btn_next, "field 'btn_next'", AppCompatTextView.class);
        nextView = view;
        nextView.setOnClickListener(new PDFViewNextClickListener(target));

        view = Utils.findRequiredView(source, R.id.img_zoomIn, "field 'img_zoomIn' and method 'onCLickZoomIn'");
        target.img_zoomIn = Utils.castView(
                view, R.id.img_zoomIn, "field 'img_zoomIn'", ImageView.class);
        zoomInView = view;
        zoomInView.setOnClickListener(new PDFViewZoomInClickListener(target));


        view = Utils.findRequiredView(source, R.id.img_zoomOut, "field 'img_zoomOut' and method 'onCLickZoomOut'");

        target.img_zoomOut = Utils.castView(
                view, R.id.img_zoomOut, "field 'img_zoomOut'", ImageView.class);
        zoomOutView = view;
        zoomOutView.setOnClickListener(new PDFViewZoomOutClickListener(target));

        // The PDFView and layout_bottom are found only after the buttons. Their order has no
        // effect, since each lookup is independent.
        target.pdfView = Utils.castView(
                Utils.findRequiredView(source, R.id.pdfView, "field 'pdfView'"), R.id
                        .pdfView, "field 'pdfView'", PDFView.class);

        target.layout_bottom = Utils.castView(
                Utils.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'"), R.id
                        .layout_bottom, "field 'layout_bottom'", RelativeLayout.class);


        target.progressBar_1 =  Utils.castView(
                Utils.findRequiredView(source, R.id.progressBar_1, "field 'progressBar_1'"), R.id
                        .progressBar_1, "field 'progressBar_1'",ProgressBar.class);

        target.speed_tv_1 =  Utils.castView(
                Utils.findRequiredView(source, R.id.speed_tv_1, "field 'speed_tv_1'"), R.id.speed_tv_1
                , "field 'speed_tv_1'",TextView.class);

        target.detailTv =  Utils.castView(
                Utils.findRequiredView(source, R.id.detailTv, "field 'detailTv'"), R.id.detailTv
                , "field 'detailTv'",TextView.class);


        // Back and previous are bound only for clicks and have no target field, so the activity
        // cannot reach these views through this binding.
        backView = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
        backView.setOnClickListener(new PDFViewBackClickListener(target));

        previousView = Utils.findRequiredView(source, R.id.btn_previous, "method 'onCLickPrevious'");
        previousView.setOnClickListener(new PDFViewPreviousClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
