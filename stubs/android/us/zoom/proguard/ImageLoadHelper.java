// Stand-in for the meeting SDK's loader of a message's picture preview: loads a local file that exists
// and reports the path loaded, or "" when the file is not there yet.
package us.zoom.proguard;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ImageLoadHelper {
    public interface OnLoaded {
        void onLoaded(ImageView view, String loadedUrl);
    }

    private ImageLoadHelper() {
    }

    public static void loadImage(Context context, ImageView view, String path, int maxSize, int placeholder, OnLoaded callback) {
        if (!FileUtils.exists(path)) {
            view.setImageResource(placeholder);
            callback.onLoaded(view, "");
            return;
        }
        Glide.with(context).load(path).override(maxSize).placeholder(placeholder).into(view);
        callback.onLoaded(view, path);
    }
}
