package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pdv.guniguru.R;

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
            // The current state is read from this holder's lecture list visibility. The icon and
            // the lecture list visibility are then set to match the new value.
            case 0: { // CourseSectionAdapter: toggle expand/collapse
                CourseSectionAdapter adapter = (CourseSectionAdapter) target;
                CourseSectionAdapter.SectionViewHolder holder = (CourseSectionAdapter.SectionViewHolder) payload;
                Activity activity = adapter.activity;
                if (holder.recyclerMain.getVisibility() != View.VISIBLE) {
                    holder.dropDownIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_remove_white));
                    holder.recyclerMain.setVisibility(View.VISIBLE);
                } else {
                    holder.dropDownIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_add_white));
                    holder.recyclerMain.setVisibility(View.GONE);
                }
                break;
            }
            // Any other kind does nothing.
            default:
                break;
        }
    }
}
