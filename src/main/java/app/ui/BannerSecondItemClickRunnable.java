package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.app.guniguru.Activity.MainActivity;

public final class BannerSecondItemClickRunnable implements Runnable {
    public BannerSecondItemClickRunnable() {
    }

    // Clicks the bottom menu entry at position 2
    @Override
    public final void run() {
        // The bottom menu must have row 2 laid out. Otherwise the lookup returns null.
        RecyclerView.ViewHolder viewHolder = MainActivity.bottomMenuView.findViewHolderForAdapterPosition(2);
        viewHolder.itemView.performClick();
    }
}
