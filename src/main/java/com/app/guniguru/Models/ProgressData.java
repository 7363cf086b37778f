/*
 * Holds one course progress record parsed by Gson, including an optional nested certificate and a
 * free-form progress_json value, with accessors that only read or replace fields. Primitive and
 * boxed types are mixed, which decides what a missing key yields: 0 for id and progressStatus, and
 * null for courseId, userId and the object and string fields.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProgressData {
    @SerializedName("certificate")
    @Expose
    private CertificateData certificateData;
    @SerializedName("course_id")
    @Expose
    private Integer courseId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Held as text, with no numeric parsing here, unlike the int progressStatus beside it.
     */
    @SerializedName("progress")
    @Expose
    private String progress;
    @SerializedName("progress_status")
    @Expose
    private int progressStatus;
    /**
     * Declared as Object, so Gson may store a map, list, String, Double or null here; callers must
     * check the type before casting.
     */
    @SerializedName("progress_json")
    @Expose
    private Object progress_json;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Double, so a JSON id such as 42 arrives as 42.0, and a missing key leaves null.
     */
    @SerializedName("user_id")
    @Expose
    private Double userId;

    public CertificateData getCertificateData() {
        return certificateData;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getProgress() {
        return progress;
    }

    public int getProgressStatus() {
        return progressStatus;
    }

    public Object getProgress_json() {
        return progress_json;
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

    public void setCertificateData(CertificateData certificateData) {
        this.certificateData = certificateData;
    }

    /**
     * Takes a primitive that is boxed on store, so this setter cannot set null, although
     * getCourseId can still return null after parsing JSON without course_id.
     */
    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setProgressStatus(int progressStatus) {
        this.progressStatus = progressStatus;
    }

    public void setProgress_json(Object progress_json) {
        this.progress_json = progress_json;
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
