// Stand-in for the meeting SDK's actions of a meeting card in chat; the meeting screens are not part of this app, so an action is logged.
package us.zoom.proguard;

public final class ScheduleMeetingActions {
    private ScheduleMeetingActions() {
    }

    public static void handle(androidx.fragment.app.Fragment from, long meetingNumber, int action) {
        SdkScreens.open("meeting card action", meetingNumber, action);
    }
}
