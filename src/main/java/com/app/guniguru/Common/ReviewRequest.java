/*
 * Builds a rating and review body for an item named by a type and a type id, with the per-question
 * ratings passed as a single string.
 */
package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ReviewRequest {

    public ReviewRequest(String type, int typeId, double userId, double rating, String review, String questionsRatings) {
        super();
        this.type = type;
        this.typeId = typeId;
        this.userId = userId;
        this.rating = rating;
        this.review = review;
        this.questionsRatings = questionsRatings;
    }

    @Expose
    @SerializedName("type")
    String type;

    @Expose
    @SerializedName("type_id")
    int typeId;

    /**
     * Gson writes doubles with a decimal part, so userId 12 is sent as 12.0 and a rating of 4 as
     * 4.0.
     */
    @Expose
    @SerializedName("user_id")
    double userId;

    @Expose
    @SerializedName("rating")
    double rating;

    @Expose
    @SerializedName("review")
    String review;

    /**
     * The JSON key includes the brackets literally: questions_ratings[].
     */
    @Expose
    @SerializedName("questions_ratings[]")
    String questionsRatings;
}
