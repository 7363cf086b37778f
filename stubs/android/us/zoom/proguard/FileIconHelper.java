// Stand-in for the meeting SDK's icon of a file by its kind: picture, video or other document.
package us.zoom.proguard;

import us.zoom.videomeetings.R;

public final class FileIconHelper {
    private FileIconHelper() {
    }

    public static int getIconRes(String fileName) {
        String mime = MimeTypeUtils.getMimeTypeFromName(fileName);
        if (mime != null && mime.startsWith("image/")) return R.drawable.zm_file_icon_image;
        if (MimeTypeUtils.isVideoMimeType(mime)) return R.drawable.zm_file_icon_video;
        return R.drawable.zm_file_icon_default;
    }
}
