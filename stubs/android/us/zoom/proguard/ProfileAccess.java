// Stand-in for the meeting SDK's profile of the signed-in user; no account is signed in.
package us.zoom.proguard;

public final class ProfileAccess {
    /** The signed-in user's profile. */
    public interface UserProfile {
        String getSelfUserId();
    }

    private ProfileAccess() {
    }

    public static UserProfile getCurrentUserProfile() {
        return null;
    }
}
