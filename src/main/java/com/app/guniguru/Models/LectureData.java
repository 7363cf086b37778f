/*
 * Holds one lecture: its section link, type, status, order and quiz settings, plus the media,
 * quizzes, quiz answers and assignments nested under it. Gson fills the annotated fields from JSON
 * and builds the nested lists into MediumData, QuizData, QuizResultData and AssignmentData objects
 * in one pass. Two unannotated fields, a list of Integers and a progress flag, hold values the app
 * sets through their setters after parsing.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LectureData {



    private List<Integer> isPremiumAccess;//local

    public List<Integer> getIsPremiumAccess() {
        return isPremiumAccess;
    }

    public void setIsPremiumAccess(List<Integer> isPremiumAccess) {
        this.isPremiumAccess = isPremiumAccess;
    }


    private boolean isProgressCompleted = false;

    public boolean isProgressCompleted() {
        return isProgressCompleted;
    }

    public void setProgressCompleted(boolean progressCompleted) {
        isProgressCompleted = progressCompleted;
    }

    /**
     * Primitive types, so a missing "is_first_lecture" reads as false and a missing "quiz_time"
     * reads as 0.
     */
    @SerializedName("is_first_lecture")
    @Expose
    private boolean is_first_lecture;
    @SerializedName("quiz_time")
    @Expose
    private int quiz_time;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("course_section_id")
    @Expose
    private Integer courseSectionId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * order is a boxed Integer and is null when absent, so sorting lectures by it needs a null
     * check before unboxing.
     */
    @SerializedName("order")
    @Expose
    private Integer order;
    /**
     * Typed Object, so its content takes whatever form the JSON gives and needs a type check
     * before any cast.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The counts arrive separately from the lists, and nothing here ties quizzesCount to the size
     * of quizzes or assignments_count to the size of assignment. Code should not derive one from
     * the other.
     */
    @SerializedName("quizzes_count")
    @Expose
    private int quizzesCount;
    @SerializedName("assignments_count")
    @Expose
    private int assignments_count;
    /**
     * Each nested list starts null and stays null when its key is missing, so iterate only after a
     * null check.
     */
    @SerializedName("media")
    @Expose
    private List<MediumData> media = null;
    @SerializedName("quizzes")
    @Expose
    private List<QuizData> quizzes = null;
    @SerializedName("quiz_answers")
    @Expose
    private List<QuizResultData> quiz_answers = null;

    /**
     * The JSON key "assignments" fills a field named assignment, in the singular, and its
     * accessors follow the field name.
     */
    @SerializedName("assignments")
    @Expose
    private List<AssignmentData> assignment = null;

    public List<AssignmentData> getAssignment() {
        return assignment;
    }

    public int getAssignments_count() {
        return assignments_count;
    }

    public Integer getCourseSectionId() {
        return courseSectionId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    public List<QuizResultData> getQuiz_answers() {
        return quiz_answers;
    }

    public int getQuiz_time() {
        return quiz_time;
    }

    public List<QuizData> getQuizzes() {
        return quizzes;
    }

    public int getQuizzesCount() {
        return quizzesCount;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isIs_first_lecture() {
        return is_first_lecture;
    }

    public void setAssignment(List<AssignmentData> assignment) {
        this.assignment = assignment;
    }

    public void setAssignments_count(int assignments_count) {
        this.assignments_count = assignments_count;
    }

    public void setCourseSectionId(Integer courseSectionId) {
        this.courseSectionId = courseSectionId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIs_first_lecture(boolean is_first_lecture) {
        this.is_first_lecture = is_first_lecture;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setQuiz_answers(List<QuizResultData> quiz_answers) {
        this.quiz_answers = quiz_answers;
    }

    public void setQuiz_time(int quiz_time) {
        this.quiz_time = quiz_time;
    }

    public void setQuizzes(List<QuizData> quizzes) {
        this.quizzes = quizzes;
    }

    public void setQuizzesCount(int quizzesCount) {
        this.quizzesCount = quizzesCount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }


    public List<MediumData> getMedia() {
        return media;
    }

    public void setMedia(List<MediumData> media) {
        this.media = media;
    }
}
