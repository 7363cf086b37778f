// Stand-in for the chat SDK's website settings, read by Gson from the settings service; the website id
// and socket address are set from the prelude.
package im.crisp.client.internal.model;

import java.net.URL;

public class WebsiteSettings {
    private transient String websiteId;
    private transient URL socketUrl;

    public void setWebsiteId(String websiteId) {
        this.websiteId = websiteId;
    }

    public void setSocketUrl(URL socketUrl) {
        this.socketUrl = socketUrl;
    }
}
