/*
 * Holds one course section as Gson decodes it, with its lectures as a nested list of LectureData
 * and the other values kept as sent. The getters and setters only read and replace fields; nothing
 * is computed or checked. The numeric fields are boxed Integers, so a missing key shows up as null
 * rather than 0.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseSectionData {


    /**
     * Integer rather than int, so an absent key reads null, and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("course_id")
    @Expose
    private Integer courseId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Typed Object, so Gson stores a JSON null as null, a string as a String, a number as a Double
     * and an object as a Map; check the runtime type before using it.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * List order follows the JSON array; the list stays null when the key is missing.
     */
    @SerializedName("lectures")
    @Expose
    private List<LectureData> lectures = null;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Sort position as sent; this class neither sorts its lectures nor orders sections by it.
     */
    @SerializedName("order")
    @Expose
    private Integer order;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Duration text as sent, not summed from the lectures, so it can disagree with them.
     */
    @SerializedName("total_video_duration")
    @Expose
    private String totalVideoDuration;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public Integer getCourseId() {
        return courseId;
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

    /**
     * Returns the live list, not a copy, so edits through it change this section.
     */
    public List<LectureData> getLectures() {
        return lectures;
    }

    public String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalVideoDuration() {
        return totalVideoDuration;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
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

    public void setLectures(List<LectureData> lectures) {
        this.lectures = lectures;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalVideoDuration(String totalVideoDuration) {
        this.totalVideoDuration = totalVideoDuration;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }


}
