/*
 * Describes the two avatar downloads relative to the loader's base URL: the ID and pixel size fill
 * the path, a timestamp goes in the query, and the raw body is returned for decoding.
 */
package im.crisp.client.internal.image;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AvatarService {

    @GET("avatar/website/{WEBSITE_ID}/{AVATAR_SIZE}/")
    Call<ResponseBody> getWebsiteAvatar(
            @Path("WEBSITE_ID") String websiteId,
            @Path("AVATAR_SIZE") int avatarSize,
            @Query("") long timestamp
    );

    @GET("avatar/operator/{USER_ID}/{AVATAR_SIZE}/")
    Call<ResponseBody> getOperatorAvatar(
            @Path("USER_ID") String userId,
            @Path("AVATAR_SIZE") int avatarSize,
            @Query("") long timestamp
    );

}
