// Stand-in for the meeting SDK's check whether a channel keeps its files in SharePoint; no storage
// integration is connected here.
package us.zoom.proguard;

public class SharePointChannelHelper {
    public boolean isSharePointChannel(String channelId) {
        return false;
    }
}
