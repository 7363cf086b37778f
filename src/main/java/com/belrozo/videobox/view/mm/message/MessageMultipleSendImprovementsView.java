/*
 * Outgoing-side view for a message that carries several files or images. It inflates a send layout
 * and adds a restriction label. It maps the item's message state and each file's transfer state
 * onto a progress bar, a failure icon and the clickability of the panels. setMessageItem drives
 * all of this after the parent binds the item, and it relies on initViews having already looked up
 * restrictionView.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.view.mm.MMMessageItem;

import java.util.Collection;

import us.zoom.proguard.BubbleDrawable;
import us.zoom.proguard.CollectionUtils;
import us.zoom.proguard.MessengerAccess;
import us.zoom.videomeetings.R;

public class MessageMultipleSendImprovementsView extends MessageMultipleImprovementsView {
    private static String logTag = "MessageMultipleSendView";
    private TextView restrictionView;

    public MessageMultipleSendImprovementsView(Context context) {
        super(context);
    }

    public MessageMultipleSendImprovementsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MessageMultipleSendImprovementsView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public Drawable createMessageBackground(boolean selected) {
        // Pinned or highlighted items use bubble style 5 instead of 0; the other flags come
        // straight from the bound item.
        int style = (this.multipleMessageItem.isPinned || this.multipleMessageItem.isHighlighted) ? 5 : 0;
        MMMessageItem item = this.multipleMessageItem;
        return new BubbleDrawable(getContext(), style, item.isIncoming, false, true, item.isInThread, selected, 2, 2);
    }

    @Override
    public void inflateLayout() {
        View.inflate(getContext(), R.layout.zm_message_multiple_files_images_improvements_send, this);
    }

    @Override
    public void initViews() {
        super.initViews();
        this.restrictionView = (TextView) findViewById(R.id.zm_message_restriction);
    }

    @Override
    public int getTextColor() {
        // The destructive text color is used only for E2E messages whose state is 8 or 9; every
        // other combination gets the primary text color.
        return getResources().getColor((!this.multipleMessageItem.isE2E || !(this.multipleMessageItem.messageState == 9 || this.multipleMessageItem.messageState == 8)) ? R.color.zm_v2_txt_primary : R.color.zm_v2_txt_desctructive);
    }

    public void setFailed(boolean failed) {
        setStatusImage(failed, R.drawable.zm_mm_msg_state_fail);
    }

    @Override
    public void setMessageItem(@NonNull MMMessageItem item) {
        super.setMessageItem(item);
        // Restriction type 0 hides the label, and 1 and 2 pick different texts. Any other nonzero
        // value shows the label with whatever text it held before.
        int restrictionType = MessengerAccess.getMessageRestrictionType();
        if (restrictionType == 0) {
            this.restrictionView.setVisibility(View.GONE);
        } else {
            this.restrictionView.setVisibility(View.VISIBLE);
            if (restrictionType == 2) {
                this.restrictionView.setText(R.string.zm_mm_retriction_same_account_311833);
            } else if (restrictionType == 1) {
                this.restrictionView.setText(R.string.zm_mm_retriction_same_organization_311833);
            }
        }
        // A state of 1 always counts as sending; state 3 counts only for E2E messages.
        boolean sending = item.messageState == 1 || (item.isE2E && item.messageState == 3);
        setSending(sending);
        // These six message states mark the whole message as failed, whatever its files report.
        boolean failedState = item.messageState == 4 || item.messageState == 5 || item.messageState == 8 || item.messageState == 12 || item.messageState == 11 || item.messageState == 13;
        boolean fileFailed = false;
        // Files are scanned until one is judged failed. Transfer state 2 always fails, state 18
        // fails unless the message state is 2, 3 or 7, and other states leave the flag false.
        // Files without transfer info are skipped, and an empty or null list leaves fileFailed
        // false.
        if (!CollectionUtils.isEmpty((Collection) item.fileIds)) {
            for (ZoomMessage.FileID fileID : item.fileIds) {
                ZoomMessage.FileTransferInfo info = item.getFileTransferInfo(fileID.fileIndex);
                if (info != null) {
                    int state = info.state;
                    if (state == 2) {
                        fileFailed = true;
                    } else if (state == 18) {
                        fileFailed = !(item.messageState == 3 || item.messageState == 2 || item.messageState == 7);
                    } else {
                        fileFailed = false;
                    }
                    if (fileFailed) {
                        break;
                    }
                }
            }
        }
        setFailed(failedState || fileFailed);
        // Unlike setSending, only state 1 starts showSendingProgress; E2E state 3 does not.
        if (item.messageState == 1) {
            showSendingProgress();
        } else {
            hideSendingProgress();
        }
    }

    /**
     * Shows the progress bar while sending (0 is VISIBLE, 8 is GONE) and makes the content and
     * file panels non-clickable until sending ends; missing views are skipped.
     */
    public void setSending(boolean sending) {
        View view = this.progressBar;
        if (view != null) {
            view.setVisibility(sending ? 0 : 8);
        }
        View view2 = this.contentPanel;
        if (view2 != null) {
            view2.setClickable(!sending);
        }
        View view3 = this.filesPanel;
        if (view3 != null) {
            view3.setClickable(!sending);
        }
    }
}
