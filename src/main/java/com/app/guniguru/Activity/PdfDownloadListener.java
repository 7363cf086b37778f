package com.app.guniguru.Activity;

import android.widget.ProgressBar;
import android.widget.TextView;

import g2.a_2;
import g2.c;
import g2.m_2;

/**
 * Drives a PDFViewActivity.DownloadViewHolder from download events. Each handler casts the event
 * to c and reads the holder from its i field, so every event must carry that holder or the cast
 * throws.
 */
public final class PdfDownloadListener extends m_2 {
    /**
     * On completion the outer activity is told first, then the final so-far and total counts are
     * shown on the bar.
     */
    @Override
    public final void b(a_2 downloadEvent) {
        c downloadProgressEvent = (c) downloadEvent;
        PDFViewActivity.DownloadViewHolder holder = (PDFViewActivity.DownloadViewHolder) downloadProgressEvent.i;
        holder.setMessage("Downloading completed.");
        holder.outer.onDownloadCompleted(downloadEvent);
        TextView textView = holder.detailText;
        if (textView != null) {
            textView.setText(String.format("sofar: %d total: %d", downloadProgressEvent.k(), downloadProgressEvent.l()));
        }
        holder.updateStatus(downloadProgressEvent.a.f.e);
        ProgressBar progressBar = holder.progressBar;
        // Clears the indeterminate mode that g sets when total is -1, so the final max and
        // progress become visible.
        progressBar.setIndeterminate(false);
        progressBar.setMax(downloadProgressEvent.l());
        progressBar.setProgress(downloadProgressEvent.k());
    }

    /**
     * Only the casts run here; a holder of any other type throws ClassCastException.
     */
    @Override
    public final void c(a_2 downloadEvent) {
        ((PDFViewActivity.DownloadViewHolder) ((c) downloadEvent).i).getClass();
    }

    @Override
    public final void d(a_2 downloadEvent, Throwable th) {
        c downloadProgressEvent = (c) downloadEvent;
        PDFViewActivity.DownloadViewHolder holder = (PDFViewActivity.DownloadViewHolder) downloadProgressEvent.i;
        int status = downloadProgressEvent.a.f.e;
        // The message carries the holder id and the exception text. The bar stops spinning but
        // keeps its last progress.
        holder.setMessage(String.format("error %d %s", Integer.valueOf(holder.id), th));
        holder.updateStatus(status);
        holder.progressBar.setIndeterminate(false);
        th.printStackTrace();
    }

    @Override
    public final void e(a_2 downloadEvent) {
        c downloadProgressEvent = (c) downloadEvent;
        PDFViewActivity.DownloadViewHolder holder = (PDFViewActivity.DownloadViewHolder) downloadProgressEvent.i;
        int status = downloadProgressEvent.a.f.e;
        holder.setMessage(String.format("paused %d", Integer.valueOf(holder.id)));
        holder.updateStatus(status);
        holder.progressBar.setIndeterminate(false);
    }

    @Override
    public final void f(a_2 downloadEvent) {
        ((PDFViewActivity.DownloadViewHolder) ((c) downloadEvent).i).getClass();
    }

    @Override
    public final void g(a_2 downloadEvent, int soFar, int total) {
        c downloadProgressEvent = (c) downloadEvent;
        PDFViewActivity.DownloadViewHolder holder = (PDFViewActivity.DownloadViewHolder) downloadProgressEvent.i;
        int status = downloadProgressEvent.a.f.e;
        ProgressBar progressBar = holder.progressBar;
        // a total of -1 means the size is not known yet
        if (total == -1) {
            progressBar.setIndeterminate(true);
        } else {
            progressBar.setMax(total);
            progressBar.setProgress(soFar);
        }
        holder.updateStatus(status);
        TextView textView = holder.detailText;
        if (textView != null) {
            // Shows raw values, so an unknown size appears as total -1.
            textView.setText(String.format("sofar: %d total: %d", Integer.valueOf(soFar), Integer.valueOf(total)));
        }
    }

    @Override
    public final void i(a_2 downloadEvent) {
        PDFViewActivity.DownloadViewHolder holder = (PDFViewActivity.DownloadViewHolder) ((c) downloadEvent).i;
        holder.setMessage(String.format("warn %d", Integer.valueOf(holder.id)));
        holder.progressBar.setIndeterminate(false);
    }
}
