/*
 * Builds a social sign-in body from a provider name, the provider's user id and token, and the
 * user's email, first and last names and profile picture.
 */
package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SocialLoginRequest {

    /**
     * contactNumber is not a parameter; the constructor always sets it to the empty string, so
     * contact_number is sent as an empty value rather than left out. The other seven arguments are
     * all positional strings, so any two swapped ones would still compile.
     */
    public SocialLoginRequest(String provider, String email, String providerId, String firstName,
                              String lastName, String profilePicture, String providerToken){
        super();
        this.provider = provider;
        this.email = email;
        this.contactNumber = "";
        this.providerId = providerId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.profilePicture = profilePicture;
        this.providerToken = providerToken;
    }

    @Expose
    @SerializedName("provider")
    String provider;

    @Expose
    @SerializedName("email")
    String email;

    @Expose
    @SerializedName("contact_number")
    String contactNumber;

    @Expose
    @SerializedName("provider_id")
    String providerId;

    @Expose
    @SerializedName("first_name")
    String firstName;

    @Expose
    @SerializedName("last_name")
    String lastName;

    @Expose
    @SerializedName("profile_picture")
    String profilePicture;

    @Expose
    @SerializedName("provider_token")
    String providerToken;

}
