// Stand-in for the list adapter base that the meeting SDK bundles: it keeps the items, binds each
// through convert and reports clicks to its item-click listener.
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, which keeps the passed list and inflates rows from a layout id, this stub
 * copies it and inflates nothing.
 */
public abstract class BaseQuickAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BaseQuickAdapter(List<T> data) {
        if (data != null) this.data.addAll(data);
    }

    @NonNull
    public List<T> getData() {
        return data;
    }

    public void setList(List<T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    protected abstract void convert(@NonNull VH holder, T item);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, data.get(position));
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(this, v, pos);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
