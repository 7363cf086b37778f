// Stand-in for the meeting SDK's check that the user has authorised a file-storage integration; none is
// connected, so none is authorised.
package us.zoom.proguard;

public class IntegrationAuthChecker {
    public boolean isAuthorized(boolean isExternal, String sessionId) {
        return false;
    }
}
