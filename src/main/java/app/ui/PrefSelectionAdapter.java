/*
 * Shows preference choices as rows with a title, a round selection marker and an optional round
 * picture, all loaded through Glide with a circle crop. Each DetailData's selected flag picks the
 * marker drawable and the title color, and binding only reads that flag. Taps are sent through
 * PrefClickListener to the listener field, which the owner assigns after construction.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.guniguru.Models.PrefSelectionModel;
import com.bumptech.glide.Glide;
import com.pdv.guniguru.R;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public final class PrefSelectionAdapter extends RecyclerView.Adapter
{
    public final List<PrefSelectionModel.DetailData> details;
    /**
     * The constructor leaves this unset. It has to be assigned before the first tap, because
     * PrefClickListener casts it and calls it at that moment.
     */
    public ItemListener listener;
    public final Context context;

    public PrefSelectionAdapter(Context context, ArrayList<PrefSelectionModel.DetailData> detailData)
    {
        this.context = context;
        // The list is held by reference. The positions used in binding and in clicks index
        // directly into it.
        this.details = detailData;
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter.
     */
    public final class PrefHolder extends RecyclerView.ViewHolder
    {
        public final TextView titleText;
        public final ImageView selectedIcon, trainerImage;

        public PrefHolder(@NonNull View itemView)
        {
            super(itemView);

            titleText = itemView.findViewById(R.id.tv_title);
            selectedIcon = itemView.findViewById(R.id.tv_selectedLayout);
            trainerImage = itemView.findViewById(R.id.img_select_trainer);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // title text title
        ((PrefHolder) holder).titleText.setText(details.get(position).getTitle());

        // Both branches set the marker and the title color. Without that, a reused holder would
        // keep the previous item's look.
        if (details.get(position).isSelected())
        {
            // The marker is a drawable resource loaded through Glide with the same circle crop,
            // the same path used for the remote picture.
            Glide.with(context).load(context.getResources().getDrawable(R.drawable.button_yellow)).apply(RequestOptions.circleCropTransform()).into(((PrefHolder) holder).selectedIcon);
            ((PrefHolder) holder).titleText.setTextColor(((PrefHolder) holder).titleText.getContext().getResources().getColor(R.color.tab_selected));
        }
        else
        {
            // Unselected rows get the button_tras marker and white text.
            Glide.with(context).load(context.getResources().getDrawable(R.drawable.button_tras)).apply(RequestOptions.circleCropTransform()).into(((PrefHolder) holder).selectedIcon);
            ((PrefHolder) holder).titleText.setTextColor(((PrefHolder) holder).titleText.getContext().getResources().getColor(R.color.white));
        }

        // The picture is loaded only when an image is given. With no image, trainerImage is
        // cleared.
        if (details.get(position).getImage() != null)
        {
            // The same circle crop is applied to the row's picture.
            Glide.with(context).load(details.get(position).getImage()).apply(RequestOptions.circleCropTransform()).into(((PrefHolder) holder).trainerImage);
        }
        else
        {
            // Clearing also cancels any load still pending for this view, so a picture requested
            // for an earlier item cannot arrive after the rebind.
            Glide.with(context).clear(((PrefHolder) holder).trainerImage);
        }

        ((PrefHolder) holder).itemView.setOnClickListener(new PrefClickListener(this, position));
    }

    @Override
    public int getItemCount()
    {
        return details.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflates with the adapter's stored context and attachToRoot false, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_prefselection, parent, false);
        return new PrefHolder(view);
    }

    /**
     * PrefClickListener casts the listener to the activity's PrefSelectListener to call it.
     */
    public interface ItemListener
    {
        void onItemClick(int position);
    }
}
