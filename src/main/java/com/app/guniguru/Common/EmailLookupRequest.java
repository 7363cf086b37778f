/*
 * Wraps a single email address that Gson serializes as an object with one email key.
 */
package com.app.guniguru.Common;

import com.google.gson.annotations.SerializedName;

public final class EmailLookupRequest {

    public EmailLookupRequest(String email){
        super();
        this.email = email;
    }

    @SerializedName("email")
    String email;

}
