// Stand-in for the chat SDK's prelude answer, read by Gson: whether chat is on, the socket address and
// the settings timestamp.
package im.crisp.client.internal.prelude;

import java.net.MalformedURLException;
import java.net.URL;

public class Prelude {
    private boolean enabled;
    private String socket;
    private long timestamp;

    public boolean isEnabled() {
        return enabled;
    }

    public URL getSocketUrl() {
        try {
            return socket == null ? null : new URL(socket);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public long getTimestamp() {
        return timestamp;
    }
}
