// Stand-in for the meeting SDK's names of file-storage integrations; none is known here.
package us.zoom.proguard;

public final class IntegrationFileTypes {
    private IntegrationFileTypes() {
    }

    public static Integer getNameRes(int integrationType) {
        return null;
    }
}
