/*
 * Wraps one email address as a JSON object with the single key email.
 */
package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class EmailRequest {

    public EmailRequest(String email){
        super();
        this.email = email;
    }

    @Expose
    @SerializedName("email")
    String email;

}
