/*
 * Renders one image tile of a multi-image message. setMultiImageViewBean stores the bean, shows
 * the tile as interactive and hides the message panel. For a file restricted for the current user,
 * it then shows the restriction message and removes both listeners. Otherwise it picks a path to
 * display: the local file, then the picture preview, then an empty string. updateImage uses that
 * path to set the overlay, circular progress and "+N" counter, and to load the picture. Taps
 * forward the bean's zoomFile to a MultiItemClickListener, and updateDownloadProgress separately
 * drives a linear download bar.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.ZMGifView;
import com.belrozo.videobox.view.mm.MMZoomFile;

import java.io.File;
import java.util.Locale;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ChannelIdUtils;
import us.zoom.proguard.FileUtils;
import us.zoom.proguard.ImageLoader;
import us.zoom.proguard.MessengerAccess;
import us.zoom.videomeetings.R;

public class MultiImageImprovementsView extends RelativeLayout {

    private static final String TAG = "MultiImageView";
    private ZMGifView gifPreview;
    private View layerView;
    private ProgressBar downloadProgress;
    private TextView numberView;
    private MessageSimpleCircularProgressView circularProgress;
    /**
     * When true, reaching 100 in updateDownloadProgress leaves the overlay visible instead of
     * hiding it.
     */
    private boolean keepVisible;
    private View messagePanel;
    private TextView errorMessage;
    /**
     * Kept in fields so setMultiImageViewBean can reinstall the same listeners after a restricted
     * bind cleared them.
     */
    private OnClickListener tileClickListener;
    private OnLongClickListener tileLongClickListener;

    @Nullable
    private MessageMultiImageImprovementsLayout.ViewBean viewBean;

    @Nullable
    private MultiItemClickListener clickListener;

    public MultiImageImprovementsView(Context context) {
        super(context);
        init();
    }

    public MultiImageImprovementsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MultiImageImprovementsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The overlay shows for state 1 or any nonzero moreCount, and the circular progress only for
     * states 1, 10 and 14. The "+N" counter needs both an existing file and a nonzero moreCount.
     * The content description is the file name, or empty when the path does not exist.
     */
    private void updateImage(int fileType, String fileName, @NonNull MessageMultiImageImprovementsLayout.ViewBean viewBean, int transferState) {
        File file = new File(fileName);
        boolean isShowLayer = transferState == 1
                || viewBean.moreCount != 0;

        boolean isShowProgress = transferState == 1
                || transferState == 10
                || transferState == 14;

        boolean isShowNumber = file.exists() && viewBean.moreCount != 0;

        String nameDescription = file.exists() ? file.getName() : "";
        layerView.setVisibility(isShowLayer ? VISIBLE : GONE);
        circularProgress.setVisibility(isShowProgress ? VISIBLE : GONE);
        numberView.setVisibility(isShowNumber ? VISIBLE : GONE);

        this.setContentDescription(nameDescription);

        // With nothing to show, the progress value is applied unless resultCode is 5061, and the
        // loader target is cleared so a recycled tile drops its previous picture.
        if (!file.exists()) {
            boolean isError = viewBean.resultCode == 5061;
            if (!isError) {
                circularProgress.setProgress(viewBean.progress);
            }
            ImageLoader.getInstance().clear(gifPreview);
        } else {
            gifPreview.setScaleType(viewBean.scaleType);
            if (viewBean.moreCount != 0) {
                // Formats with the default locale, so moreCount 3 gives "+3" in that locale's
                // digits.
                numberView.setText(String.format(Locale.getDefault(), "+%d", viewBean.moreCount));
            }

            // File type 5 goes through the view's own loadGif, and every other type through the
            // shared ImageLoader.
            if (5 == fileType) {
                gifPreview.loadGif(fileName, null, null);
            } else {
                ImageLoader.getInstance().load(gifPreview, fileName, 0);
            }
        }
    }

    /**
     * Shows the message panel with restriction type 5 selecting the other-user resource. The
     * preview underneath is not cleared here.
     */
    private void showRestriction(@NonNull MMZoomFile file){
        messagePanel.setVisibility(View.VISIBLE);
        int errorId = MessengerAccess.getRestrictionType(file.getWebID());
        errorMessage.setText(errorId == 5? R.string.zm_mm_retriction_other_user_disable_file_311833
        : R.string.zm_mm_retriction_disable_file_311833);
    }

    public static MultiItemClickListener getClickListener(MultiImageImprovementsView view) {
        return view.clickListener;
    }

    public static MessageMultiImageImprovementsLayout.ViewBean getViewBean(MultiImageImprovementsView view) {
        return view.viewBean;
    }

    private void init() {
        inflate(getContext(), R.layout.multi_imageview, this);
        gifPreview = findViewById(R.id.preview);
        layerView = findViewById(R.id.layer);
        circularProgress = findViewById(R.id.progressBar);
        downloadProgress = findViewById(R.id.progressBarDownload);
        downloadProgress.setVisibility(GONE);
        numberView = findViewById(R.id.number);
        messagePanel = findViewById(R.id.panelMessage);
        errorMessage = findViewById(R.id.errorMsg);
        // Both listeners are created once, and each looks up the listener and bean only when the
        // tap happens.
        setOnClickListener(tileClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getClickListener(MultiImageImprovementsView.this) != null
                        && getViewBean(MultiImageImprovementsView.this) != null
                        && getViewBean(MultiImageImprovementsView.this).zoomFile != null){
                    getClickListener(MultiImageImprovementsView.this)
                            .onItemClick(getViewBean(MultiImageImprovementsView.this).zoomFile);
                }
            }
        });
        setOnLongClickListener(tileLongClickListener = new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (getClickListener(MultiImageImprovementsView.this) != null
                        && getViewBean(MultiImageImprovementsView.this) != null
                        && getViewBean(MultiImageImprovementsView.this).zoomFile != null) {
                    getClickListener(MultiImageImprovementsView.this)
                            .onItemLongClick(getViewBean(MultiImageImprovementsView.this).zoomFile);
                }
                // The long press is consumed even when nothing is forwarded, so no click follows
                // it.
                return true;
            }
        });
    }

    private void setProgress(int progress) {
        if (circularProgress != null) {
            circularProgress.setProgress(progress);
        }
    }

    public void reset() {

    }

    /**
     * Below 100, the bar and overlay are shown. At exactly 100, the overlay is hidden unless
     * keepVisible is set, and the bar itself stays as it was.
     */
    public void updateDownloadProgress(int fileIndex, int progress) {
        if (downloadProgress != null) {
            downloadProgress.setProgress(progress);
            if (progress == 100) {
                if (keepVisible) {
                    return;
                }
                layerView.setVisibility(GONE);
            } else {
                downloadProgress.setVisibility(VISIBLE);
                layerView.setVisibility(VISIBLE);
            }
        }
    }

    public void setMultiImageViewBean(@NonNull MessageMultiImageImprovementsLayout.ViewBean viewBean) {
        // viewBean.zoomFile must be non-null, since it is dereferenced here before any check.
        int transferState = viewBean.zoomFile.getFileTransferState();
        ZMLog.i(TAG, new StringBuilder("progress: ").append(viewBean.progress).append(" index:").append(viewBean.zoomFile.getFileIndex()).append("  transferstate:")
                .append(transferState).toString());
        this.viewBean = viewBean;
        MMZoomFile mmZoomFile = viewBean.zoomFile;
        // The panel and listeners are reset before the restriction check, so a recycled tile that
        // was restricted becomes interactive again.
        messagePanel.setVisibility(View.GONE);
        this.setOnClickListener(tileClickListener);
        this.setOnLongClickListener(tileLongClickListener);

        ZoomMessenger zoomMessenger = MessengerAccess.getZoomMessenger();
        if (zoomMessenger != null) {
            ZoomBuddy zoomBuddy = zoomMessenger.getMyself();
            // Same rule as the file tile: restricted only when own JID and owner JID differ and
            // the file is flagged. A missing messenger or own buddy skips the check.
            if (zoomBuddy != null
                    && !TextUtils.equals(zoomBuddy.getJid(), mmZoomFile.getOwnerJid())
                    && mmZoomFile.isRestrictionDownload()) {
                showRestriction(mmZoomFile);
                this.setOnClickListener(null);
                this.setOnLongClickListener(null);
                return;
            }
        }

        String fileName = mmZoomFile.getLocalPath();
        String picturePreviewPath = mmZoomFile.getPicturePreviewPath();
        // If the local path is empty or missing, the preview path is used when it exists.
        // Otherwise an empty path is used, which makes updateImage take its no-file branch.
        if (ChannelIdUtils.isEmpty(fileName) || !FileUtils.exists(fileName)) {
            fileName = !ChannelIdUtils.isEmpty(picturePreviewPath) && FileUtils.exists(picturePreviewPath)
                    ? picturePreviewPath
                    : "";
        }
        updateImage(mmZoomFile.getFileType(), fileName, viewBean, mmZoomFile.getFileTransferState());
    }

    public void setMultiImageViewClick(@NonNull MultiItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
