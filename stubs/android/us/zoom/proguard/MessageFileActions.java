// Stand-in for the meeting SDK's actions on a file of a chat message. The file's id comes from the
// message; opening uses the phone's apps; sharing, deleting and cloud files need the chat engine, which
// is not served.
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.MMZoomFile;

import java.io.File;

public final class MessageFileActions {
    private MessageFileActions() {
    }

    /** The message's own file id, or the id of its file at that index in a multi-file message. */
    public static String getWebFileId(MMMessageItem item, long fileIndex) {
        if (item.multipleFiles != null && fileIndex >= 0 && fileIndex < item.multipleFiles.size()) {
            return item.multipleFiles.get((int) fileIndex).getWebID();
        }
        return item.webFileId;
    }

    private static String localPath(MMMessageItem item, long fileIndex) {
        if (item.multipleFiles != null && fileIndex >= 0 && fileIndex < item.multipleFiles.size()) {
            MMZoomFile f = item.multipleFiles.get((int) fileIndex);
            return f.getLocalPath();
        }
        return item.localFilePath;
    }

    public static void openWithApp(Activity activity, MMMessageItem item) {
        openFileWithApp(activity, item, 0);
    }

    public static void openFileWithApp(Activity activity, MMMessageItem item, int fileIndex) {
        String path = localPath(item, fileIndex);
        if (activity == null || !FileUtils.exists(path)) return;
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)),
                MimeTypeUtils.getMimeTypeFromName(path));
        IntentLauncher.startActivity(activity, view);
    }

    public static void saveImage(Fragment fragment, MMMessageItem item, long fileIndex) {
        String path = localPath(item, fileIndex);
        if (FileUtils.exists(path)) FileActionHelper.saveImageFile(fragment, new File(path));
    }

    public static void openCloudFile(MMMessageItem item, Context context) {
        SdkScreens.open("cloud file", getWebFileId(item, 0));
    }

    public static void shareFile(Fragment fragment, MMMessageItem item, int fileIndex) {
        SdkScreens.open("file sharing", getWebFileId(item, fileIndex));
    }

    public static void deleteFile(Activity activity, MMMessageItem item, int fileIndex) {
        SdkScreens.open("file deletion", getWebFileId(item, fileIndex));
    }
}
