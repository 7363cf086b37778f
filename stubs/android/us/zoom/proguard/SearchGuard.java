// Stand-in for the meeting SDK's check that chat search is available: it needs the chat engine.
package us.zoom.proguard;

public final class SearchGuard {
    private SearchGuard() {
    }

    public static boolean isSearchEnabled() {
        return MessengerAccess.getSearchMgr() != null;
    }
}
