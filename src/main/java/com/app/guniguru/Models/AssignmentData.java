/*
 * Maps one assignment attached to a course lecture from JSON through Gson, together with the
 * answers already submitted for it as a nested list of AssignmentAnswerData. Only getters and
 * setters follow, so every value is exactly what the response carried.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssignmentData {
    @SerializedName("assignment")
    @Expose
    private String assignment;
    /**
     * Starts as null and stays null when the response omits the key, so callers should check
     * before iterating; an empty JSON array gives an empty list instead.
     */
    @SerializedName("assignment_answers")
    @Expose
    private List<AssignmentAnswerData> assignmentAnswers = null;
    @SerializedName("course_lecture_id")
    @Expose
    private Double courseLectureId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * A primitive int, unlike the Double ids elsewhere here: a missing key leaves it at 0 and a
     * JSON null is skipped, so 0 cannot be told apart from an absent id.
     */
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * The sort position comes as a Double, so 3 arrives as 3.0.
     */
    @SerializedName("order")
    @Expose
    private Double order;
    @SerializedName("solution")
    @Expose
    private String solution;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public String getAssignment() {
        return assignment;
    }

    public List<AssignmentAnswerData> getAssignmentAnswers() {
        return assignmentAnswers;
    }

    public Double getCourseLectureId() {
        return courseLectureId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public Double getOrder() {
        return order;
    }

    public String getSolution() {
        return solution;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setAssignment(String assignment) {
        this.assignment = assignment;
    }

    public void setAssignmentAnswers(List<AssignmentAnswerData> assignmentAnswers) {
        this.assignmentAnswers = assignmentAnswers;
    }

    public void setCourseLectureId(Double courseLectureId) {
        this.courseLectureId = courseLectureId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder(Double order) {
        this.order = order;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
