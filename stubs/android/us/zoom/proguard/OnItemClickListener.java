// Stand-in for the item-click callback of the list adapter base that the meeting SDK bundles.
package us.zoom.proguard;

import android.view.View;

import androidx.annotation.NonNull;

public interface OnItemClickListener {
    void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
