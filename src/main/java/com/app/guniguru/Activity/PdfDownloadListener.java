/*
 * Turns FileDownloader callbacks into updates on the PDFViewActivity view holder: message text,
 * status, progress bar and an optional byte label. Completion also passes the task to the holder's
 * outer activity through onDownloadCompleted. The pending and started handlers only cast the tag,
 * so they change nothing on screen but still throw for a wrong tag.
 */
package com.app.guniguru.Activity;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * Drives a PDFViewActivity.DownloadViewHolder from download events. Each handler reads the holder
 * from the task's tag, so every task must carry that holder or the cast throws.
 */
public final class PdfDownloadListener extends FileDownloadListener {
    @Override
    public final void completed(BaseDownloadTask downloadEvent) {
        BaseDownloadTask downloadProgressEvent = downloadEvent;
        PDFViewActivity.DownloadViewHolder holder = (PDFViewActivity.DownloadViewHolder) downloadProgressEvent.getTag();
        holder.setMessage("Downloading completed.");
        // onDownloadCompleted runs before the label, status and bar are updated, so during that
        // call the bar still shows the last progress values.
        holder.outer.onDownloadCompleted(downloadEvent);
        // detailText may be null and is checked. progressBar is used without a check, so every
        // holder needs one.
        TextView textView = holder.detailText;
        if (textView != null) {
            textView.setText(String.format("sofar: %d total: %d", downloadProgressEvent.getSmallFileSoFarBytes(), downloadProgressEvent.getSmallFileTotalBytes()));
        }
        holder.updateStatus(downloadProgressEvent.getStatus());
        ProgressBar progressBar = holder.progressBar;
        // Clears the indeterminate mode that progress sets when total is -1, so the final max and
        // progress become visible.
        progressBar.setIndeterminate(false);
        // The final int byte counts fill the bar. For example, a total of 1048576 with 524288 so
        // far leaves it half full.
        progressBar.setMax(downloadProgressEvent.getSmallFileTotalBytes());
        progressBar.setProgress(downloadProgressEvent.getSmallFileSoFarBytes());
    }

    @Override
    public final void pending(BaseDownloadTask downloadEvent, int soFarBytes, int totalBytes) {
        ((PDFViewActivity.DownloadViewHolder) downloadEvent.getTag()).getClass();
    }

    @Override
    public final void error(BaseDownloadTask downloadEvent, Throwable th) {
        BaseDownloadTask downloadProgressEvent = downloadEvent;
        PDFViewActivity.DownloadViewHolder holder = (PDFViewActivity.DownloadViewHolder) downloadProgressEvent.getTag();
        int status = downloadProgressEvent.getStatus();
        // The message joins the holder id with the throwable's text, so id 3 gives "error 3"
        // followed by the exception description.
        holder.setMessage(String.format("error %d %s", Integer.valueOf(holder.id), th));
        holder.updateStatus(status);
        // Leaving indeterminate mode stops a bar that was spinning for an unknown size. Its max
        // and progress keep their last values.
        holder.progressBar.setIndeterminate(false);
        th.printStackTrace();
    }

    @Override
    public final void paused(BaseDownloadTask downloadEvent, int soFarBytes, int totalBytes) {
        BaseDownloadTask downloadProgressEvent = downloadEvent;
        PDFViewActivity.DownloadViewHolder holder = (PDFViewActivity.DownloadViewHolder) downloadProgressEvent.getTag();
        int status = downloadProgressEvent.getStatus();
        holder.setMessage(String.format("paused %d", Integer.valueOf(holder.id)));
        holder.updateStatus(status);
        holder.progressBar.setIndeterminate(false);
    }

    @Override
    public final void started(BaseDownloadTask downloadEvent) {
        ((PDFViewActivity.DownloadViewHolder) downloadEvent.getTag()).getClass();
    }

    @Override
    public final void progress(BaseDownloadTask downloadEvent, int soFar, int total) {
        BaseDownloadTask downloadProgressEvent = downloadEvent;
        PDFViewActivity.DownloadViewHolder holder = (PDFViewActivity.DownloadViewHolder) downloadProgressEvent.getTag();
        int status = downloadProgressEvent.getStatus();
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
            // For an unknown size the label shows "total: -1" while the bar spins.
            textView.setText(String.format("sofar: %d total: %d", Integer.valueOf(soFar), Integer.valueOf(total)));
        }
    }

    @Override
    public final void warn(BaseDownloadTask downloadEvent) {
        // warn does not touch status or progress. It only writes the id and leaves indeterminate
        // mode.
        PDFViewActivity.DownloadViewHolder holder = (PDFViewActivity.DownloadViewHolder) downloadEvent.getTag();
        holder.setMessage(String.format("warn %d", Integer.valueOf(holder.id)));
        holder.progressBar.setIndeterminate(false);
    }
}
