/*
 * Fetches avatar images for the website and for individual operators, and builds their URLs. The
 * load methods share one lazily built AvatarService whose HTTP client runs the connectivity check,
 * decode the response body into a Bitmap and report through an AvatarCallback, while the build
 * methods only return addresses. Website avatars need an active session, whose timestamp is used
 * as the query value; operator avatars use the current time. Both kinds ask for the same fixed
 * pixel size.
 */
package im.crisp.client.internal.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.internal.exception.CrispError;
import im.crisp.client.internal.exception.CrispException;
import im.crisp.client.internal.exception.NetworkException;
import im.crisp.client.internal.model.SessionData;
import im.crisp.client.internal.network.NetworkManager;
import im.crisp.client.internal.session.SessionManager;
import im.crisp.client.internal.utils.ClientInfo;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class AvatarLoader {

    private static final String LOG_TAG = "CrispImageREST";
    private static final String BASE_URL = "https://image.crisp.chat/";
    /**
     * Side length in pixels sent to the image host: 42 dp converted for the device, with the int
     * cast dropping any fraction, so 52.5 would become 52.
     */
    private static final int AVATAR_SIZE = (int) ClientInfo.dpToPx(42);

    private static AvatarService service;

    /**
     * Builds the service on first call and reuses it after that. Its client fails a request with
     * an IOException while the device is offline, and that failure arrives in the onFailure branch
     * of the load callbacks.
     */
    private static AvatarService getService() {

        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(
                            NetworkManager.createHttpClient()
                    )
                    .build()
                    .create(AvatarService.class);
        }

        return service;
    }


    /**
     * Constructs the Website Member Avatar URL.
     *
     * @return {Website Member Avatar URL} or {@literal null} if session has not been started.
     */
    @Nullable
    public static URL buildWebsiteAvatarUrl() {
        // Without a session there is no timestamp to put in the URL, so null is returned instead
        // of an address.
        final SessionData session = SessionManager.getInstance().getSessionData();
        if (session == null) {
            return null;
        }

        try {
            // The timestamp is appended as a bare query string, so a new session timestamp gives a
            // different URL. A website ID that getWebsiteId cannot normalize raises
            // CrispException, which also yields null.
            return new URL(BASE_URL
                    + "avatar/website/"
                    + NetworkManager.getWebsiteId()
                    + "/"
                    + AVATAR_SIZE
                    + "/?"
                    + session.getTimestamp());
        } catch (MalformedURLException | CrispException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Constructs the Website Operator Avatar URL.
     *
     * @param operatorUserId Website Operator user ID.
     * @return {Website Operator Avatar URL}.
     */
    @Nullable
    public static URL buildOperatorAvatarUrl(String operatorUserId) {
        try {
            // The current time in milliseconds is the query, so every call returns a different
            // URL. The user ID is inserted as given, and an ID that makes the URL malformed yields
            // null.
            return new URL(BASE_URL
                    + "avatar/operator/"
                    + operatorUserId
                    + "/"
                    + AVATAR_SIZE
                    + "/?"
                    + (new Date().getTime()));
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * With no session, CrispError no_session goes straight to the callback. Otherwise an
     * asynchronous request starts and its outcome arrives later. A website ID that cannot be
     * normalized is reported through onError before any request is made.
     */
    public static void loadWebsiteAvatar(@NonNull AvatarCallback callback) {
        final SessionData session = SessionManager.getInstance().getSessionData();
        if (session == null) {
            callback.onError(new CrispError("no_session"));
            return;
        }

        try {
            getService().getWebsiteAvatar(NetworkManager.getWebsiteId(), AVATAR_SIZE, session.getTimestamp())
                    .enqueue(
                            new Callback<>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    // A non-2xx status, for example 404, is passed on as a
                                    // NetworkException carrying that code, and the body is never
                                    // read.
                                    if (!response.isSuccessful()) {
                                        // Error response from the server
                                        callback.onError(new NetworkException(response.raw().code()));
                                        return;
                                    }

                                    ResponseBody body = response.body();

                                    if (body != null) {
                                        final InputStream is = body.source().inputStream();

                                        // decodeStream returns null when the bytes are not a
                                        // decodable image, and that case is reported as
                                        // decoding_image.
                                        Bitmap b = BitmapFactory.decodeStream(is);

                                        if (b != null) {
                                            callback.onSuccess(b);
                                            return;
                                        }

                                        callback.onError(new NetworkException("decoding_image"));
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                                    // Transport errors, including the offline IOException from the
                                    // client's interceptor, are wrapped in NetworkException.
                                    callback.onError(new NetworkException(throwable));
                                }
                            }
                    );
        } catch (CrispException e) {
            callback.onError(e);
        }
    }

    /**
     * Same flow as loadWebsiteAvatar, but it needs neither a session nor the website ID.
     */
    public static void loadOperatorAvatar(
            @NonNull AvatarCallback callback,
            String userId) {
        getService().getOperatorAvatar(userId, AVATAR_SIZE, (new Date().getTime()))
                .enqueue(
                        new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (!response.isSuccessful()) {
                                    // Error response from the server
                                    callback.onError(new NetworkException(response.raw().code()));
                                    return;
                                }

                                ResponseBody body = response.body();

                                if (body != null) {
                                    final InputStream is = body.source().inputStream();

                                    Bitmap b = BitmapFactory.decodeStream(is);

                                    if (b != null) {
                                        callback.onSuccess(b);
                                        return;
                                    }

                                    callback.onError(new NetworkException("decoding_image"));
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                                callback.onError(new NetworkException(throwable));
                            }
                        }
                );
    }

    public interface AvatarCallback {

        void onSuccess(@NonNull Bitmap avatar);

        void onError(@NonNull Throwable err);

    }

}
