/*
 * Holds a record with the same keys and types as RazorPayMonthlyJsonData: interval, period, a
 * nested ItemData and free-form notes, bound by Gson. The two classes share no code, so keep their
 * fields in step by hand if both must match the same JSON.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RazorPayYearlyJsonData {

    /**
     * Integer, so a created_at value outside the int range makes Gson throw JsonSyntaxException,
     * and a missing key leaves null.
     */
    @SerializedName("created_at")
    @Expose
    private Integer createdAt;

    @SerializedName("entity")
    @Expose
    private String entity;

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Boxed, so an absent interval is null and must be checked before unboxing.
     */
    @SerializedName("interval")
    @Expose
    private Integer interval;

    @SerializedName("item")
    @Expose
    private ItemData item;

    /**
     * Each note is read by its JSON shape as Double, String, Boolean, LinkedTreeMap or ArrayList,
     * and the list is null when the key is missing.
     */
    @SerializedName("notes")
    @Expose
    private List<Object> notes = null;

    @SerializedName("period")
    @Expose
    private String period;

    public Integer getCreatedAt() {
        return createdAt;
    }

    public String getEntity() {
        return entity;
    }

    public String getId() {
        return id;
    }

    public Integer getInterval() {
        return interval;
    }

    public ItemData getItem() {
        return item;
    }

    public List<Object> getNotes() {
        return notes;
    }

    public String getPeriod() {
        return period;
    }

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public void setItem(ItemData item) {
        this.item = item;
    }

    public void setNotes(List<Object> notes) {
        this.notes = notes;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
