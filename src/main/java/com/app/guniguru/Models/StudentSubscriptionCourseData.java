/*
 * Holds one user subscription record decoded from JSON by Gson, including the nested plan and user
 * objects plus payment identifiers kept as plain strings. All numeric ids are Double, so Gson
 * reads a JSON 12 as 12.0. The accessors only copy references in and out, so every value is
 * exactly what the JSON supplied, and boxed fields stay null when their key is absent.
 */
package com.app.guniguru.Models;

import com.app.guniguru.Models.user.UserData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentSubscriptionCourseData {
    public String getCreatedAt() {
        return createdAt;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * Double id: a JSON 12 comes back as 12.0, so formatting it as text gives "12.0"; use
     * intValue() or longValue() to compare it with int ids.
     */
    public Double getId() {
        return id;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public String getRazorpayPlanId() {
        return razorpayPlanId;
    }

    public String getRazorpaySubscriptionId() {
        return razorpaySubscriptionId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Filled from the JSON key subscription_plan, not from a key matching the field's own name.
     */
    public StudentSubscriptionPlanData getSubscriptionPlanData() {
        return subscriptionPlanData;
    }

    /**
     * Separate from the nested plan object; nothing here checks that it equals that plan's own id.
     */
    public Double getSubscriptionPlanId() {
        return subscriptionPlanId;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public UserData getUser() {
        return user;
    }

    public Double getUserId() {
        return userId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(Double id) {
        this.id = id;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public void setRazorpayPlanId(String razorpayPlanId) {
        this.razorpayPlanId = razorpayPlanId;
    }

    public void setRazorpaySubscriptionId(String razorpaySubscriptionId) {
        this.razorpaySubscriptionId = razorpaySubscriptionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubscriptionPlanData(StudentSubscriptionPlanData subscriptionPlanData) {
        this.subscriptionPlanData = subscriptionPlanData;
    }

    public void setSubscriptionPlanId(Double subscriptionPlanId) {
        this.subscriptionPlanId = subscriptionPlanId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(UserData user) {
        this.user = user;
    }

    public void setUserId(Double userId) {
        this.userId = userId;
    }

    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("duration")
    @Expose
    private String duration;
    /**
     * Double rather than Integer; a null id unboxed into a primitive throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Double id;
    @SerializedName("payment_url")
    @Expose
    private String paymentUrl;
    @SerializedName("razorpay_plan_id")
    @Expose
    private String razorpayPlanId;
    @SerializedName("razorpay_subscription_id")
    @Expose
    private String razorpaySubscriptionId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("subscription_plan")
    @Expose
    private StudentSubscriptionPlanData subscriptionPlanData;
    @SerializedName("subscription_plan_id")
    @Expose
    private Double subscriptionPlanId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("user")
    @Expose
    private UserData user;
    @SerializedName("user_id")
    @Expose
    private Double userId;
}
