// Stand-in for the meeting SDK's chat row base: holds the row's listeners, which the chat list reads,
// and lays out its reaction labels and avatar.
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ReactionLabelsView;
import com.belrozo.videobox.view.mm.message.MMScheduleMeetingView;

public abstract class AbsMessageView extends LinearLayout {
    public interface OnShowContextMenuListener {
        boolean onShowContextMenu(View view, MMMessageItem item);
    }

    public interface OnClickAvatarListener {
        void onClickAvatar(MMMessageItem item);
    }

    public interface OnLongClickAvatarListener {
        boolean onLongClickAvatar(MMMessageItem item);
    }

    public interface OnClickStarListener {
        void onClickStar(MMMessageItem item);
    }

    public interface OnClickMoreOptionsListener {
        void onClickMoreOptions(MMMessageItem item);
    }

    private OnShowContextMenuListener onShowContextMenuListener;
    private OnClickAvatarListener onClickAvatarListener;
    private OnLongClickAvatarListener onLongClickAvatarListener;
    private OnClickStarListener onClickStarListener;
    private OnClickMoreOptionsListener onClickMoreOptionsListener;
    private ReactionLabelsView.OnClickReactionLabelListener onClickReactionLabelListener;
    private MMScheduleMeetingView.OnScheduleActionListener onScheduleActionListener;

    public AbsMessageView(Context context) {
        super(context);
    }

    public AbsMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void bindMessageItem(MMMessageItem item, boolean animate);

    public abstract void setMessageItem(MMMessageItem item);

    public abstract MMMessageItem getMessageItem();

    public abstract AvatarView getAvatarView();

    public abstract ReactionLabelsView getReactionLabelView();

    public abstract Rect getMessageLocationOnScreen();

    public OnShowContextMenuListener getOnShowContextMenuListener() {
        return onShowContextMenuListener;
    }

    public OnClickAvatarListener getOnClickAvatarListener() {
        return onClickAvatarListener;
    }

    public OnLongClickAvatarListener getOnLongClickAvatarListener() {
        return onLongClickAvatarListener;
    }

    public OnClickStarListener getOnClickStarListener() {
        return onClickStarListener;
    }

    public OnClickMoreOptionsListener getOnClickMoreOptionsListener() {
        return onClickMoreOptionsListener;
    }

    public ReactionLabelsView.OnClickReactionLabelListener getOnClickReactionLabelListener() {
        return onClickReactionLabelListener;
    }

    public MMScheduleMeetingView.OnScheduleActionListener getOnScheduleActionListener() {
        return onScheduleActionListener;
    }

    /** The avatar shows only on the first row of a run of messages from one sender in the main list. */
    public void setupReactionLabelAndAvatarView(MMMessageItem item) {
        AvatarView avatar = getAvatarView();
        if (avatar != null && item != null) avatar.setVisibility(item.isInThread ? View.GONE : View.VISIBLE);
    }
}
