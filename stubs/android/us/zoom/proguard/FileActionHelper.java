// Stand-in for the meeting SDK's file actions of a chat message: whether a message can be deleted or a
// file opened (no chat engine: no), and saving a picture or video to the phone's gallery.
package us.zoom.proguard;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.view.mm.MMMessageItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileActionHelper {
    private FileActionHelper() {
    }

    public static boolean canDeleteMessage(String messageId) {
        return MessengerAccess.getZoomMessenger() != null;
    }

    public static boolean checkFileOpenable(Context context, MMMessageItem item) {
        return item != null && FileUtils.exists(item.localFilePath);
    }

    public static boolean checkLinkFileOpenable(Context context, MMMessageItem item) {
        return checkFileOpenable(context, item);
    }

    public static boolean saveImageFile(Fragment fragment, File file) {
        return file != null && copyToGallery(fragment.requireContext(), file, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    }

    public static boolean saveVideoToGallery(String path) {
        return path != null && copyToGallery(com.belrozo.videobox.VideoBoxApplication.getNonNullInstance(), new File(path),
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
    }

    private static boolean copyToGallery(Context context, File file, android.net.Uri collection, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        android.net.Uri uri = context.getContentResolver().insert(collection, values);
        if (uri == null) return false;
        try (InputStream in = new FileInputStream(file); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
