/*
 * Feeds the drawer menu list. Each MenuModel gives its row an icon and a name, and its isSelect
 * flag decides whether the row shows the selection slab and a translucent white background. Taps
 * go through MenuItemClickListener, which hands the tapped model to the activity given as the menu
 * listener.
 */
package app.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.guniguru.Activity.MainActivity;
import com.app.guniguru.Models.MenuModel;
import com.pdv.guniguru.R;

import java.util.ArrayList;
import java.util.List;

import callback.MenuSelectCallback;

public final class MenuAdapter extends RecyclerView.Adapter
{
    public final Activity activity;
    public final List<MenuModel> menuItems;
    public final MenuSelectCallback listener;

    /**
     * Both the activity and the menu listener arrive as MainActivity. MenuItemClickListener later
     * casts listener back to MainActivity, so it has to be one.
     */
    public MenuAdapter(MainActivity activity, ArrayList<MenuModel> arrayList, MainActivity menuListener)
    {
        this.activity = activity;
        // The caller's list is kept by reference, so the row count and binding follow later
        // changes once the adapter is notified.
        menuItems = arrayList;
        listener = menuListener;
    }

    /**
     * Static holder that looks up the icon, name, slab and item container once for each inflated
     * row.
     */
    public static final class MenuHolder extends RecyclerView.ViewHolder
    {
        public final ImageView icon;
        public final TextView nameText;
        public final RelativeLayout selectedSlab;
        public final LinearLayout selectedItem;

        public MenuHolder(@NonNull View view)
        {
            super(view);

            icon = view.findViewById(R.id.ivImages);
            nameText = view.findViewById(R.id.tvName);
            selectedSlab = view.findViewById(R.id.rlSelectedSlab);
            selectedItem = view.findViewById(R.id.llSelectedItem);
        }
    }

    @Override
    public int getItemCount()
    {
        return menuItems.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_item, parent, false);
        return new MenuHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        Drawable d;
        MenuHolder menuholder = ((MenuHolder) holder);
        MenuModel m = menuItems.get(position);
        menuholder.icon.setImageResource(m.icon);
        menuholder.nameText.setText(m.name);

        // Both branches set the slab and the background because holders are reused. A row that
        // showed a selected item must lose its slab and tint when it is bound to an unselected
        // one.
        if (m.isSelect)
        {
            menuholder.selectedSlab.setVisibility(View.VISIBLE);
            // A color resource id passed to getDrawable gives a plain color drawable for the row
            // background.
            d = activity.getResources().getDrawable(R.color.white_trans_10);
        }
        else
        {
            menuholder.selectedSlab.setVisibility(View.GONE);
            d = null;
        }
        // A null background removes any tint left from an earlier bind.
        menuholder.selectedItem.setBackground(d);

        // A new listener is made on each bind so it carries this row's model. The item is found
        // through the model, not through the position.
        menuholder.itemView.setOnClickListener(new MenuItemClickListener(this, m, position));
    }
}
