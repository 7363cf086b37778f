/*
 * Tracks device connectivity and supplies shared networking parts. startMonitoring registers a
 * single system network callback that relays availability changes to the registered
 * NetworkListeners, and stopMonitoring removes it. isNetworkAvailable answers on demand, and the
 * clients from createHttpClient consult it before each request. getWebsiteId normalizes the
 * configured website ID and caches the result until the configured value changes.
 */
package im.crisp.client.internal.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.Crisp;
import im.crisp.client.internal.exception.CrispException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class NetworkManager {

    public interface NetworkListener {
        void onAvailable();

        void onLost();
    }

    // Base URL

    private static final String crispBaseUrl = "https://crisp.chat/";

    /**
     * addListener, removeListener and both notify methods are static synchronized, so registration
     * and dispatch never run at the same time on different threads.
     */
    private static final ArrayList<NetworkListener> listeners = new ArrayList<>();

    /**
     * Non-null exactly while a callback is registered with the system. start and stop check it so
     * that repeated calls have no effect.
     */
    private static ConnectivityManager.NetworkCallback networkCallback;
    /**
     * The configured ID the cached value was computed from. When it differs from the current
     * configured ID, the value is computed again.
     */
    private static String lastConfiguredWebsite;
    private static String cachedWebsiteId;

    /**
     * Each call returns a new client. Its interceptor runs before every request, so a request made
     * while offline fails with an IOException and never reaches the network.
     */
    public static OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> checkConnectivityAndProceed(chain))
                .build();
    }

    public static void onNetworkAvailable() {
        notifyAvailable();
    }

    public static void onNetworkLost() {
        notifyLost();
    }

    /**
     * @param context Android context required by Connectivity Manager.
     * @return {@code true} if {@code Context}'s is not {@code null} and there is an active network connection.
     */
    public static boolean isNetworkAvailable(@Nullable Context context) {
        // A null argument falls back to the SDK's stored context. If that is also null, the answer
        // is false.
        if (context == null) {
            context = Crisp.getContext();
        }

        // Fail if the Context is still null
        if (context == null) {
            return false;
        }

        try {
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // From Android Q on, the active network must have cellular, Wi-Fi or Ethernet
            // transport. A network with any other transport reports false. Older versions accept a
            // network that is still connecting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                final Network n = cm.getActiveNetwork();

                NetworkCapabilities nCc = cm.getNetworkCapabilities(n);

                return (nCc != null
                        && (nCc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || nCc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || nCc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)));
            } else {
                final NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

                return ((activeNetwork != null) && activeNetwork.isConnectedOrConnecting());
            }

        } catch (SecurityException ignored) {
            // A SecurityException from the connectivity calls, such as when network-state access
            // is not granted, counts as no connectivity.
            return false;
        }
    }

    /**
     * Returns false and changes nothing for a listener that is already registered, so each
     * listener gets every event at most once.
     */
    public static synchronized boolean addListener(NetworkListener listener) {
        if (listeners.contains(listener)) {
            return false;
        }

        listeners.add(listener);

        return true;
    }

    public static synchronized boolean removeListener(NetworkListener listener) {
        if (!listeners.contains(listener)) {
            return false;
        }

        listeners.remove(listener);

        return true;
    }

    public static boolean hasConnectivity() {
        return isNetworkAvailable(null);
    }

    public static void stopMonitoring(@NonNull Context context) {
        if (networkCallback != null) {
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            cm.unregisterNetworkCallback(networkCallback);

            networkCallback = null;
        }
    }

    /**
     * Does nothing while already monitoring. Each onAvailable or onLost the system reports for a
     * matching network is relayed to all current listeners.
     */
    public static void startMonitoring(@NonNull Context context) {
        if (networkCallback == null) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    NetworkManager.onNetworkAvailable();
                }

                @Override
                public void onLost(@NonNull Network network) {
                    NetworkManager.onNetworkLost();
                }
            };

            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            final NetworkRequest networkRequest = new NetworkRequest.Builder()
                    .build();

            cm.registerNetworkCallback(networkRequest, networkCallback);
        }
    }

    /**
     * Iterates while holding the class lock. A listener must not add or remove listeners inside
     * onAvailable or onLost, because the list would change during iteration.
     */
    private static synchronized void notifyAvailable() {
        for (NetworkListener l : listeners) {
            l.onAvailable();
        }
    }

    private static synchronized void notifyLost() {
        for (NetworkListener l : listeners) {
            l.onLost();
        }
    }

    private static Response checkConnectivityAndProceed(Interceptor.Chain chain) throws IOException {
        if (!hasConnectivity()) {
            throw new IOException("No network connectivity");
        }

        return chain.proceed(chain.request());
    }

    /**
     * Parses again only when nothing is cached or the configured ID has changed. The ID is
     * appended to a fixed base URL, rebuilt through the multi-argument URI constructor, which
     * quotes illegal characters, and cut to its last path segment. For example, abc/ gives the
     * path /abc/; split drops the trailing empty entry and leaves abc. abc/def gives def.
     */
    public static String getWebsiteId() throws CrispException {
        final String websiteId = Crisp.getWebsiteId();

        if (cachedWebsiteId == null || !websiteId.equals(lastConfiguredWebsite)) {
            try {
                final String url = crispBaseUrl + websiteId;
                final URL crispUrl = new URL(url);
                final URI normalizedURI = new URI(crispUrl.getProtocol(), crispUrl.getHost(), crispUrl.getPath(), null);
                final URL normalizedURL = normalizedURI.toURL();

                // Keep only the last path segment
                final String[] segments = normalizedURL.getPath().split("/");
                final String parsed = segments[segments.length - 1];

                cachedWebsiteId = parsed;

                lastConfiguredWebsite = websiteId;
            } catch (MalformedURLException | URISyntaxException e) {
                throw new CrispException("Invalid WebsiteID", e);
            }
        }

        return cachedWebsiteId;
    }
}
