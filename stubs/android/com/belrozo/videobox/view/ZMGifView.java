// Stand-in for the meeting SDK's animated-image view: shows the first frame of the file.
package com.belrozo.videobox.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

public class ZMGifView extends androidx.appcompat.widget.AppCompatImageView {
    public ZMGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadGif(String path, Object placeholder, Object listener) {
        setImageBitmap(path == null ? null : BitmapFactory.decodeFile(path));
    }
}
