/*
 * Shows the bottom navigation entries as RecyclerView rows with an icon, a label and a divider.
 * Each MenuModel's isSelect flag decides the look: a selected row gets the background drawable
 * from the layout and, at the first four positions, a highlight icon, while other rows get no
 * background. Taps go through MenuClickListener, which hands the tapped MenuModel to the listener
 * cast as MainActivity.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callback.MenuSelectCallback;
import com.app.guniguru.Models.MenuModel;
import com.pdv.guniguru.R;

import java.util.List;

public final class BottomMenuAdapter extends RecyclerView.Adapter<BottomMenuAdapter.BottomMenuViewHolder> {
    /**
     * Must be a MainActivity at runtime, since MenuClickListener casts it.
     */
    public final MenuSelectCallback listener;
    /**
     * Selection state lives in each MenuModel, so flipping isSelect and notifying the adapter
     * repaints the rows.
     */
    public final List<MenuModel> menuItems;

    public BottomMenuAdapter(List<MenuModel> menu, MenuSelectCallback listener1) {
        menuItems = menu;
        listener = listener1;
    }

    @Override
    public final int getItemCount() {
        return menuItems.size();
    }

    @Override
    public final @NonNull
    BottomMenuViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new BottomMenuViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bottom_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull BottomMenuViewHolder holder, int position) {
        MenuModel menu = menuItems.get(position);
        // The plain icon is set first so a recycled row that was selected before gets it back.
        holder.iconView.setImageResource(menu.icon);
        holder.labelView.setText(menu.name);
        if (menu.isSelect) {
            holder.selectedBackground.setBackground(holder.selectedDrawable);
            // Highlight icons are picked by position rather than by the model, so they depend on
            // the menu order; a selected item at position 4 or later keeps its plain icon.
            if (position == 0) {
                holder.iconView.setImageResource(R.drawable.ic_home_select);
            } else if (position == 1) {
                holder.iconView.setImageResource(R.drawable.ic_baseline_category_24);
            } else if (position == 2) {
                holder.iconView.setImageResource(R.drawable.ic_baseline_event_available_24);
            } else if (position == 3) {
                holder.iconView.setImageResource(R.drawable.ic_feeds);
            }
        } else {
            // Needed for recycled rows that last showed a selected item.
            holder.selectedBackground.setBackground(null);
        }
        holder.itemView.setOnClickListener(new MenuClickListener(this, menu, position));
        // Example: with four items only position 3 hides its divider, so no line follows the last
        // entry.
        holder.divider.setVisibility(position == menuItems.size() - 1 ? View.GONE : View.VISIBLE);
    }

    public static final class BottomMenuViewHolder extends RecyclerView.ViewHolder {
        public final View divider;
        public final ImageView iconView;
        public final TextView labelView;
        public final RelativeLayout selectedBackground;
        private final Drawable selectedDrawable;

        public BottomMenuViewHolder(@NonNull View view) {
            super(view);
            iconView = view.findViewById(R.id.ivImages);
            labelView = view.findViewById(R.id.tvName);
            selectedBackground = view.findViewById(R.id.rlSelectedItem);
            // The layout's own background is captured before any bind can clear it, and becomes
            // the selected background.
            selectedDrawable = selectedBackground.getBackground();
            divider = view.findViewById(R.id.view_custm);
        }
    }
}
