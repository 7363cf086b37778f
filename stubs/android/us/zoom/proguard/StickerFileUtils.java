// Stand-in for the meeting SDK's stickers: a sticker is a picture file; saving one needs the chat
// engine's sticker store, which is not served.
package us.zoom.proguard;

import java.io.File;

public final class StickerFileUtils {
    private StickerFileUtils() {
    }

    public static boolean isStickerFile(String path) {
        if (path == null) return false;
        String p = path.toLowerCase();
        return p.endsWith(".png") || p.endsWith(".gif") || p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".webp");
    }

    public static boolean saveAsSticker(File file) {
        return file != null && MessengerAccess.getPrivateStickerMgr() != null;
    }
}
