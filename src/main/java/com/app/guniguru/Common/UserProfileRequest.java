/*
 * Builds a full profile update body from a name, an email, a mobile number, an address, city,
 * language and currency ids, a time zone and four social links.
 */
package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UserProfileRequest {

    /**
     * The twelve positional parameters are four strings, then three int ids, then five more
     * strings, so callers must match the exact order; the four social links can be swapped without
     * any compile error.
     */
    public UserProfileRequest(String name, String email, String mobile, String address, int cityId, int languageId, int currencyId,
                              String timeZone, String socialFacebookLink, String socialTwitterLink, String socialYoutubeLink, String socialLinkedinLink){super();
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.address = address;
        this.cityId = cityId;
        this.languageId = languageId;
        this.currencyId = currencyId;
        this.timeZone = timeZone;
        this.socialFacebookLink = socialFacebookLink;
        this.socialTwitterLink = socialTwitterLink;
        this.socialYoutubeLink = socialYoutubeLink;
        this.socialLinkedinLink =socialLinkedinLink;
    }

    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("email")
    String email;

    @Expose
    @SerializedName("mobile")
    String mobile;

    @Expose
    @SerializedName("address")
    String address;

    /**
     * The ids are primitive ints, so they cannot be null and always appear in the JSON; a caller
     * without a value must still pass a number, such as 0, which is sent as is.
     */
    @Expose
    @SerializedName("city_id")
    int cityId;

    @Expose
    @SerializedName("language_id")
    int languageId;

    @Expose
    @SerializedName("currency_id")
    int currencyId;

    @Expose
    @SerializedName("time_zone")
    String timeZone;

    @Expose
    @SerializedName("social_facebook_link")
    String socialFacebookLink;

    @Expose
    @SerializedName("social_twitter_link")
    String socialTwitterLink;

    @Expose
    @SerializedName("social_youtube_link")
    String socialYoutubeLink;

    @Expose
    @SerializedName("social_linkedin_link")
    String socialLinkedinLink;
}
