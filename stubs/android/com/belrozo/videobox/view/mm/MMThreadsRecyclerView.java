// Stand-in for the meeting SDK's chat message list; only its row-action callback is used, implemented
// by screens that show chat rows.
package com.belrozo.videobox.view.mm;

import android.view.View;

import com.belrozo.videobox.ptapp.IMProtos;

import java.util.List;

import us.zoom.proguard.MentionItem;
import us.zoom.proguard.MessageReaction;
import us.zoom.proguard.TemplateAction;

public class MMThreadsRecyclerView {
    public interface OnMessageActionListener {
        boolean interceptLinkClick(String url);

        void onCheckAutoDownload(MMMessageItem item);

        void onClickAtUser(String jid);

        void onClickAvatar(MMMessageItem item, View view);

        void onClickEditedLabel(MMMessageItem item);

        void onClickFollow(View view, MMMessageItem item);

        void onClickGiphy(MMMessageItem item);

        void onClickJoinChannel(String sessionId, String channelId);

        void onClickLinkPreview(MMMessageItem item);

        boolean onClickLinkText(View view, MMMessageItem item, String linkText);

        void onClickMeetingCard(long meetingNumber, int action);

        void onClickMeetingInvite(MMMessageItem item);

        void onClickMeetingNo(String meetingNo);

        void onClickMention(View view, String sessionId, String jid, List<MentionItem> mentions);

        void onClickMentionGroup(String sessionId, String groupId);

        void onClickMessage(MMMessageItem item);

        void onClickMessageStatus(MMMessageItem item);

        void onClickMoreReplies(View view, MMMessageItem item);

        void onClickMultipleMessage(MMMessageItem item, MMZoomFile file);

        void onClickPin(View view, MMMessageItem item);

        void onClickReaction(View view, MMMessageItem item, MessageReaction reaction, boolean selected);

        void onClickReplies(View view, MMMessageItem item);

        void onClickReplyButton(MMMessageItem item);

        void onClickScheduledMeeting(String reminderId, IMProtos.ScheduleMeetingInfo info);

        void onClickSession(String sessionId);

        void onClickSessionLink(String sessionId);

        void onClickStarMessage(MMMessageItem item);

        void onClickTemplateAction(MMMessageItem item, TemplateAction action);

        void onClickTemplateLink(String sessionId, String messageId, String link);

        void onEmojiPanelVisibilityChanged(boolean visible);

        void onItemVisibilityChanged(View view, int position, boolean visible);

        void onJoinScheduledMeeting(String sessionId, IMProtos.ScheduleMeetingInfo info);

        void onListRefresh();

        void onLoadMore();

        boolean onLongClickAvatar(View view, MMMessageItem item);

        boolean onLongClickMessage(MMMessageItem item);

        boolean onLongClickReaction(View view, MMMessageItem item, MessageReaction reaction);

        void onScrollToBottom();

        void onScrollToTop();

        boolean onShowContextMenu(View view, MMMessageItem item);

        boolean onShowContextMenuForMultipleMessage(MMMessageItem item, MMZoomFile file);

        void onTemplateItemsEdit(String messageId, List<MessageTemplate.EditItem> items);

        void onTemplateSelect(MessageTemplate.SelectItem item);
    }
}
