/*
 * Holds one purchase record as Gson reads it from JSON, with each field bound to a snake_case key
 * by @SerializedName and two nested objects read as CertificateData and TotalAmountBifurcation.
 * The getters return fields unchanged and nothing is checked or derived here. The one exception is
 * setTotalAmount, which converts its argument.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseData {

    @SerializedName("affiliate")
    @Expose
    private String affiliate;

    @SerializedName("certificate")
    @Expose
    private CertificateData certificate;

    /**
     * Typed as Object, so Gson picks the Java type from the JSON shape: a number becomes Double, a
     * string becomes String, an object becomes LinkedTreeMap, an array becomes ArrayList, and null
     * stays null. The same holds for deletedAt, feedback and progress_json, so check the runtime
     * type before casting.
     */
    @SerializedName("commission")
    @Expose
    private Object commission;

    @SerializedName("course_id")
    @Expose
    private Integer courseId;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;

    @SerializedName("feedback")
    @Expose
    private Object feedback;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("invoice_id")
    @Expose
    private Integer invoiceId;

    @SerializedName("progress")
    @Expose
    private String progress;

    /**
     * Primitive int, so a missing or null progress_status key leaves it at 0 and 0 can't be told
     * apart from absent. The boxed Integer fields stay null in that case instead.
     */
    @SerializedName("progress_status")
    @Expose
    private int progressStatus;

    @SerializedName("progress_json")
    @Expose
    private Object progress_json;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("tax")
    @Expose
    private Integer tax;

    @SerializedName("total")
    @Expose
    private double total;

    /**
     * A float keeps only about seven significant digits, so a large amount is rounded on read: for
     * example, 1234567.89 is stored as 1234567.875.
     */
    @SerializedName("total_amount")
    @Expose
    private float totalAmount;
    @SerializedName("total_amount_bifurcation")
    @Expose
    private TotalAmountBifurcation totalAmountBifurcation;

    @SerializedName("txn_id")
    @Expose
    private String txnId;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("user_id")
    @Expose
    private Integer userId;

    public String getAffiliate() {
        return affiliate;
    }

    public CertificateData getCertificate() {
        return certificate;
    }

    public Object getCommission() {
        return commission;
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

    public Object getFeedback() {
        return feedback;
    }

    public Integer getId() {
        return id;
    }

    public Integer getInvoiceId() {
        return invoiceId;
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

    public Integer getTax() {
        return tax;
    }

    /**
     * Returns the float as stored, already carrying any rounding described at the field.
     */
    public float getTotalAmount() {
        return totalAmount;
    }

    public TotalAmountBifurcation getTotalAmountBifurcation() {
        return totalAmountBifurcation;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAffiliate(String affiliate) {
        this.affiliate = affiliate;
    }

    public void setCertificate(CertificateData certificate) {
        this.certificate = certificate;
    }

    public void setCommission(Object commission) {
        this.commission = commission;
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

    public void setFeedback(Object feedback) {
        this.feedback = feedback;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInvoiceId(Integer invoiceId) {
        this.invoiceId = invoiceId;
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

    public void setTax(Integer tax) {
        this.tax = tax;
    }

    /**
     * Takes an Integer and unboxes it into the float field, so a null argument throws
     * NullPointerException. This method can set only whole amounts, while Gson can still fill in
     * fractions from JSON.
     */
    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalAmountBifurcation(TotalAmountBifurcation totalAmountBifurcation) {
        this.totalAmountBifurcation = totalAmountBifurcation;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
