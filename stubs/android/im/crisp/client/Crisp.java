// Stand-in for the Crisp chat SDK's entry point: configure keeps the website id. No chat service
// is reached.
package im.crisp.client;

import android.content.Context;

public final class Crisp {

    private static String websiteId;
    private static Context context;

    private Crisp() {
    }

    public static void configure(Context applicationContext, String id) {
        websiteId = id;
        context = applicationContext;
    }

    public static Context getContext() {
        return context;
    }

    public static String getWebsiteId() {
        return websiteId;
    }
}
