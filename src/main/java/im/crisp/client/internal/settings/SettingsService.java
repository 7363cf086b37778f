/*
 * Describes the two settings endpoints under the loader's base URL: the prelude, queried with a
 * language, and the website's full settings, queried with the prelude's timestamp.
 */
package im.crisp.client.internal.settings;

import im.crisp.client.internal.model.WebsiteSettings;
import im.crisp.client.internal.prelude.Prelude;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SettingsService {

    @GET("{WEBSITE_ID}/")
    Call<WebsiteSettings> getSettings(
            @Path("WEBSITE_ID") String websiteId,
            @Query("") long websiteTimestamp
    );

    @GET("{WEBSITE_ID}/prelude/")
    Call<Prelude> getPrelude(
            @Path("WEBSITE_ID") String websiteId,
            @Query("") String language
    );

}
