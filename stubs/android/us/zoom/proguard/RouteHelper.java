// Stand-in for the meeting SDK's route bus of its tablet screens, which are not part of this app: a route is logged.
package us.zoom.proguard;

public final class RouteHelper {
    private RouteHelper() {
    }

    public static void post(String action, String route, androidx.fragment.app.FragmentManager fm, String target) {
        SdkScreens.open("tablet route", action, route, target);
    }
}
