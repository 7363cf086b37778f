package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.pdv.guniguru.R;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.message.MessageMeetingChatCardView;

import us.zoom.proguard.l92;

/**
 * One listener class for several click targets. kind picks the branch, and target and payload must
 * have the types that branch casts to, or onClick throws ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // isExpanded is read and written on the adapter, not on the holder. The icon and the
            // lecture list visibility are then set to match the new value.
            case 0: { // CourseSectionAdapter: toggle expand/collapse
                CourseSectionAdapter adapter = (CourseSectionAdapter) target;
                CourseSectionAdapter.SectionViewHolder holder = (CourseSectionAdapter.SectionViewHolder) payload;
                Activity activity = adapter.activity;
                if (!adapter.isExpanded) {
                    adapter.isExpanded = true;
                    holder.dropDownIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_remove_white));
                    holder.recyclerMain.setVisibility(View.VISIBLE);
                } else {
                    adapter.isExpanded = false;
                    holder.dropDownIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_add_white));
                    holder.recyclerMain.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                Snackbar snackbar = (Snackbar) target;
                View.OnClickListener listener = (View.OnClickListener) payload;
                Snackbar.a(snackbar, listener, view);
                break;
            }
            case 2: {
                com.belrozo.videobox.plist.adapter.d_2.a_2 adapter = (com.belrozo.videobox.plist.adapter.d_2.a_2) target;
                l92 item = (l92) payload;
                com.belrozo.videobox.plist.adapter.d_2.a_2.a(adapter, item, view);
                break;
            }
            case 3: {
                com.belrozo.videobox.view.mm.e_2 adapter = (com.belrozo.videobox.view.mm.e_2) target;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) payload;
                com.belrozo.videobox.view.mm.e_2.c(adapter, holder, view);
                break;
            }
            // Every kind other than 0 to 3 lands here, so target must be a
            // MessageMeetingChatCardView and payload an MMMessageItem.
            default: {
                MessageMeetingChatCardView cardView = (MessageMeetingChatCardView) target;
                MMMessageItem item = (MMMessageItem) payload;
                MessageMeetingChatCardView.e(cardView, item, view);
                break;
            }
        }
    }
}
