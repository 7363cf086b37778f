/*
 * Shows sub-categories as labels and styles each by its own isIsselected flag. A set flag gives
 * the google_btn background with black text; otherwise the label gets bg_filter_blue with white
 * text. Each bind attaches a SubCategoryClickListener2 that carries this adapter and the position
 * and forwards clicks to the public listener field.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.guniguru.Models.SubCategoryData;
import com.pdv.guniguru.R;

import java.util.ArrayList;
import java.util.List;

public final class SubCategoryAdapter2 extends RecyclerView.Adapter<SubCategoryAdapter2.SubCategoryViewHolder> {

    public final Activity activity;
    public final List<SubCategoryData> subCategories;
    /**
     * Must be assigned before any row is tapped, because SubCategoryClickListener2 calls it
     * without a null check.
     */
    public OnSubCategoryClickListener listener;

    public static final class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView label;

        public SubCategoryViewHolder(@NonNull View view) {
            super(view);
            label = view.findViewById(R.id.btn_sub_category);
        }
    }

    public interface OnSubCategoryClickListener {
        void onItemClick(View view, int position);
    }

    public SubCategoryAdapter2(Activity activity, ArrayList<SubCategoryData> subList) {
        this.activity = activity;
        this.subCategories = subList;
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    @NonNull
    @Override
    public SubCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sub_category_filter, parent, false);
        return new SubCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubCategoryViewHolder holder, int position) {
        SubCategoryData subCat = subCategories.get(position);
        holder.label.setText(subCat.getName());

        // Selection lives in the data items, so changing it means updating their flags and
        // rebinding, for example with notifyDataSetChanged.
        if (subCat.isIsselected()) {
            // Both the background and the text colour are set in each branch so that a recycled
            // label does not keep the previous row's style.
            holder.label.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.google_btn));
            holder.label.setTextColor(activity.getResources().getColor(R.color.black));
        } else {
            holder.label.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_filter_blue));
            holder.label.setTextColor(activity.getResources().getColor(R.color.white));
        }

        // A new listener per bind captures this row's position.
        holder.itemView.setOnClickListener(new SubCategoryClickListener2(this, position));
    }
}
