// Stand-in for the meeting SDK's grid spacing: a horizontal and a vertical gap around each item, in dp.
package us.zoom.proguard;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalDp;
    private final int verticalDp;

    public SpacingItemDecoration(int horizontalDp, int verticalDp) {
        this.horizontalDp = horizontalDp;
        this.verticalDp = verticalDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int h = IconScaler.dip2px(view.getContext(), horizontalDp) / 2;
        int v = IconScaler.dip2px(view.getContext(), verticalDp) / 2;
        outRect.set(h, v, h, v);
    }
}
