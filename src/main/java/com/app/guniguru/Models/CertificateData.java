/*
 * Maps one issued certificate record from JSON through Gson, linking a student, a course and a
 * purchase to a template and to the certificate's PDF and URL strings. Every member is a plain
 * getter or setter, so values pass through unchanged and unvalidated.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CertificateData {

    /**
     * Kept as a String even though the row id below is an Integer, so its format is whatever the
     * server sends.
     */
    @Expose
    @SerializedName("certificate_id")
    private String certificateId;
    @Expose
    @SerializedName("certificate_pdf")
    private String certificatePdf;
    @Expose
    @SerializedName("certificate_url")
    private String certificateUrl;
    /**
     * Integer ids are boxed: a missing key gives null, which throws a NullPointerException when
     * auto-unboxed to int, and a fractional JSON value such as 4.5 makes Gson fail the whole parse
     * with a JsonSyntaxException.
     */
    @Expose
    @SerializedName("course_id")
    private Integer courseId;
    /**
     * Timestamps remain unparsed strings.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Typed as Object, so Gson stores a JSON null as null, a string as String and a number as
     * Double; test it with instanceof rather than casting.
     */
    @Expose
    @SerializedName("deleted_at")
    private Object deletedAt;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("purchase_id")
    private Integer purchaseId;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("student_id")
    private Integer studentId;
    @Expose
    @SerializedName("template_id")
    private String templateId;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    public String getCertificateId() {
        return certificateId;
    }

    public String getCertificatePdf() {
        return certificatePdf;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public Integer getId() {
        return id;
    }

    public Integer getPurchaseId() {
        return purchaseId;
    }

    public String getStatus() {
        return status;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public void setCertificatePdf(String certificatePdf) {
        this.certificatePdf = certificatePdf;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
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

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPurchaseId(Integer purchaseId) {
        this.purchaseId = purchaseId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
