/*
 * Shows gallery images as RecyclerView thumbnails loaded with Glide. The constructor fetches the
 * default display once. Each bind then asks Glide for a square image a quarter of that display's
 * width on a side. Rows whose image has no full URL are cleared, so recycled views do not keep a
 * previous picture.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.guniguru.Models.ImageData;
import com.bumptech.glide.Glide;
import com.pdv.guniguru.R;

import java.util.ArrayList;
import java.util.List;

public final class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    public final Activity activity;
    /**
     * Display.getWidth is read at each bind, so after the width changes, later loads use the new
     * value.
     */
    public final Display display;
    public final List<ImageData> images;

    public GalleryAdapter(Activity activity1, ArrayList<ImageData> eventGalleries) {
        activity = activity1;
        images = eventGalleries;
        WindowManager windowManager = (WindowManager) activity1.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
    }

    @Override
    public final int getItemCount() {
        return images.size();
    }

    @Override
    public final @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_event_gallery, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        ImageData eventGallery = images.get(position);
        // Example: on a display 1080 pixels wide the override requests 270 by 270; integer
        // division drops any remainder, so 1081 would also give 270.
        if (images.get(position).getFullUrl() != null) {
            // Thumbnails are a quarter of the screen width
            Glide.with(activity).load(eventGallery.getFullUrl()).override(display.getWidth() / 4, display.getWidth() / 4).into(viewHolder.imageView);
        } else {
            // Clearing cancels any load Glide still has pending for this view, so a late result
            // cannot land in the recycled row; the null drawable then blanks it.
            Glide.with(activity).clear(viewHolder.imageView);
            viewHolder.imageView.setImageDrawable(null);
        }
    }


    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView imageView;

        public ViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.imgView);
        }
    }
}
