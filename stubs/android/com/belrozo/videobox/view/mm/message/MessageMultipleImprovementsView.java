// Stand-in for the meeting SDK's multi-file chat bubble base: inflates the subclass's layout, binds the
// message and shows its sending progress and status icon.
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrozo.videobox.view.mm.MMMessageItem;

import us.zoom.videomeetings.R;

public abstract class MessageMultipleImprovementsView extends LinearLayout {
    protected MMMessageItem multipleMessageItem;
    protected View progressBar;
    protected View contentPanel;
    protected View filesPanel;
    protected ImageView statusImage;
    protected TextView messageText;
    protected View sendingProgress;

    public MessageMultipleImprovementsView(Context context) {
        super(context);
        init();
    }

    public MessageMultipleImprovementsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageMultipleImprovementsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflateLayout();
        initViews();
    }

    public abstract void inflateLayout();

    public abstract Drawable createMessageBackground(boolean selected);

    public abstract int getTextColor();

    public void initViews() {
        progressBar = findViewById(R.id.progressBar);
        contentPanel = findViewById(R.id.panelMessage);
        filesPanel = findViewById(R.id.panelFiles);
        statusImage = findViewById(R.id.imgStatus);
        messageText = findViewById(R.id.txtMessage);
        sendingProgress = findViewById(R.id.progressBarSending);
    }

    public void setMessageItem(MMMessageItem item) {
        multipleMessageItem = item;
        if (messageText != null) {
            messageText.setText(item.messageText);
            messageText.setTextColor(getTextColor());
        }
        if (contentPanel != null) contentPanel.setBackground(createMessageBackground(false));
    }

    public void setStatusImage(boolean show, int resId) {
        if (statusImage == null) return;
        statusImage.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) statusImage.setImageResource(resId);
    }

    public void showSendingProgress() {
        if (sendingProgress != null) sendingProgress.setVisibility(View.VISIBLE);
    }

    public void hideSendingProgress() {
        if (sendingProgress != null) sendingProgress.setVisibility(View.GONE);
    }
}
