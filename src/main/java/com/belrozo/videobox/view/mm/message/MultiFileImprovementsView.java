/*
 * Renders one file tile inside a multi-file message and forwards taps on it to a
 * MultiItemClickListener. bindFile stores the MMZoomFile and copies its name, size and transfer
 * data into fresh FileInfo and FileTransferInfo objects. updateFileInfo then picks a renderer by
 * transfer state: updateProgressState for in-flight, paused or failed transfers, and
 * updateSizeState for everything else. Last, it builds the accessibility description from the text
 * those renderers wrote. A file restricted for the current user gets the restriction message and
 * loses both click listeners until an unrestricted file is bound. The measured width is always
 * forced to the display width minus 110 dp.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.MMZoomFile;

import java.text.NumberFormat;

import us.zoom.proguard.DeviceUtils;
import us.zoom.proguard.DisplayHelper;
import us.zoom.proguard.FileIconHelper;
import us.zoom.proguard.FileUtils;
import us.zoom.proguard.IconScaler;
import us.zoom.proguard.MessengerAccess;
import us.zoom.proguard.ZoomFeatureSwitch;
import us.zoom.videomeetings.R;

public class MultiFileImprovementsView extends RoundRelativeLayout {

    /**
     * Unit thresholds shared by every size formatter here: a size of at least 1,048,576 bytes is
     * shown in MB, at least 1,024 in KB, otherwise in bytes.
     */
    private final static int BYTES_PER_KB = 1024;
    private final static int BYTES_PER_MB = BYTES_PER_KB * 1024;

    private TextView fileNameView;
    private TextView fileSizeView;
    private ImageView fileIconView;
    protected ImageView statusIcon;
    protected ProgressBar progressBar;
    private TextView errorView;

    /**
     * Package-private and read at click time, so replacing it takes effect without rebinding; null
     * makes taps do nothing while still consuming them.
     */
    @Nullable
    MultiItemClickListener clickListener;

    /**
     * Current message item.
     */
    @Nullable
    protected MMMessageItem messageItem;

    private RelativeLayout fileLayout;

    /**
     * Set by bindFile before the restriction check, so a restricted tile still holds its file; the
     * click handlers skip forwarding while this is null.
     */
    @Nullable
    private MMZoomFile file;

    public MultiFileImprovementsView(Context context) {
        super(context);
        init(context);
    }

    public MultiFileImprovementsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultiFileImprovementsView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public static MMZoomFile getFile(MultiFileImprovementsView view) {
        return view.file;
    }

    @NonNull
    private String formatSizeProgress(double totalSize, double transferredSize, int strId) {
        NumberFormat myFormat = NumberFormat.getNumberInstance();
        myFormat.setMaximumFractionDigits(1);
        String sTotalSize = myFormat.format(totalSize);
        String sTransferredSize = myFormat.format(transferredSize);
        String sProgress = getResources().getString(strId, sTransferredSize, sTotalSize);
        return sProgress;
    }

    @NonNull
    private String formatSize(double size, int strId) {
        NumberFormat myFormat = NumberFormat.getNumberInstance();
        myFormat.setMaximumFractionDigits(1);
        String sSize = myFormat.format(size);
        String sizeStr = getResources().getString(strId, sSize);
        return sizeStr;
    }

    @NonNull
    private String getErrorText(int transferState) {
        final String fileSize = getFileSize();
        if (transferState == 2) {
            return getContext().getString(R.string.zm_ft_error_fail_to_send_70707, fileSize);
        } else if (transferState == 11) {
            return getContext().getString(R.string.zm_ft_error_fail_to_download_70707, fileSize);
        } else if (messageItem != null && messageItem.messageType == 11) {
            return getContext().getString(R.string.zm_ft_error_fail_to_send_70707, fileSize);
        } else if (messageItem != null && messageItem.messageType == 10) {
            return getContext().getString(R.string.zm_ft_error_fail_to_download_70707, fileSize);
        } else {
            return fileSize;
        }
    }

    /**
     * Writes the size line and the status badge for transfer states 1, 2, 3, 10, 11 and 12, using
     * the arguments chosen by updateFileInfo.
     */
    private void updateProgressState(long transferredSize, long totalSize,
        boolean isPaused, int preError, int transferState) {
        double transferredSizeD = 0;
        double totalSizeD = 0;
        int strId = 0;

        // When paused, and messageItem exists with the feature switch off for its session or
        // hideTransferProgress set, the plain size view replaces the progress text and no badge is
        // shown.
        boolean isNeedError = isPaused && (messageItem != null
            && (!ZoomFeatureSwitch.isEnabled(messageItem.sessionId) || (messageItem.hideTransferProgress)));
        if (isNeedError) {
            updateSizeState(totalSize, false);
            return;
        }

        // The unit follows the total, so the transferred amount uses the same unit even when it is
        // smaller. For example, 524,288 of 2,097,152 bytes becomes "0.5" of "2" in MB.
        if (preError == 0 && fileSizeView != null && (totalSize >= 0)) {
            // The unit is chosen by the total size
            if (totalSize >= BYTES_PER_MB) {
                totalSizeD = 1.0 * totalSize / BYTES_PER_MB;
                transferredSizeD = 1.0 * transferredSize / BYTES_PER_MB;
                strId = R.string.zm_ft_transfered_size_mb;
            } else if (totalSize >= BYTES_PER_KB) {
                totalSizeD = 1.0 * totalSize / BYTES_PER_KB;
                transferredSizeD = 1.0 * transferredSize / BYTES_PER_KB;
                strId = R.string.zm_ft_transfered_size_kb;
            } else {
                totalSizeD = totalSize;
                transferredSizeD = transferredSize;
                strId = R.string.zm_ft_transfered_size_bytes;
            }
            String sProgress = formatSizeProgress(totalSizeD, transferredSizeD, strId);
            if (isPaused) {
                sProgress = this.getResources().getString(R.string.zm_ft_state_paused_70707, sProgress);
            }
            fileSizeView.setText(sProgress);
        }

        // A nonzero previous error shows the error badge and falls through to overwrite the
        // progress text with getErrorText. The inner return only guards that final setText against
        // a missing view.
        if (preError != 0) {
            if (statusIcon != null) {
                statusIcon.setImageResource(R.drawable.zm_filebadge_error2);
                setViewVisibility(progressBar, View.GONE);
            }
            if (fileSizeView == null) {
                return;
            }
        } else if (transferState != 2
            && transferState != 11) {
            if (isPaused) {
                if (statusIcon != null) {
                    statusIcon.setImageResource(R.drawable.zm_filebadge_paused2);
                    setViewVisibility(progressBar, View.GONE);
                }
                return;
            }
            if (statusIcon != null) {
                statusIcon.setImageDrawable(null);
                setViewVisibility(progressBar, View.VISIBLE);
            }
            return;
        } else {
            if (statusIcon != null) {
                statusIcon.setImageResource(R.drawable.zm_filebadge_error2);
                setViewVisibility(progressBar, View.GONE);
            }
            if (fileSizeView == null) {
                return;
            }
        }
        fileSizeView.setText(getErrorText(transferState));
    }

    /**
     * Shows the static size, wrapped in the canceled resource when messageItem's messageState is
     * 6. It then sets either the success badge or no badge. The progress bar is hidden only when
     * statusIcon exists, because both branches return early if the icon is null.
     */
    private void updateSizeState(long totalSize, boolean isComplete) {
        double totalSizeD = 0;
        int resId = 0;

        // A negative size leaves the existing text untouched but still updates the badge. For
        // example, 1,536 bytes becomes "1.5" with the KB resource.
        if (fileSizeView != null && totalSize >= 0) {
            if (totalSize >= BYTES_PER_MB) {
                totalSizeD = 1.0 * totalSize / BYTES_PER_MB;
                resId = R.string.zm_file_size_mb;
            } else if (totalSize >= BYTES_PER_KB) {
                totalSizeD = 1.0 * totalSize / BYTES_PER_KB;
                resId = R.string.zm_file_size_kb;
            } else {
                totalSizeD = 1.0 * totalSize;
                resId = R.string.zm_file_size_bytes;
            }
            String sSize = formatSize(totalSizeD, resId);
            if (messageItem != null
                && messageItem.messageState == 6) {
                sSize = this.getResources().getString(R.string.zm_ft_state_canceled_101390, sSize);
            }
            fileSizeView.setText(sSize);
        }
        if (isComplete) {
            if (statusIcon == null) {
                return;
            }
            statusIcon.setImageResource(R.drawable.zm_filebadge_success3);
        } else {
            if (statusIcon == null) {
                return;
            }
            statusIcon.setImageDrawable(null);
        }
        setViewVisibility(progressBar, View.GONE);
    }

    /**
     * Null-tolerant setter, so a layout without one of the optional children does not crash.
     */
    private void setViewVisibility(@Nullable View view, int visibility){
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    private void updateFileInfo(@Nullable ZoomMessage.FileInfo fileInfo, @Nullable String localPath,
            @Nullable ZoomMessage.FileTransferInfo fileTransferInfo) {
        // Whether the file exists locally matters only for states 13 and 4, both below.
        boolean isFileExist = false;
        if (localPath != null) {
            isFileExist = FileUtils.exists(localPath);
        }

        long totalSize = 0;
        long transferredSize = 0;
        int preError = 0;
        int transferState = 0;
        String fileName = null;

        if (fileInfo != null) {
            fileName = fileInfo.name;
            totalSize = fileInfo.size;
        }

        if (fileTransferInfo != null) {
            transferredSize = fileTransferInfo.transferredSize;
            preError = fileTransferInfo.prevError;
            transferState = fileTransferInfo.state;
            // States 13 and 4 without a local file fall back to 0, so they render as a plain size
            // with no badge. Only this local copy changes, not fileTransferInfo.state.
            if (!isFileExist && (transferState == 13 ||
                    transferState == 4)) {
                transferState = 0;
            }
        }

        if (fileNameView != null) {
            fileNameView.setText(fileName);
        }
        if (fileIconView != null) {
            int iconResId = FileIconHelper.getIconRes(fileName);
            fileIconView.setImageResource(iconResId);
        }

        // 1 and 10 show live progress and ignore any previous error. 2 and 11 show as paused and
        // carry the previous error. 3 and 12 show as paused with no error. 4 and 13 are reached
        // only when the file exists, so they always get the success badge. Any other state shows
        // the plain size.
        switch (transferState) {
            case 1:
            case 10:
                updateProgressState(transferredSize, totalSize, false, 0, transferState);
                break;
            // These states keep the previous error
            case 2:
            case 11:
                updateProgressState(transferredSize, totalSize, true, preError, transferState);
                break;
            case 3:
            case 12:
                updateProgressState(transferredSize, totalSize, true, 0, transferState);
                break;
            case 4:
                updateSizeState(totalSize, isFileExist);
                break;
            case 13:
                updateSizeState(totalSize, isFileExist);
                break;
            default:
                updateSizeState(totalSize, false);
                break;
        }
        // Must run last because it reads back the text the calls above just set.
        setContentDescription(fileTransferInfo);
    }

    /**
     * Replaces the tile content with the restriction icon and errorView, hiding name, status,
     * progress and size; bindFile makes them visible again for an unrestricted file.
     */
    private void showRestriction(@NonNull MMZoomFile file){
        if (fileIconView != null) {
            fileIconView.setImageResource(R.drawable.ic_restriction_disable);
        }
        if (fileNameView != null) {
            fileNameView.setVisibility(GONE);
        }
        if (statusIcon != null) {
            statusIcon.setVisibility(GONE);
        }

        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if (fileSizeView != null) {
            fileSizeView.setVisibility(GONE);
        }
        if(errorView != null) {
            errorView.setVisibility(VISIBLE);
        }

        // Restriction type 5 selects the other-user resource; any other value selects the general
        // one.
        int errorId = MessengerAccess.getRestrictionType(file.getWebID());

        errorView.setText(errorId == 5? R.string.zm_mm_retriction_other_user_disable_file_311833
                : R.string.zm_mm_retriction_disable_file_311833);

    }

    /**
     * On large screens the width comes from DisplayHelper's screen size. Other devices use
     * IconScaler's display width.
     */
    private int getDisplayWidth(){
        if (DeviceUtils.isLargeScreen(getContext())) {
            boolean isPortrait = IconScaler.isPortrait(getContext());
            IconScaler.ScreenSize screenSize = DisplayHelper.getScreenSize(getContext(), isPortrait);
            int width = screenSize.getWidth();
            return width;
        }
        return IconScaler.getDisplayWidth(getContext());
    }

    @NonNull
    private String getFileSize() {
        String size = "";
        if (messageItem != null) {
            ZoomMessage.FileInfo fileInfo = messageItem.getFileInfo(0);
            if (fileInfo != null) {
                long totalSize = fileInfo.size;
                double totalSizeD = 0;
                int resId = 0;
                if (totalSize >= BYTES_PER_MB) {
                    totalSizeD = 1.0 * totalSize / BYTES_PER_MB;
                    resId = R.string.zm_file_size_mb;
                } else if (totalSize >= BYTES_PER_KB) {
                    totalSizeD = 1.0 * totalSize / BYTES_PER_KB;
                    resId = R.string.zm_file_size_kb;
                } else {
                    totalSizeD = 1.0 * totalSize;
                    resId = R.string.zm_file_size_bytes;
                }
                size = formatSize(totalSizeD, resId);
            }
        }
        return size;
    }

    /**
     * Builds the accessibility text as file name, size line and status word joined by spaces. It
     * uses the original info.state, so a 4 or 13 with no local file is still described with the
     * upload or download wording.
     */
    private void setContentDescription(@Nullable ZoomMessage.FileTransferInfo info) {
        if (info == null) {
            return;
        }
        final int transferState = info.state;
        final String fileName = fileNameView == null ? "" : fileNameView.getText().toString();
        final String fileSize = fileSizeView == null ? "" : fileSizeView.getText().toString();
        int status = 0;
        if (transferState == 4) {
            status = R.string.zm_msg_file_state_uploaded_69051;
        } else if (transferState == 13) {
            status = R.string.zm_msg_file_state_downloaded_69051;
        } else if (transferState == 0 && messageItem != null) {
            if (messageItem.messageType == 11) {
                status = R.string.zm_msg_file_state_uploaded_69051;
            } else if (messageItem.messageType == 10) {
                status = R.string.zm_msg_file_state_ready_for_download_69051;
            }
        } else if (transferState == 12 ||
                transferState == 3) {
            status = R.string.zm_msg_file_state_paused_97194;
        } else if (transferState == 2) {
            status = R.string.zm_msg_file_state_failed_upload_97194;
        } else if (transferState == 11) {
            status = R.string.zm_msg_file_state_failed_download_97194;
        }

        if (status != 0) {
            setContentDescription(fileName + " "
                    + fileSize + " " + getResources().getString(status));
        }
    }

    /**
     * Public and called from every constructor. It inflates the layout into this view and caches
     * its children, any of which may be null if the layout lacks that id, hence the null checks
     * elsewhere.
     */
    public void init(Context context) {
        View.inflate(context, R.layout.multi_file_improvements_view, this);

        fileNameView = findViewById(R.id.txtFileName);
        fileSizeView = findViewById(R.id.txtFileSize);
        fileIconView = findViewById(R.id.imgFileIcon);
        progressBar = findViewById(R.id.pbFileStatus);
        statusIcon = findViewById(R.id.imgFileStatus);
        errorView = findViewById(R.id.error);
        fileLayout = findViewById(R.id.multi_file_layout);

        // Installed here and again by every unrestricted bindFile, since a restricted bind clears
        // them.
        setItemListeners();
    }

    private void setItemListeners() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the listener and the file are looked up when the tap happens, not when the
                // handler is created.
                if (clickListener != null && getFile(MultiFileImprovementsView.this) != null) {
                    clickListener.onItemClick(getFile(MultiFileImprovementsView.this));
                }
            }
        });

        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickListener != null && getFile(MultiFileImprovementsView.this) != null) {
                    clickListener.onItemLongClick(getFile(MultiFileImprovementsView.this));
                }
                // The long press is consumed in every case, so a plain click never follows it.
                return true;
            }
        });
    }

    /**
     * If the current user is not the owner and download is restricted, the restriction message is
     * shown and both listeners are removed. They are set again when an unrestricted file is bound.
     * Without a messenger or own buddy, the file shows normally.
     */
    public void bindFile(@NonNull MMZoomFile file) {
        this.file = file;
        ZoomMessage.FileInfo fileInfo = new ZoomMessage.FileInfo();
        String fileName = file.getFileName();
        // The int from getFileSize is widened into the long FileInfo.size.
        int fileSize = file.getFileSize();
        fileInfo.name = fileName;
        fileInfo.size = fileSize;
        ZoomMessenger zoomMessenger = MessengerAccess.getZoomMessenger();
        if (zoomMessenger != null) {
            ZoomBuddy zoomBuddy = zoomMessenger.getMyself();
            // Restriction applies only when the own JID differs from the file owner's JID and the
            // file is flagged. Without a messenger or own buddy, the check is skipped and the file
            // renders normally.
            if (zoomBuddy != null
                    && !TextUtils.equals(zoomBuddy.getJid(), file.getOwnerJid())
                    && file.isRestrictionDownload()) {
                showRestriction(file);
                this.setOnClickListener(null);
                this.setOnLongClickListener(null);
                return;
            }
        }
        // Undoes what showRestriction hid when this view is reused for another file. The icon and
        // progress bar are reset by updateFileInfo instead.
        setViewVisibility(fileNameView, View.VISIBLE);
        setViewVisibility(fileSizeView, View.VISIBLE);
        setViewVisibility(statusIcon, View.VISIBLE);
        setViewVisibility(errorView, View.GONE);
        setItemListeners();
        ZoomMessage.FileTransferInfo fileTransferInfo = new ZoomMessage.FileTransferInfo();
        fileTransferInfo.bitsPerSecond = file.getBitPerSecond();
        fileTransferInfo.transferredSize = file.getCompleteSize();
        fileTransferInfo.prevError = file.getPreError();
        fileTransferInfo.state = file.getFileTransferState();
        updateFileInfo(fileInfo, file.getLocalPath(), fileTransferInfo);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After super measures the children, the width is replaced and the parent's width spec
        // ignored, while the measured height is kept. For example, a 1,080 px display at density 3
        // gives 1,080 − 330 = 750 px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension((int) ((float) getDisplayWidth() - IconScaler.dip2px(getContext(), 110.0F)), getMeasuredHeight());
    }

    @Override
    public void setBackgroundResource(int resId) {
        fileLayout.setBackgroundResource(resId);
    }

    /**
     * Stored as given. Passing null stops forwarding, but the view listeners stay installed.
     */
    public void setMultiItemViewClick(@Nullable MultiItemClickListener listener) {
        this.clickListener = listener;
    }
}
