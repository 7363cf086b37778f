/*
 * Maps the admin and instructor commission shares as strings; Gson also accepts JSON numbers here,
 * so 20 arrives as "20" and callers must parse it before any arithmetic.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommissionData {
    @SerializedName("admin")
    @Expose
    private String admin;
    @SerializedName("instructor")
    @Expose
    private String instructor;

    public String getAdmin() {
        return admin;
    }

    public String getInstructor() {
        return instructor;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

}
