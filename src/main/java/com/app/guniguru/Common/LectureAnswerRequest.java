/*
 * Builds the body that records a user's answers to a course lecture, with status fixed to active
 * and the time spent passed as a duration string.
 */
package com.app.guniguru.Common;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LectureAnswerRequest{
    public LectureAnswerRequest(String userId, String courseLectureId, JsonObject answer, String duration){
        super();
        this.userId = userId;
        this.status = "active";
        this.courseLectureId = courseLectureId;
        // The answer JsonObject is kept by reference, and Gson writes it as a nested object under
        // answers, not as a string.
        this.answers = answer;
        this.duration = duration;
    }
    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("course_lecture_id")
    private String courseLectureId;

    @Expose
    @SerializedName("answers")
    private JsonObject answers;

    @Expose
    @SerializedName("duration")
    private String duration;

}
