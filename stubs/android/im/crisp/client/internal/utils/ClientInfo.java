// Stand-in for the chat SDK's client facts: the device locale and dp-to-pixel conversion.
package im.crisp.client.internal.utils;

import android.content.res.Resources;

import java.util.Locale;

public final class ClientInfo {
    private ClientInfo() {
    }

    public static float dpToPx(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static String getLocale() {
        return Locale.getDefault().getLanguage();
    }
}
