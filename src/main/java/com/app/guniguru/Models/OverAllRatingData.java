package com.app.guniguru.Models;

import com.app.guniguru.Models.user.UserData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one course review from /api/ratings: who wrote it, the stars, the text and when.
 * ReviewAdapter parses created_at with Date(String), so it must be in a form that accepts.
 */
public class OverAllRatingData {

    @SerializedName("user")
    @Expose
    private UserData user;
    @SerializedName("rating")
    @Expose
    private float rating;
    @SerializedName("review")
    @Expose
    private String review;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public UserData getUser() {
        return user;
    }

    public float getRating() {
        return rating;
    }

    public String getReview() {
        return review;
    }

    public String getCreatedAt() {
        return createdAt;
    }

}
