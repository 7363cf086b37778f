// Stand-in for the meeting SDK's grid of a multi-image chat message; only its per-tile data is used.
package com.belrozo.videobox.view.mm.message;

import android.widget.ImageView;

import com.belrozo.videobox.view.mm.MMZoomFile;

public class MessageMultiImageImprovementsLayout {
    /** One tile: its file, download progress, result code, scale and the count of images not shown. */
    public static class ViewBean {
        public MMZoomFile zoomFile;
        public int progress;
        public int resultCode;
        public int moreCount;
        public ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    }
}
