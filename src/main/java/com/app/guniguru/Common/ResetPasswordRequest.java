package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of /api/reset-password: the token and e-mail from the reset link, the new password and
 * its confirmation.
 */
public final class ResetPasswordRequest {

    public ResetPasswordRequest(String token, String email, String password, String passwordConfirmation){
        super();
        this.token = token;
        this.email = email;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
    }

    @Expose
    @SerializedName("token")
    String token;

    @Expose
    @SerializedName("email")
    String email;

    @Expose
    @SerializedName("password")
    String password;

    @Expose
    @SerializedName("password_confirmation")
    String passwordConfirmation;

}
