/*
 * Selects the bottom-menu entry at index 3 by tapping its row in the static
 * MainActivity.bottomMenuView, so that row's own click listener runs the usual menu selection.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.app.guniguru.Activity.MainActivity;

public final class BannerFirstItemClickRunnable implements Runnable {
    public BannerFirstItemClickRunnable() {
    }

    // Clicks the bottom menu entry at position 3
    @Override
    public final void run() {
        RecyclerView.ViewHolder viewHolder1 = MainActivity.bottomMenuView.findViewHolderForAdapterPosition(3);
        viewHolder1.itemView.performClick();
    }
}
