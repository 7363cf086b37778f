// Stand-in for the meeting SDK's new-chat screen, which is not part of this app: opening it is logged.
package us.zoom.proguard;

public final class ChatStarter {
    private ChatStarter() {
    }

    public static void startChat(android.app.Activity activity, androidx.fragment.app.FragmentManager fm, Object group, String[] buddies, Object e1, Object e2, Object e3, Object e4, Object e5, int source) {
        SdkScreens.open("new chat with", java.util.Arrays.toString(buddies));
    }
}
