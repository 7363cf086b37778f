/*
 * Checks the application class and the three Retrofit services it builds at start. The tests cover
 * where each service's requests go, that onCreate reloads a stored user from preferences, and
 * which headers each client adds. send() copies a Retrofit's own client, adds a recording
 * interceptor that answers 200, and returns the request as it would leave the app, without
 * touching the network.
 */
package com.app.guniguru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.test.core.app.ApplicationProvider;

import com.app.guniguru.APIIntegration.ApiClient;
import com.app.guniguru.Models.user.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import ui.AppConstants;
import ui.PreferenceHelper;

/** The application class and the service layer that every job rests on. */
@RunWith(RobolectricTestRunner.class)
public class GuniGuruAppTest {

    @Test
    public void applicationStartsWithItsThreeServicesAimedAtTheConfiguredServer() {
        GuniGuruApp app = ApplicationProvider.getApplicationContext();
        // The static appContext is the very object the application context returns.
        assertSame(app.getApplicationContext(), GuniGuruApp.appContext);
        assertEquals(AppConstants.BASE_URL + "api/categories?status=active",
                GuniGuruApp.apiService.getCategories().request().url().toString());
        // loginNew's path starts with a slash, so it resolves from the host root and drops any
        // path in BASE_URL.
        assertEquals(HttpUrl.get(AppConstants.BASE_URL).resolve("/api/login"),
                GuniGuruApp.firstTimeApiService.loginNew(new com.app.guniguru.Common.LoginRequest("a@b.c", "secret")).request().url());
        // Payment orders go to the separate auth base URL.
        assertEquals(AppConstants.BASE_URL_AUTH + "v1/orders",
                GuniGuruApp.authApiService.razorPayCreateOrder(new com.app.guniguru.Common.OrderCreateRequest(100, "INR", "r1")).request().url().toString());
        // Startup also sets up the deep-link preference editor.
        assertNotNull(deeplink.PrefsWriter.deepLinkEditor);
    }

    @Test
    public void storedUserIsRestoredAtStart() {
        GuniGuruApp app = ApplicationProvider.getApplicationContext();
        PreferenceHelper.putStringPreference("UserData", "{\"email\":\"asha@example.com\",\"id\":7}");
        // userData is cleared and onCreate run again by hand, so the user must come from the
        // stored JSON and not from an earlier start.
        GuniGuruApp.userData = null;
        app.onCreate();
        assertEquals("asha@example.com", GuniGuruApp.userData.getEmail());
    }

    @Test
    public void apiRequestsCarryTheStoredTokenAndTheAuthApiItsBasicCredentials() throws IOException {
        PreferenceHelper.putStringPreference("token_type", "Bearer");
        PreferenceHelper.putStringPreference("Access_token", "abc123");
        Request sent = send(ApiClient.getRetrofit(GuniGuruApp.appContext));
        // Token type and access token are joined with a space: Bearer and abc123 give "Bearer
        // abc123".
        assertEquals("Bearer abc123", sent.header("Authorization"));
        assertEquals("application/json", sent.header("Accept"));
        assertEquals("true", sent.header("Mobile"));

        // The first-time client adds no Authorization, even with a token stored.
        assertNull(send(ApiClient.getRetrofitFirstTime(GuniGuruApp.appContext)).header("Authorization"));
        // The base-auth client sends HTTP Basic built from the configured username and password.
        assertEquals(okhttp3.Credentials.basic(AppConstants.USERNAME, AppConstants.PASSWORD),
                send(ApiClient.getRetrofitInstanceBaseAuth()).header("Authorization"));
    }

    /** Runs a request through the retrofit's client and returns it as it would leave the app. */
    private static Request send(Retrofit retrofit) throws IOException {
        AtomicReference<Request> seen = new AtomicReference<>();
        OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder()
                .addInterceptor(chain -> {
                    seen.set(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create("{}", null)).build();
                }).build();
        // The request goes to the base URL; closing the response releases its body.
        client.newCall(new Request.Builder().url(retrofit.baseUrl()).build()).execute().close();
        return seen.get();
    }
}
