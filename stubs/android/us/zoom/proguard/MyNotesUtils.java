// Stand-in for the meeting SDK's "My Notes" check: the chat with oneself, whose id is the user's own.
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

public final class MyNotesUtils {
    private MyNotesUtils() {
    }

    public static boolean isMyNotes(String sessionId) {
        ZoomMessenger messenger = MessengerAccess.getZoomMessenger();
        ZoomBuddy myself = messenger == null ? null : messenger.getMyself();
        return myself != null && sessionId != null && sessionId.equals(myself.getJid());
    }
}
