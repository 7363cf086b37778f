/*
 * Renders a chat message that carries a scheduled-meeting card, together with its star marker,
 * unread marker, pin note, reactions and avatar. Every constructor inflates the layout through
 * initViews. bindMessageItem, which setMessageItem also reaches, stores the item and refreshes
 * each part from it and from the messenger that MessengerAccess returns. For rows in a starred or
 * pinned list, setStarredMessage switches to setOtherInfo, which lazily inflates a header with
 * sender, time, a star or pin button and a more-options button. The click handlers read the
 * messageItem field when the event fires, so they follow the item bound last.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ReactionLabelsView;
import com.belrozo.videobox.view.mm.AbsMessageView;
import com.belrozo.videobox.view.mm.MMMessageItem;

import java.util.List;

import us.zoom.proguard.AvatarParamsHelper;
import us.zoom.proguard.ChannelIdUtils;
import us.zoom.proguard.IconScaler;
import us.zoom.proguard.MessengerAccess;
import us.zoom.proguard.MessengerSettings;
import us.zoom.proguard.MucNameHelper;
import us.zoom.proguard.PreviewBubbleDrawable;
import us.zoom.proguard.TimeFormatHelper;
import us.zoom.uicommon.widget.view.ZMEllipsisTextView;
import us.zoom.videomeetings.R;

public class MessageScheduleMeetingView extends AbsMessageView {

    /**
     * Null until setOtherInfo first inflates the messageHeader stub; later calls reuse this header
     * and make it visible again.
     */
    @Nullable
    private LinearLayout headerView;

    @Nullable
    protected ImageView starredImageView;

    @Nullable
    protected RelativeLayout messagePanel;

    /**
     * Last item given to bindMessageItem, possibly null; the background, pin note, listeners and
     * screen-rect code all read it.
     */
    @Nullable
    protected MMMessageItem messageItem;

    @Nullable
    protected AvatarView avatarView;

    @Nullable
    protected View newMessageView;

    @Nullable
    protected ReactionLabelsView reactionLabelsView;

    @Nullable
    protected TextView pinDescriptionView;

    @Nullable
    protected View extInfoPanel;

    /**
     * Receives the bound item and the schedule action callback on every bind.
     */
    @Nullable
    protected MMScheduleMeetingView scheduleMeetingView;

    @Nullable
    private ViewGroup infoPanel;

    @Nullable
    private ViewGroup avatarPanel;

    @Nullable
    private TextView starDescriptionView;

    /**
     * A long press on the message panel asks the context-menu listener to act for the current
     * item; with no listener it returns false, so the press is reported as not handled.
     */
    class MessageLongClickListener implements View.OnLongClickListener {
        MessageLongClickListener() {
        }

        @Override
        public boolean onLongClick(View v) {
            OnShowContextMenuListener onShowContextMenuListener = MessageScheduleMeetingView.this.getOnShowContextMenuListener();
            if (onShowContextMenuListener != null) {
                return onShowContextMenuListener.onShowContextMenu(v, MessageScheduleMeetingView.this.messageItem);
            }
            return false;
        }
    }

    /**
     * Forwards avatar taps with the current item; nothing happens when no listener is registered.
     */
    class AvatarClickListener implements View.OnClickListener {
        AvatarClickListener() {
        }

        @Override
        public void onClick(View v) {
            OnClickAvatarListener onClickAvatarListener = MessageScheduleMeetingView.this.getOnClickAvatarListener();
            if (onClickAvatarListener != null) {
                onClickAvatarListener.onClickAvatar(MessageScheduleMeetingView.this.messageItem);
            }
        }
    }

    /**
     * Forwards avatar long presses with the current item; it returns false when no listener is
     * registered.
     */
    class AvatarLongClickListener implements View.OnLongClickListener {
        AvatarLongClickListener() {
        }

        @Override
        public boolean onLongClick(View v) {
            OnLongClickAvatarListener onLongClickAvatarListener = MessageScheduleMeetingView.this.getOnLongClickAvatarListener();
            if (onLongClickAvatarListener != null) {
                return onLongClickAvatarListener.onLongClickAvatar(MessageScheduleMeetingView.this.messageItem);
            }
            return false;
        }
    }

    /**
     * Each constructor calls initViews right after super, so the child view fields are filled
     * before any bind.
     */
    public MessageScheduleMeetingView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Acts only when the pin view, an item and the ext-info panel all exist. A pinned item with a
     * pinner JID shows "pinned by you" when that JID is the current user's, or "pinned by" with
     * the buddy's screen name when the buddy is known; otherwise the note is hidden. A missing
     * messenger or self record also hides it, as does an item that is not pinned.
     */
    private void updatePinDescription() {
        MMMessageItem item;
        if (this.pinDescriptionView != null && (item = this.messageItem) != null && this.extInfoPanel != null) {
            if (item.isPinned && !ChannelIdUtils.isEmptyOrNull(item.pinnerJid)) {
                ZoomMessenger messenger = MessengerAccess.getZoomMessenger();
                if (messenger == null) {
                    this.pinDescriptionView.setVisibility(View.GONE);
                    return;
                }
                ZoomBuddy myself = messenger.getMyself();
                if (myself == null) {
                    this.pinDescriptionView.setVisibility(View.GONE);
                    return;
                }
                if (this.messageItem.pinnerJid.equals(myself.getJid())) {
                    this.pinDescriptionView.setVisibility(View.VISIBLE);
                    this.pinDescriptionView.setText(R.string.zm_mm_pin_history_pinned_by_self_196619);
                } else {
                    ZoomBuddy buddyWithJID = messenger.getBuddyWithJID(this.messageItem.pinnerJid);
                    if (buddyWithJID != null) {
                        this.pinDescriptionView.setVisibility(View.VISIBLE);
                        this.pinDescriptionView.setText(getContext().getString(R.string.zm_mm_pin_history_pinned_by_196619, buddyWithJID.getScreenName()));
                    } else {
                        this.pinDescriptionView.setVisibility(View.GONE);
                    }
                }
                // Runs for every pinned item that reaches this point, even if the note was just
                // hidden. The left margin is smaller in pinned or starred list rows and large
                // elsewhere. The cast requires the panel to carry LinearLayout params.
                View view = this.extInfoPanel;
                LinearLayout.LayoutParams layoutParams = view != null ? (LinearLayout.LayoutParams) view.getLayoutParams() : null;
                if (layoutParams != null) {
                    layoutParams.leftMargin = (int) getResources().getDimension((this.messageItem.isPinnedListItem || this.messageItem.isStarredListItem) ? R.dimen.zm_margin_smaller_size : R.dimen.zm_margin_large_size);
                    View view2 = this.extInfoPanel;
                    if (view2 != null) {
                        view2.setLayoutParams(layoutParams);
                        return;
                    }
                    return;
                }
                return;
            }
            this.pinDescriptionView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing without a message panel. The drawable can be null when no item is bound, which
     * clears the background.
     */
    private void updateBackground() {
        RelativeLayout panel = this.messagePanel;
        if (panel == null) {
            return;
        }
        panel.setBackground(getMesageBackgroudDrawable());
    }

    /**
     * Fills the header used by starred and pinned list rows. It returns without changes when the
     * messenger or the current user is unavailable.
     */
    private void setOtherInfo(MMMessageItem item) {
        ZoomMessenger messenger = MessengerAccess.getZoomMessenger();
        if (messenger == null) {
            return;
        }
        ZoomBuddy myself = messenger.getMyself();
        if (myself == null) {
            return;
        }
        String myJid = myself.getJid();
        // The sender's own messages get the "you" label as their provisional title.
        boolean isMyself = ChannelIdUtils.isSameString(myJid, item.senderJid);
        String senderName = item.getSenderDisplayName();
        if (isMyself) {
            senderName = getContext().getString(R.string.zm_lbl_content_you);
        }
        String title = senderName;
        TextView textView = this.starDescriptionView;
        if (textView != null) {
            // Thread replies show the "from thread" label. Otherwise a positive comment count
            // picks the plural form and number; for example, a count of 3 formats 3 with the form
            // for 3. A count of zero or less hides the label.
            if (item.isThreadReply) {
                textView.setText(R.string.zm_lbl_from_thread_88133);
                this.starDescriptionView.setVisibility(View.VISIBLE);
            } else {
                long commentCount = item.commentCount;
                if (commentCount <= 0) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setText(getResources().getQuantityString(R.plurals.zm_lbl_comment_reply_title_88133, (int) commentCount, Integer.valueOf((int) item.commentCount)));
                    this.starDescriptionView.setVisibility(View.VISIBLE);
                }
            }
        }
        // After the stub inflates it leaves the hierarchy, so the messageHeader lookup works only
        // once; afterwards the cached header is shown again instead.
        if (this.headerView == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.messageHeader);
            if (viewStub != null) {
                this.headerView = (LinearLayout) viewStub.inflate();
            }
        } else {
            this.headerView.setVisibility(View.VISIBLE);
        }
        // The inline avatar panel is hidden because the header carries its own avatar.
        View view = this.avatarPanel;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        LinearLayout linearLayout = this.headerView;
        if (linearLayout == null) {
            return;
        }
        AvatarView headerAvatarView = (AvatarView) linearLayout.findViewById(R.id.avatarView);
        ZMEllipsisTextView titleView = (ZMEllipsisTextView) this.headerView.findViewById(R.id.txtTitle);
        ZMEllipsisTextView timeView = (ZMEllipsisTextView) this.headerView.findViewById(R.id.txtTime);
        ImageButton imageButton = (ImageButton) this.headerView.findViewById(R.id.btnStarred);
        TextView postedByPrefix = (TextView) this.headerView.findViewById(R.id.prefix_posted_by);
        // Without a session, the header stays visible but its title, time and buttons are not
        // updated for this item.
        ZoomChatSession sessionById = messenger.getSessionById(item.sessionId);
        if (sessionById == null) {
            return;
        }
        sessionById.isGroup();
        String senderJid = item.senderJid;
        // The sender record is the user's own buddy when the JIDs match; otherwise it is looked up
        // by JID, including a null JID.
        ZoomBuddy buddyWithJID = (senderJid == null || !senderJid.equals(myJid)) ? messenger.getBuddyWithJID(senderJid) : myself;
        // The converted contact is cached on the item, so later binds skip the lookup-based
        // conversion.
        if (item.fromContact == null && buddyWithJID != null) {
            item.fromContact = ZmBuddyMetaInfo.fromZoomBuddy(buddyWithJID);
        }
        if (!(item.fromContact == null || headerAvatarView == null)) {
            headerAvatarView.showAvatar(AvatarParamsHelper.fromBuddyMetaInfo(item.fromContact));
        }
        // For self messages, this replaces the earlier title: the real display name when settings
        // show the self name, otherwise the "you" label.
        if (item.isSelfMessage()) {
            title = MessengerSettings.getInstance().isShowSelfName() ? item.getSenderDisplayName() : getContext().getString(R.string.zm_lbl_content_you);
        }
        titleView.setText(title);
        timeView.setText(TimeFormatHelper.formatMessageTime(getContext(), item.messageTime));
        // In starred-list rows the button is always shown, with an icon and description that match
        // isStarred.
        if (item.isStarredListItem) {
            imageButton.setVisibility(View.VISIBLE);
            if (item.isStarred) {
                imageButton.setImageResource(R.drawable.zm_mm_starred_icon_on_v2);
                imageButton.setContentDescription(getContext().getString(R.string.zm_mm_unstar_message_65147));
            } else {
                imageButton.setImageResource(R.drawable.zm_mm_starred_icon_off_v2);
                imageButton.setContentDescription(getContext().getString(R.string.zm_mm_star_message_65147));
            }
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    // The icon is flipped from the item's current isStarred before the star
                    // listener is told; this handler does not change isStarred itself.
                    if (item.isStarred) {
                        ((ImageButton) view2).setImageResource(R.drawable.zm_mm_starred_icon_off_v2);
                        view2.setContentDescription(MessageScheduleMeetingView.this.getContext().getString(R.string.zm_mm_star_message_65147));
                    } else {
                        ((ImageButton) view2).setImageResource(R.drawable.zm_mm_starred_icon_on_v2);
                        view2.setContentDescription(MessageScheduleMeetingView.this.getContext().getString(R.string.zm_mm_unstar_message_65147));
                    }
                    OnClickStarListener onClickStarListener = MessageScheduleMeetingView.this.getOnClickStarListener();
                    if (onClickStarListener != null) {
                        onClickStarListener.onClickStar(item);
                    }
                }
            });
            // For non-group messages only the "posted by" prefix appears. For group messages the
            // prefix is hidden and the time line becomes the time plus a location. The group name
            // fills that slot when the topic name list is empty; otherwise the slot stays a %s
            // placeholder that MucNameHelper fills with member names in timeView.
            if (item.isShowPostedIn) {
                if (!item.isGroupMessage) {
                    if (postedByPrefix != null) {
                        postedByPrefix.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (postedByPrefix != null) {
                        postedByPrefix.setVisibility(View.GONE);
                    }
                    ZoomGroup sessionGroup = sessionById.getSessionGroup();
                    if (sessionGroup != null) {
                        IMProtos.MucNameList chatTopicDisplayNameList = sessionGroup.getChatTopicDisplayNameList(true, 3);
                        if (chatTopicDisplayNameList == null || chatTopicDisplayNameList.getMembersCount() <= 0) {
                            timeView.setText(getContext().getString(R.string.zm_mm_starred_message_post_in_220002, TimeFormatHelper.formatMessageTime(getContext(), item.messageTime), sessionGroup.getGroupName()));
                        } else {
                            String format = getContext().getString(R.string.zm_mm_starred_message_post_in_220002, TimeFormatHelper.formatMessageTime(getContext(), item.messageTime), "%s");
                            List<String> membersList = chatTopicDisplayNameList.getMembersList();
                            MucNameHelper.showMemberNames(chatTopicDisplayNameList, chatTopicDisplayNameList.getMembersCount(), timeView, membersList, false, format);
                        }
                    }
                }
            }
        } else if (item.isPinnedListItem) {
            // In pinned-list rows the button shows the unpin icon only while the item is pinned.
            // Its tap goes to the same star listener.
            if (item.isPinned) {
                imageButton.setVisibility(View.VISIBLE);
                imageButton.setImageResource(R.drawable.zm_mm_pinned_icon_on);
                imageButton.setContentDescription(getContext().getString(R.string.zm_btn_unpin_196619));
            } else {
                imageButton.setVisibility(View.GONE);
            }
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    OnClickStarListener onClickStarListener = MessageScheduleMeetingView.this.getOnClickStarListener();
                    if (onClickStarListener != null) {
                        onClickStarListener.onClickStar(item);
                    }
                }
            });
        }
        // hideStarButton overrides any visibility chosen above, in both list modes.
        if (item.hideStarButton) {
            imageButton.setVisibility(View.GONE);
        }
        // The more-options button is wired on every call, whatever the list type.
        View findViewById = this.headerView.findViewById(R.id.btnMoreOpts);
        findViewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnClickMoreOptionsListener onClickMoreOptionsListener = MessageScheduleMeetingView.this.getOnClickMoreOptionsListener();
                if (onClickMoreOptionsListener != null) {
                    onClickMoreOptionsListener.onClickMoreOptions(item);
                }
            }
        });
    }

    @Override
    public void bindMessageItem(MMMessageItem item, boolean animate) {
        this.messageItem = item;
        if (item != null && item.getZoomMessage() != null && getResources() != null) {
            ZoomMessenger messenger = MessengerAccess.getZoomMessenger();
            ZoomChatSession sessionById;
            // The unread marker is false when the messenger or the session is missing.
            boolean isMessageMarkUnread = (messenger != null && (sessionById = messenger.getSessionById(item.sessionId)) != null) ? sessionById.isMessageMarkUnread(item.messageId) : false;
            // The small star icon appears only in normal rows for starred items; starred-list rows
            // use the header button instead. 0 is VISIBLE and 8 is GONE.
            if (!item.isStarredListItem && item.isStarred) {
                setImgStarred(0);
            } else {
                setImgStarred(8);
            }
            if (isMessageMarkUnread) {
                setNewMessage(0);
            } else {
                setNewMessage(8);
            }
            // The meeting card gets the new item and the current schedule action listener before
            // the rest of the row updates.
            MMScheduleMeetingView meetingView = this.scheduleMeetingView;
            if (meetingView != null) {
                meetingView.setMmMessageItem(this.messageItem);
                this.scheduleMeetingView.setMmScheduleMeetingCallback(getOnScheduleActionListener());
            }
            updateBackground();
            setReactionLabels(item);
            updatePinDescription();
            // The avatar lookup is skipped in editor preview mode.
            if (!isInEditMode()) {
                String senderJid = item.senderJid;
                if (messenger != null) {
                    ZoomBuddy myself = messenger.getMyself();
                    // This variable ends up holding the sender: the user's own record when the
                    // JIDs match, otherwise the buddy looked up by JID.
                    if (myself == null || senderJid == null || !senderJid.equals(myself.getJid())) {
                        myself = messenger.getBuddyWithJID(senderJid);
                    }
                    if (item.fromContact == null && myself != null) {
                        item.fromContact = ZmBuddyMetaInfo.fromZoomBuddy(myself);
                    }
                    if (item.fromContact != null && this.avatarView != null) {
                        this.avatarView.showAvatar(AvatarParamsHelper.fromBuddyMetaInfo(item.fromContact));
                    }
                }
            }
            // Runs after the avatar and pin steps, so list rows get their header filled last.
            setStarredMessage(this.messageItem);
            setupReactionLabelAndAvatarView(this.messageItem);
        }
    }

    @Override
    public AvatarView getAvatarView() {
        return this.avatarView;
    }

    @Nullable
    public Drawable getMesageBackgroudDrawable() {
        if (this.messageItem == null) {
            return null;
        }
        if (this.messageItem.isPinned || this.messageItem.isHighlighted) {
            MMMessageItem item = this.messageItem;
            return new PreviewBubbleDrawable(getContext(), 5, item.isIncoming, false, true, item.isInThread, true, 3, 3);
        }
        return getResources().getDrawable(R.drawable.zm_msg_preview_bg);
    }

    @Override
    public MMMessageItem getMessageItem() {
        return this.messageItem;
    }

    @Override
    public Rect getMessageLocationOnScreen() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = getWidth() + location[0];
        int y = location[1];
        ReactionLabelsView labelsView = this.reactionLabelsView;
        int reactionHeight = 0;
        if (!(labelsView == null || labelsView.getVisibility() == 8)) {
            reactionHeight = this.reactionLabelsView.getHeight() + (IconScaler.dp2px(getContext(), 4.0f) * 2);
        }
        return new Rect(left, top, right, ((y + getHeight()) - reactionHeight) - 0);
    }

    @Override
    public ReactionLabelsView getReactionLabelView() {
        return this.reactionLabelsView;
    }

    /**
     * Inflates the layout into this view and caches its children. Any lookup can return null if
     * the layout lacks that id, which is why the other methods null-check these fields.
     */
    public void initViews() {
        View.inflate(getContext(), R.layout.zm_message_schedule_meeting, this);
        this.scheduleMeetingView = (MMScheduleMeetingView) findViewById(R.id.panelMeetingInfo);
        this.messagePanel = (RelativeLayout) findViewById(R.id.panelMessage);
        this.starredImageView = (ImageView) findViewById(R.id.zm_mm_starred);
        this.avatarView = (AvatarView) findViewById(R.id.avatarView);
        this.avatarPanel = (ViewGroup) findViewById(R.id.panelAvatar);
        this.newMessageView = findViewById(R.id.newMessage);
        this.reactionLabelsView = (ReactionLabelsView) findViewById(R.id.reaction_labels_view);
        this.pinDescriptionView = (TextView) findViewById(R.id.txtPinDes);
        this.extInfoPanel = findViewById(R.id.extInfoPanel);
        this.starDescriptionView = (TextView) findViewById(R.id.txtStarDes);
        RelativeLayout relativeLayout = this.messagePanel;
        if (relativeLayout != null) {
            relativeLayout.setOnLongClickListener(new MessageLongClickListener());
        }
        AvatarView avatar = this.avatarView;
        if (avatar != null) {
            avatar.setOnClickListener(new AvatarClickListener());
            this.avatarView.setOnLongClickListener(new AvatarLongClickListener());
        }
    }

    /**
     * Takes a View visibility constant; it does nothing when the star icon is absent.
     */
    public void setImgStarred(int visibility) {
        ImageView imageView = this.starredImageView;
        if (imageView != null) {
            imageView.setVisibility(visibility);
        }
    }

    /**
     * Always binds with animate set to true.
     */
    @Override
    public void setMessageItem(MMMessageItem item) {
        bindMessageItem(item, true);
    }

    public void setNewMessage(int visibility) {
        View view = this.newMessageView;
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * List rows hide the reaction labels; other rows bind them with the reaction click listener. A
     * null item or a missing view leaves them untouched.
     */
    public void setReactionLabels(MMMessageItem item) {
        if (item != null) {
            ReactionLabelsView labelsView = this.reactionLabelsView;
            if (labelsView != null) {
                if (item.isStarredListItem || item.isPinnedListItem) {
                    this.reactionLabelsView.setVisibility(View.GONE);
                } else {
                    labelsView.bindReactions(item, getOnClickReactionLabelListener());
                }
            }
        }
    }

    /**
     * Starred and pinned list rows hide the info panel and build the header. Normal rows show the
     * info panel and hide the star description.
     */
    public void setStarredMessage(@NonNull MMMessageItem item) {
        if (item.isStarredListItem || item.isPinnedListItem) {
            ViewGroup viewGroup = this.infoPanel;
            if (viewGroup != null) {
                viewGroup.setVisibility(View.GONE);
            }
            setOtherInfo(item);
            return;
        }
        ViewGroup viewGroup2 = this.infoPanel;
        if (viewGroup2 != null) {
            viewGroup2.setVisibility(View.VISIBLE);
        }
        TextView textView = this.starDescriptionView;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the layout immediately, like the other constructors.
     */
    public MessageScheduleMeetingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    public MessageScheduleMeetingView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews();
    }
}
