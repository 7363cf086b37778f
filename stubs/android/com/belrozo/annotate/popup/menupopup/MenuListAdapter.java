// Stand-in for the meeting SDK's grid of tool icons: one icon per entry, the current tool shown
// selected, -1 when none is.
package com.belrozo.annotate.popup.menupopup;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import us.zoom.proguard.BaseQuickAdapter;

public class MenuListAdapter extends BaseQuickAdapter<CommonPopupModel, RecyclerView.ViewHolder> {
    private int currentValue = -1;

    public MenuListAdapter(List<CommonPopupModel> data) {
        super(data);
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(int value) {
        currentValue = value;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView icon = new ImageView(parent.getContext());
        icon.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(icon) {
        };
    }

    @Override
    protected void convert(@NonNull RecyclerView.ViewHolder holder, CommonPopupModel item) {
        ImageView icon = (ImageView) holder.itemView;
        icon.setImageResource(item.getSrcResId());
        icon.setContentDescription(icon.getContext().getString(item.getDescResId()));
        icon.setSelected(item.getValue() == currentValue);
    }
}
