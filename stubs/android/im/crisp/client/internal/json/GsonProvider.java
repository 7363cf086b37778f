// Stand-in for the chat SDK's shared Gson instance.
package im.crisp.client.internal.json;

import com.google.gson.Gson;

public final class GsonProvider {
    private static final Gson GSON = new Gson();

    private GsonProvider() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
