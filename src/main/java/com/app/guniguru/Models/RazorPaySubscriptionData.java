/*
 * Holds a subscription record as Gson reads it from JSON: identifiers and status as strings, every
 * numeric field as a double, and two boolean flags. The accessors pass values through unchanged,
 * and nothing checks that the counts add up or that the timestamps are in order.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RazorPaySubscriptionData {

    /**
     * Every numeric field is a primitive double, so a whole JSON number such as 3 reads as 3.0. A
     * missing or null key leaves 0.0, so callers who cast to int or long should expect 0 for
     * absent data.
     */
    @SerializedName("auth_attempts")
    @Expose
    private double authAttempts;

    /**
     * A double holds integers exactly up to 2^53, so a large whole value such as 1600000000
     * converts back with (long) without loss.
     */
    @SerializedName("charge_at")
    @Expose
    private double chargeAt;

    @SerializedName("created_at")
    @Expose
    private double createdAt;

    /**
     * Primitive boolean, so an absent or null key leaves false; the same applies to
     * has_scheduled_changes.
     */
    @SerializedName("customer_notify")
    @Expose
    private boolean customerNotify;

    @SerializedName("end_at")
    @Expose
    private double endAt;

    @SerializedName("entity")
    @Expose
    private String entity;

    @SerializedName("has_scheduled_changes")
    @Expose
    private boolean hasScheduledChanges;

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Starts as an empty list because Gson runs the implicit no-arg constructor. A missing "notes"
     * key therefore keeps the list empty, but an explicit JSON null replaces it with null.
     */
    @SerializedName("notes")
    @Expose
    private List<Object> notes = new ArrayList<>();

    @SerializedName("paid_count")
    @Expose
    private double paidCount;

    @SerializedName("plan_id")
    @Expose
    private String planId;

    @SerializedName("quantity")
    @Expose
    private double quantity;

    @SerializedName("remaining_count")
    @Expose
    private double remainingCount;

    @SerializedName("short_url")
    @Expose
    private String shortUrl;

    @SerializedName("source")
    @Expose
    private String source;

    @SerializedName("start_at")
    @Expose
    private double startAt;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("total_count")
    @Expose
    private double totalCount;


    public double getAuthAttempts() {
        return authAttempts;
    }

    public double getChargeAt() {
        return chargeAt;
    }

    public double getCreatedAt() {
        return createdAt;
    }

    public double getEndAt() {
        return endAt;
    }

    public String getEntity() {
        return entity;
    }

    public String getId() {
        return id;
    }

    public List<Object> getNotes() {
        return notes;
    }

    public double getPaidCount() {
        return paidCount;
    }

    public String getPlanId() {
        return planId;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getRemainingCount() {
        return remainingCount;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public String getSource() {
        return source;
    }

    public double getStartAt() {
        return startAt;
    }

    public String getStatus() {
        return status;
    }

    public double getTotalCount() {
        return totalCount;
    }

    /**
     * Boolean getters use the is prefix, which gives isHasScheduledChanges for
     * has_scheduled_changes.
     */
    public boolean isCustomerNotify() {
        return customerNotify;
    }

    public boolean isHasScheduledChanges() {
        return hasScheduledChanges;
    }

    public void setAuthAttempts(double authAttempts) {
        this.authAttempts = authAttempts;
    }

    public void setChargeAt(double chargeAt) {
        this.chargeAt = chargeAt;
    }

    public void setCreatedAt(double createdAt) {
        this.createdAt = createdAt;
    }

    public void setCustomerNotify(boolean customerNotify) {
        this.customerNotify = customerNotify;
    }

    public void setEndAt(double endAt) {
        this.endAt = endAt;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setHasScheduledChanges(boolean hasScheduledChanges) {
        this.hasScheduledChanges = hasScheduledChanges;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNotes(List<Object> notes) {
        this.notes = notes;
    }

    public void setPaidCount(double paidCount) {
        this.paidCount = paidCount;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setRemainingCount(double remainingCount) {
        this.remainingCount = remainingCount;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStartAt(double startAt) {
        this.startAt = startAt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalCount(double totalCount) {
        this.totalCount = totalCount;
    }
}
