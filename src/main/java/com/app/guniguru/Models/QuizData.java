/*
 * Holds one quiz question as Gson reads it from JSON, with its answer options as a list of
 * OptionData. An unannotated userSelectedOption field is held alongside the JSON-bound fields and
 * changes only through its setter or the name-based binding described at that field.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizData {

    /**
     * The int fields here stay at 0 when their key is missing or null, so an id, order or
     * courseLectureId of 0 may mean the value was absent.
     */
    @SerializedName("course_lecture_id")
    @Expose
    private int courseLectureId;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("id")
    @Expose
    private int id;

    /**
     * The null initializer matches the default. When "options" is missing or null, getOptions
     * returns null, so check it before iterating.
     */
    @SerializedName("options")
    @Expose
    private List<OptionData> options = null;

    @SerializedName("order")
    @Expose
    private int order;

    @SerializedName("question")
    @Expose
    private String question;

    @SerializedName("question_type")
    @Expose
    private String questionType;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    private String userSelectedOption;


    public int getCourseLectureId() {
        return courseLectureId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public List<OptionData> getOptions() {
        return options;
    }

    public int getOrder() {
        return order;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Returns null until setUserSelectedOption is called, unless a matching key was read as
     * described at the field.
     */
    public String getUserSelectedOption() {
        return userSelectedOption;
    }

    public void setCourseLectureId(int courseLectureId) {
        this.courseLectureId = courseLectureId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOptions(List<OptionData> options) {
        this.options = options;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserSelectedOption(String userSelectedOption) {
        this.userSelectedOption = userSelectedOption;
    }
}
