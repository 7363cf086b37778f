// Stand-in for the meeting SDK's helpers that hand text or a file to the phone: copy to the clipboard,
// dial, or check that an app opens the file.
package us.zoom.libtools.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import us.zoom.proguard.MimeTypeUtils;

public final class ZmMimeTypeUtils {
    private ZmMimeTypeUtils() {
    }

    public static boolean copyText(Context context, CharSequence text) {
        if (context == null || text == null) return false;
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) return false;
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
        return true;
    }

    public static void dial(Context context, String number) {
        if (context != null) context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static boolean canOpenFile(Context context, File file) {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), MimeTypeUtils.getMimeTypeFromName(file.getName()));
        return view.resolveActivity(context.getPackageManager()) != null;
    }
}
