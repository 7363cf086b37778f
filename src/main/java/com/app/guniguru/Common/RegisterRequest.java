/*
 * Builds a sign-up body from a name, an email and a password; role is hard-set to student, so this
 * constructor cannot request any other role.
 */
package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RegisterRequest {

    public RegisterRequest(String name, String email, String password){
        super();
        this.name = name;
        this.email = email;
        this.password = password;
        this.role = "student";
    }

    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("email")
    String email;

    @Expose
    @SerializedName("password")
    String password;

    @Expose
    @SerializedName("role")
    String role;
}
