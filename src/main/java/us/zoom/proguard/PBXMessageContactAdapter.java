/*
 * Adapts a list of PBXMessageContact items to RecyclerView rows. onCreateViewHolder inflates one
 * row layout and gives each holder the adapter's listener, which receives the row's adapter
 * position on click. onBindViewHolder passes each contact to ContactViewHolder.bind along with
 * whether it is the last row. bind chooses one of three presentations: a forwarding entry, a
 * contact without buddy info, or a buddy with avatar and optional presence. The row at index 0 and
 * the last row also show extra placeholder views at the top and bottom.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.sip.sms.PBXMessageContact;

import java.util.List;

import us.zoom.videomeetings.R;

public class PBXMessageContactAdapter extends BaseRecyclerViewAdapter<PBXMessageContact> {

    public static class ContactViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

        private View firstItemPlaceholder;
        private AvatarView avatarView;
        private PresenceStateView presenceStateView;
        private TextView screenNameView;
        private TextView customMessageView;
        private View bottomDivider;
        private View lastItemPlaceholder;

        public ContactViewHolder(@NonNull View itemView,
                                 @Nullable final BaseRecyclerViewAdapter.OnRecyclerViewListener listener) {
            super(itemView);

            firstItemPlaceholder = itemView.findViewById(R.id.first_item_placeholder);
            avatarView = itemView.findViewById(R.id.avatarView);
            presenceStateView = itemView.findViewById(R.id.presenceStateView);
            screenNameView = itemView.findViewById(R.id.txtScreenName);
            customMessageView = itemView.findViewById(R.id.txtCustomMessage);
            bottomDivider = itemView.findViewById(R.id.bottom_divider);
            lastItemPlaceholder = itemView.findViewById(R.id.last_item_placeholder);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }

        public void bind(PBXMessageContact contact, boolean isLastItem) {
            Context context  = itemView.getContext();
            // A null contact returns before any view is touched, so the holder keeps whatever the
            // previous bind set on it.
            if (context == null || contact == null) {
                return;
            }

            // Uses the live adapter position, so a recycled holder that moves away from index 0
            // hides the top placeholder again.
            firstItemPlaceholder.setVisibility(getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);

            // The second-line label is the number alone, or the number prefixed by its type; for
            // example, type "Work" with number "200 100" gives "Work: 200 100".
            String numberType;
            if (TextUtils.isEmpty(contact.getNumberType())) {
                numberType = contact.getDisplayPhoneNumber();
            } else {
                numberType = contact.getNumberType() + ": " + contact.getDisplayPhoneNumber();
            }

            ZmBuddyMetaInfo buddyMetaInfo = contact.getItem();
            String myNumber = contact.getForwardName();
            // A non-empty forward name takes priority over buddy info: the row gets the group
            // avatar, no presence, the forward name formatted into zm_pbx_you_100064, and the
            // number on the second line.
            if (!ChannelIdUtils.isEmptyOrNull(myNumber)) {
                avatarView.setAvatar(new AvatarView.Params().setResource(R.drawable.zm_ic_avatar_group, null));
                presenceStateView.setVisibility(View.GONE);
                screenNameView.setText(context.getString(R.string.zm_pbx_you_100064, myNumber));
                customMessageView.setVisibility(View.VISIBLE);
                customMessageView.setText(contact.getDisplayPhoneNumber());
            } else if (buddyMetaInfo == null) {
                avatarView.setAvatar(null);
                presenceStateView.setVisibility(View.GONE);
                // With no display name, the label moves up to the name line and the second line is
                // hidden; otherwise the screen name goes on top with the label below it.
                if (ChannelIdUtils.isEmptyOrNull(contact.getDisplayName())) {
                    screenNameView.setText(numberType);
                    customMessageView.setVisibility(View.GONE);
                } else {
                    screenNameView.setText(contact.getScreenName());
                    customMessageView.setVisibility(View.VISIBLE);
                    customMessageView.setText(numberType);
                }
            } else {
                avatarView.setAvatar(AvatarParamsHelper.fromBuddyMetaInfo(buddyMetaInfo));
                // Presence is hidden for the user's own entry, personal contacts and shared global
                // directory entries; for everyone else it is reset before the new state is set, so
                // state from a recycled row does not linger.
                if (contact.isSelf() || buddyMetaInfo.isPersonalContact()
                        || buddyMetaInfo.isSharedGlobalDirectory()) {
                    presenceStateView.setVisibility(View.GONE);
                } else {
                    presenceStateView.setVisibility(View.VISIBLE);
                    presenceStateView.resetState();
                    presenceStateView.setState(buddyMetaInfo);
                }
                screenNameView.setText(contact.getScreenName());
                customMessageView.setVisibility(View.VISIBLE);
                customMessageView.setText(numberType);
            }

            // The last row drops its divider and shows the bottom placeholder in its place.
            bottomDivider.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
            lastItemPlaceholder.setVisibility(isLastItem ? View.VISIBLE : View.GONE);

        }
    }

    public PBXMessageContactAdapter(Context context, @NonNull List<PBXMessageContact> data,
                                    @Nullable OnRecyclerViewListener listener) {
        super(context);
        setData(data);
        setOnRecyclerViewListener(listener);

    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewAdapter.BaseViewHolder holder, int position) {
        // Reads the item and the last-row flag from the holder's adapter position rather than the
        // position argument; with 5 items, only position 4 gets isLastItem true.
        if (holder instanceof ContactViewHolder) {
            ((ContactViewHolder)holder).bind(getItem(holder.getAdapterPosition()),
                    holder.getAdapterPosition() == getItemCount() - 1);
        }
    }

    @NonNull
    @Override
    public BaseRecyclerViewAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // mListener is read here, so each holder keeps the listener that was set when the holder
        // was created; a later setOnRecyclerViewListener does not reach existing holders.
        return new ContactViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zm_pbx_sms_conversation_member_item, parent, false), mListener);
    }
}
