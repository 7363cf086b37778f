package app.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pdv.guniguru.R;
import com.belrozo.videobox.fragment.settings.ringtone.SettingRingtoneConfigFragment;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.message.MessageMeetingChatCardView;

/**
 * Click listener shared by several views. {@code kind} selects the action;
 * {@code target} and {@code extra} carry the objects it works on.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public MultiActionClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        // Any kind other than 0, 1 or 2 takes the default branch. target and extra must be the
        // types each branch casts to, or the click throws ClassCastException.
        switch (kind) {
            case 0: {
                // Toggles the section between expanded and collapsed
                CourseSectionAdapter adapter = (CourseSectionAdapter) target;
                CourseSectionAdapter.SectionViewHolder vh = (CourseSectionAdapter.SectionViewHolder) extra;
                // The flag lives on the adapter, not on the row, so every section of one adapter
                // shares a single expanded state.
                if (adapter.expanded) {
                    adapter.expanded = false;
                    // The add icon marks the collapsed state and the remove icon marks the
                    // expanded state. The icon, the visibility and the flag must change together.
                    vh.dropDownIcon.setImageDrawable(ContextCompat.getDrawable(adapter.activity, R.drawable.ic_add_white));
                    vh.lectureList.setVisibility(View.GONE);
                } else {
                    adapter.expanded = true;
                    vh.dropDownIcon.setImageDrawable(ContextCompat.getDrawable(adapter.activity, R.drawable.ic_remove_white));
                    vh.lectureList.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                SettingRingtoneConfigFragment.HeaderHolder holder = (SettingRingtoneConfigFragment.HeaderHolder) target;
                us.zoom.proguard.r2_2.b handle = (us.zoom.proguard.r2_2.b) extra;
                SettingRingtoneConfigFragment.HeaderHolder.a(holder, handle, v);
                break;
            }
            case 2: {
                MessageMeetingChatCardView view = (MessageMeetingChatCardView) target;
                MMMessageItem item = (MMMessageItem) extra;
                MessageMeetingChatCardView.h(view, item, v);
                break;
            }
            default: {
                im.crisp.client.internal.q.b dialog = (im.crisp.client.internal.q.b) target;
                im.crisp.client.internal.h.c.a_2 agent = (im.crisp.client.internal.h.c.a_2) extra;
                im.crisp.client.internal.q.b.a(dialog, agent, v);
                break;
            }
        }
    }
}
