/*
 * Holds the student record nested in UserData, with a user field that can point back to a
 * UserData. Gson fills the private fields directly, and the int fields default to 0 when their
 * keys are absent.
 */
package com.app.guniguru.Models.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class UserStudent {

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("id")
    @Expose
    private int id;

    /**
     * Declared as Object, so Gson builds whatever the JSON holds: a LinkedTreeMap for an object,
     * an ArrayList for an array, a Double for a number, a String or a Boolean. Callers must check
     * the type with instanceof before casting.
     */
    @SerializedName("preference")
    @Expose
    private Object preference;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("total_courses")
    @Expose
    private int totalCourses;

    /**
     * Kept as the raw string, unlike totalCourses, so summing or formatting it needs a parse
     * first.
     */
    @SerializedName("total_spend")
    @Expose
    private String totalSpend;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Back-reference to a UserData; if it and that user's student field form a loop, Gson's toJson
     * recurses without end.
     */
    @SerializedName("user")
    @Expose
    private UserData user;

    @SerializedName("user_id")
    @Expose
    private int userId;

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public Object getPreference() {
        return preference;
    }

    public String getStatus() {
        return status;
    }

    public int getTotalCourses() {
        return totalCourses;
    }

    public String getTotalSpend() {
        return totalSpend;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public UserData getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPreference(Object preference) {
        this.preference = preference;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalCourses(int totalCourses) {
        this.totalCourses = totalCourses;
    }

    public void setTotalSpend(String totalSpend) {
        this.totalSpend = totalSpend;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(UserData user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
