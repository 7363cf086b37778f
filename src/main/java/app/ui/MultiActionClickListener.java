package app.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pdv.guniguru.R;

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
        // Any kind other than 0 does nothing. target and extra must be the types the branch casts
        // to, or the click throws ClassCastException.
        switch (kind) {
            case 0: {
                // Toggles the section between expanded and collapsed
                CourseSectionAdapter adapter = (CourseSectionAdapter) target;
                CourseSectionAdapter.SectionViewHolder vh = (CourseSectionAdapter.SectionViewHolder) extra;
                // The current state is read from this row's lecture list visibility.
                if (vh.recyclerMain.getVisibility() == View.VISIBLE) {
                    // The add icon marks the collapsed state and the remove icon marks the
                    // expanded state. The icon and the visibility must change together.
                    vh.dropDownIcon.setImageDrawable(ContextCompat.getDrawable(adapter.activity, R.drawable.ic_add_white));
                    vh.recyclerMain.setVisibility(View.GONE);
                } else {
                    vh.dropDownIcon.setImageDrawable(ContextCompat.getDrawable(adapter.activity, R.drawable.ic_remove_white));
                    vh.recyclerMain.setVisibility(View.VISIBLE);
                }
                break;
            }
            default:
                break;
        }
    }
}
