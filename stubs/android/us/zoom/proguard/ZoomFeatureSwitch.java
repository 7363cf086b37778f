// Stand-in for the meeting SDK's feature switches: the saved sort of file lists (0: none saved) and
// per-session transfer details (on).
package us.zoom.proguard;

public final class ZoomFeatureSwitch {
    private static int fileSortType;

    private ZoomFeatureSwitch() {
    }

    public static int getFileSortType() {
        return fileSortType;
    }

    public static void setFileSortType(int type) {
        fileSortType = type;
    }

    public static boolean isEnabled(String sessionId) {
        return true;
    }
}
