/*
 * Maps one submitted answer to a course assignment from JSON through Gson, keyed by the snake_case
 * names in each @SerializedName, with plain getters and setters and no logic of its own.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignmentAnswerData {
    @SerializedName("answer")
    @Expose
    private String answer;
    /**
     * Numeric ids are boxed Double, so a JSON 12 arrives as 12.0; compare them with intValue()
     * against int ids, and expect null when the key is missing, which makes auto-unboxing throw a
     * NullPointerException.
     */
    @SerializedName("course_assignment_id")
    @Expose
    private Double courseAssignmentId;
    /**
     * Timestamps stay as raw strings; no date parsing happens here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("id")
    @Expose
    private Double id;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("user_id")
    @Expose
    private Double userId;

    public String getAnswer() {
        return answer;
    }

    public Double getCourseAssignmentId() {
        return courseAssignmentId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Double getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Double getUserId() {
        return userId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCourseAssignmentId(Double courseAssignmentId) {
        this.courseAssignmentId = courseAssignmentId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Double id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(Double userId) {
        this.userId = userId;
    }
}
