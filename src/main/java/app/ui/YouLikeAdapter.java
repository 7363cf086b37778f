/*
 * Lists categories as tappable titles whose background shows whether each CategoryData is
 * selected: a filled rounded yellow drawable when selected, a yellow border otherwise. Each bind
 * attaches a new SelectCategoryClickListener that carries this adapter and the row position.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.guniguru.Models.CategoryData;
import com.pdv.guniguru.R;

import java.util.ArrayList;
import java.util.List;

public final class YouLikeAdapter extends RecyclerView.Adapter
{
    /**
     * The caller's list is held by reference. The selected flag is read from it on each bind, so a
     * row changes its look only when it is rebound.
     */
    public final List<CategoryData> categories;
    public final Context context;
    public ItemListener listener;

    public YouLikeAdapter(Context context, ArrayList<CategoryData> categoryData)
    {
        this.context = context;
        categories = categoryData;
    }

    public final class YouLikeHolder extends RecyclerView.ViewHolder
    {
        public final TextView titleText;

        public YouLikeHolder(@NonNull View itemView)
        {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        ((YouLikeHolder) holder).titleText.setText(categories.get(position).getName());

        Drawable d;

        // The background is set in both cases so a reused holder cannot keep the previous item's
        // selected look.
        if (categories.get(position).isSelected())
            d = context.getResources().getDrawable(R.drawable.button_yellow_rounded_full);
        else
            d = context.getResources().getDrawable(R.drawable.button_yellow_border);

        ((YouLikeHolder) holder).titleText.setBackground(d);
        ((YouLikeHolder) holder).itemView.setOnClickListener(new SelectCategoryClickListener(this, position));
    }

    @Override
    public int getItemCount()
    {
        return categories.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflates with the adapter's stored context and attachToRoot false, because RecyclerView
        // attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_row_you_like, parent, false);
        return new YouLikeHolder(view);
    }

    public interface ItemListener
    {
    }
}
