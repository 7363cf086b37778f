/*
 * Carries the email and password that Gson serializes under the email and password keys of a login
 * body.
 */
package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LoginRequest {

    public LoginRequest(String email, String password){
        super();
        this.email = email;
        this.password = password;
    }

    @Expose
    @SerializedName("email")
    String email;

    @Expose
    @SerializedName("password")
    String password;

}
