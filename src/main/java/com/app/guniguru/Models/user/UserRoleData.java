/*
 * Describes one role entry from the roles array of UserData, with a nested UserPivotData under
 * pivot. Gson sets the private fields, and every field is an object type, so absent keys give
 * null.
 */
package com.app.guniguru.Models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class UserRoleData {

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("guard_name")
    @Expose
    private String guardName;

    /**
     * The id parses as a Double, so compare with equals or doubleValue, not ==, which checks
     * identity on boxed values.
     */
    @SerializedName("id")
    @Expose
    private Double id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Null when the pivot key is missing; check it before reading its role or model ids.
     */
    @SerializedName("pivot")
    @Expose
    private UserPivotData pivot;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getGuardName() {
        return guardName;
    }

    public Double getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public UserPivotData getPivot() {
        return pivot;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setGuardName(String guardName) {
        this.guardName = guardName;
    }

    public void setId(Double id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPivot(UserPivotData pivot) {
        this.pivot = pivot;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
