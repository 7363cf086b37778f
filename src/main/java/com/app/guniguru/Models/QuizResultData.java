/*
 * Holds a quiz result record as Gson reads it from JSON, nesting AnswerData for the answers and
 * StatisticsData for the counts and percentage. The accessors only pass fields through.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuizResultData {

    @SerializedName("answers")
    @Expose
    private AnswerData answers;

    /**
     * Kept as String, and Gson's string adapter also accepts a JSON number here, so 12 is read as
     * the text "12". Parse it before comparing it with the int ids in QuizData; the same applies
     * to userId.
     */
    @SerializedName("course_lecture_id")
    @Expose
    private String courseLectureId;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * Boxed Double, so a JSON id of 42 reads as 42.0. A missing id leaves null, and unboxing it
     * without a check throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Double id;

    /**
     * Null when the key is absent, so check it for null before reading the percentage or the
     * counts through it.
     */
    @SerializedName("statistics")
    @Expose
    private StatisticsData statistics;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("user_id")
    @Expose
    private String userId;

    public AnswerData getAnswers() {
        return answers;
    }

    public String getCourseLectureId() {
        return courseLectureId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Double getId() {
        return id;
    }

    public StatisticsData getStatistics() {
        return statistics;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUserId() {
        return userId;
    }

    public void setAnswers(AnswerData answers) {
        this.answers = answers;
    }

    public void setCourseLectureId(String courseLectureId) {
        this.courseLectureId = courseLectureId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Double id) {
        this.id = id;
    }

    public void setStatistics(StatisticsData statistics) {
        this.statistics = statistics;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
