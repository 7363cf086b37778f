/*
 * Loads the website settings in two chained asynchronous requests through one lazily built
 * SettingsService that uses a Gson converter. loadPrelude normalizes the website ID and requests
 * the prelude in the device locale. A usable prelude supplies a timestamp and a socket URL, and
 * only then is the settings request sent. The settings are completed with the website ID and
 * socket URL before reaching the SettingsCallback, and every failure along the chain ends in
 * onError.
 */
package im.crisp.client.internal.settings;

import android.util.Log;

import androidx.annotation.NonNull;

import im.crisp.client.internal.exception.CrispError;
import im.crisp.client.internal.exception.CrispException;
import im.crisp.client.internal.exception.EmptyResponseException;
import im.crisp.client.internal.exception.NetworkException;
import im.crisp.client.internal.json.GsonProvider;
import im.crisp.client.internal.model.WebsiteSettings;
import im.crisp.client.internal.network.NetworkManager;
import im.crisp.client.internal.prelude.Prelude;
import im.crisp.client.internal.utils.ClientInfo;

import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SettingsLoader {

    private static final String LOG_TAG = "CrispSettingsREST";
    private static final String BASE_URL = "https://settings.crisp.chat/client/website/";

    private static SettingsService service;

    /**
     * Built on first use and reused after that. The GsonProvider converter turns response bodies
     * into Prelude and WebsiteSettings objects, and the shared client rejects requests while the
     * device is offline.
     */
    private static SettingsService getService() {

        if (service == null) {

            service = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(
                            NetworkManager.createHttpClient()
                    )
                    .addConverterFactory(
                            GsonConverterFactory.create(
                                    GsonProvider.getGson()
                            )
                    )
                    .build()
                    .create(SettingsService.class);
        }

        return service;
    }

    /**
     * A website ID that cannot be normalized is reported through onError on the calling thread,
     * and no request is made.
     */
    public static void loadPrelude(@NonNull SettingsCallback callback) {
        try {
            requestPrelude(NetworkManager.getWebsiteId(), callback);
        } catch (CrispException e) {
            callback.onError(e);
        }
    }

    /**
     * Skips the prelude when the timestamp and socket URL are already known. The socket URL is not
     * sent with the request; it is only attached to the result.
     */
    public static void loadSettings(
            String websiteId,
            long websiteTimestamp,
            URL socketUrl,
            SettingsCallback callback
    ) {
        requestSettings(websiteId, websiteTimestamp, socketUrl, callback);
    }

    private static void requestPrelude(String websiteId, SettingsCallback callback) {
        Log.d(LOG_TAG, "Loading prelude.");

        getService().getPrelude(websiteId, ClientInfo.getLocale())
                .enqueue(
                        new Callback<>() {
                            @Override
                            public void onFailure(Call<Prelude> call, Throwable throwable) {
                                callback.onError(new NetworkException(throwable));
                            }

                            @Override
                            public void onResponse(Call<Prelude> call, Response<Prelude> response) {
                                // An HTTP error, a missing body, a disabled prelude and a missing
                                // socket URL all produce the same Socket disabled error, so
                                // callers cannot tell them apart by message.
                                if (!response.isSuccessful()) {
                                    // Error response from the server

                                    callback.onError(new CrispError("Socket disabled"));
                                    return;
                                }

                                Prelude prelude = response.body();

                                if (prelude == null || !prelude.isEnabled()) {
                                    // Socket disabled by the server.

                                    callback.onError(new CrispError("Socket disabled"));
                                    return;
                                }

                                URL socketUrl = prelude.getSocketUrl();
                                if (socketUrl == null) {
                                    callback.onError(new CrispError("Socket disabled"));
                                    return;
                                }

                                // The prelude's timestamp becomes the settings query value, so a
                                // new timestamp from the server gives a new settings URL.
                                loadSettings(
                                        websiteId,
                                        prelude.getTimestamp(),
                                        socketUrl,
                                        callback
                                );
                            }
                        }
                );
    }

    /**
     * websiteId here is the normalized ID. It is stored on the settings together with the
     * prelude's socket URL, so the result carries both values it was requested with.
     */
    private static void requestSettings(
            String websiteId,
            long websiteTimestamp,
            @NonNull URL socketUrl,
            SettingsCallback callback
    ) {
        Log.d(LOG_TAG, "Loading settings.");

        getService().getSettings(websiteId, websiteTimestamp)
                .enqueue(
                        new Callback<>() {
                            @Override
                            public void onFailure(Call<WebsiteSettings> call, Throwable throwable) {
                                callback.onError(new NetworkException(throwable));
                            }

                            @Override
                            public void onResponse(Call<WebsiteSettings> call, Response<WebsiteSettings> response) {

                                // A non-2xx status gives EmptyResponseException, the same type as
                                // a successful response that has no body.
                                if (!response.isSuccessful()) {
                                    // Error response from the server

                                    callback.onError(new EmptyResponseException("Empty response"));
                                    return;

                                }

                                WebsiteSettings settings = response.body();

                                if (settings != null) {
                                    settings.setWebsiteId(websiteId);
                                    settings.setSocketUrl(socketUrl);

                                    callback.onSuccess(settings);
                                    return;
                                }

                                callback.onError(new EmptyResponseException("Empty response"));
                            }
                        }
                );
    }

    /**
     * Receives either the completed settings or the first error met along the chain.
     */
    public interface SettingsCallback {

        void onSuccess(WebsiteSettings settings);

        void onError(Throwable err);

    }

}
