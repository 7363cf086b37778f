// Stand-in for the meeting SDK's image loader: Glide loads a file or address into a view.
package us.zoom.proguard;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Loads the image, with the placeholder drawable while it loads (0: none). */
    public void load(ImageView view, String pathOrUrl, int placeholder) {
        Glide.with(view).load(pathOrUrl).placeholder(placeholder).into(view);
    }

    public void clear(ImageView view) {
        Glide.with(view).clear(view);
    }
}
