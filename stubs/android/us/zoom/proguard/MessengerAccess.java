// Stand-in for the meeting SDK's entry to its chat engine. The engine (native in the SDK) is not served
// and no chat account is signed in, so there is no messenger and no file, search or sticker service;
// no restriction or sharing policy applies.
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.PrivateStickerMgr;
import com.belrozo.videobox.ptapp.mm.SearchMgr;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

public final class MessengerAccess {
    private MessengerAccess() {
    }

    public static ZoomMessenger getZoomMessenger() {
        return null;
    }

    public static MMFileContentMgr getFileContentMgr() {
        return null;
    }

    public static SearchMgr getSearchMgr() {
        return null;
    }

    public static PrivateStickerMgr getPrivateStickerMgr() {
        return null;
    }

    /** 0: messages are not restricted to the account (1) or organisation (2). */
    public static int getMessageRestrictionType() {
        return 0;
    }

    /** 0: the file's download is not restricted (5: restricted by its owner). */
    public static int getRestrictionType(String webFileId) {
        return 0;
    }

    public static boolean isFileActionDisabled() {
        return false;
    }

    public static boolean isShareDisabled() {
        return false;
    }
}
