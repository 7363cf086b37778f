// Stand-in for the meeting SDK's chat display settings: one's own name is shown as "you".
package us.zoom.proguard;

public class MessengerSettings {
    private static final MessengerSettings INSTANCE = new MessengerSettings();

    public static MessengerSettings getInstance() {
        return INSTANCE;
    }

    public boolean isShowSelfName() {
        return false;
    }
}
