/*
 * Shows a row of category labels in a RecyclerView and colours the selected one differently. On
 * each bind, the row gets an ItemSelectClickListener that carries this adapter and the bound
 * position. When selectedId holds text, it is parsed as a row position and decides the highlight.
 * Otherwise each CategoryData's own selected flag decides it.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.guniguru.Models.CategoryData;
import com.pdv.guniguru.R;

import java.util.ArrayList;
import java.util.List;

public final class CategoryFilterAdapter
        extends RecyclerView.Adapter<CategoryFilterAdapter.CategoryViewHolder> {

    public final Activity activity;
    public final List<CategoryData> categories;
    public OnItemClickListener listener;
    /**
     * An empty string means there is no position override. Any other value must parse as an int,
     * because onBindViewHolder passes it to Integer.parseInt.
     */
    public String selectedId = "";
    public final int selectedIndex;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView label;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_category);
        }
    }

    public CategoryFilterAdapter(Activity activity, ArrayList<CategoryData> categories, int activeIndex) {
        this.activity = activity;
        this.categories = categories;
        this.selectedId = "";
        this.selectedIndex = activeIndex;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_category_filter, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        CategoryData category = categories.get(position);
        holder.label.setText(category.getName());

        // Example: with selectedId "2", only the row at position 2 is highlighted and every
        // category's isSelected flag is ignored. With "", each row follows its own flag.
        boolean showSelected = !selectedId.equals("") ?
                (position == Integer.parseInt(selectedId)) : category.isSelected();

        // Selected rows get the logo_1 background with black text, and other rows get
        // search_bg_category with white text. Both branches set both values so that a recycled
        // holder does not keep the previous row's colours.
        if (showSelected) {
            holder.label.setBackgroundColor(activity.getResources().getColor(R.color.logo_1));
            holder.label.setTextColor(activity.getResources().getColor(R.color.black));
        } else {
            holder.label.setBackgroundColor(activity.getResources().getColor(R.color.search_bg_category));
            holder.label.setTextColor(activity.getResources().getColor(R.color.white));
        }

        // A new listener is made on every bind, so each one carries the position of the row it is
        // attached to.
        holder.itemView.setOnClickListener(new ItemSelectClickListener(this, position));
    }
}
