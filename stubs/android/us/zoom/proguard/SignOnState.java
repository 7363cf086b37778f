// Stand-in for the meeting SDK's sign-in state: signed in to chat when there is a messenger.
package us.zoom.proguard;

public final class SignOnState {
    private SignOnState() {
    }

    public static boolean isWebSignedOn() {
        return MessengerAccess.getZoomMessenger() != null;
    }
}
