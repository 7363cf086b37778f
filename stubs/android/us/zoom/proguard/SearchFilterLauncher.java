// Stand-in for the meeting SDK's search filters screen, which is not part of this app: opening it is logged.
package us.zoom.proguard;

public final class SearchFilterLauncher {
    private SearchFilterLauncher() {
    }

    public static void show(androidx.fragment.app.Fragment from, int requestCode, int mode, String sessionId, com.belrozo.videobox.view.mm.MMSearchFilterParams params, String resultTarget) {
        SdkScreens.open("search filters", sessionId, params);
    }
}
