/*
 * Maps one billable item record from JSON: identity, type, active flag, tax settings and codes,
 * name, description, currency and amounts. Gson sets each field from the key given in
 * @SerializedName, and the getters and setters pass values through unchanged. Every field is a
 * boxed or reference type, so any key absent from the JSON reads back as null rather than a
 * default.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("active")
    @Expose
    private Boolean active;
    /**
     * The timestamps are Integers, so the JSON must hold whole numbers within int range. A
     * fractional or larger value makes Gson fail to parse the whole item.
     */
    @SerializedName("created_at")
    @Expose
    private Integer createdAt;
    @SerializedName("updated_at")
    @Expose
    private Integer updatedAt;
    /**
     * A boxed Boolean has three states: true, false and null. Unboxing it into a boolean when the
     * key was missing throws NullPointerException.
     */
    @SerializedName("tax_inclusive")
    @Expose
    private Boolean taxInclusive;
    /**
     * These six fields are typed Object, so Gson fills them with whatever JSON shape arrives: a
     * string, number, map or list. Callers must check the runtime type before casting, and a
     * missing key leaves null.
     */
    @SerializedName("tax_id")
    @Expose
    private Object taxId;
    @SerializedName("hsn_code")
    @Expose
    private Object hsnCode;
    @SerializedName("sac_code")
    @Expose
    private Object sacCode;
    @SerializedName("tax_rate")
    @Expose
    private Object taxRate;
    @SerializedName("unit")
    @Expose
    private Object unit;
    @SerializedName("tax_group_id")
    @Expose
    private Object taxGroupId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * unit_amount and amount must be whole numbers. Gson reads 10.0 into an Integer as 10 but
     * rejects a value such as 9.99, which fails the parse of the item.
     */
    @SerializedName("unit_amount")
    @Expose
    private Integer unitAmount;
    @SerializedName("amount")
    @Expose
    private Integer amount;

    public Boolean getActive() {
        return active;
    }

    public Integer getAmount() {
        return amount;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public Object getHsnCode() {
        return hsnCode;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Object getSacCode() {
        return sacCode;
    }

    public Object getTaxGroupId() {
        return taxGroupId;
    }

    public Object getTaxId() {
        return taxId;
    }

    public Boolean getTaxInclusive() {
        return taxInclusive;
    }

    public Object getTaxRate() {
        return taxRate;
    }

    public String getType() {
        return type;
    }

    public Object getUnit() {
        return unit;
    }

    public Integer getUnitAmount() {
        return unitAmount;
    }

    public Integer getUpdatedAt() {
        return updatedAt;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHsnCode(Object hsnCode) {
        this.hsnCode = hsnCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSacCode(Object sacCode) {
        this.sacCode = sacCode;
    }

    public void setTaxGroupId(Object taxGroupId) {
        this.taxGroupId = taxGroupId;
    }

    public void setTaxId(Object taxId) {
        this.taxId = taxId;
    }

    public void setTaxInclusive(Boolean taxInclusive) {
        this.taxInclusive = taxInclusive;
    }

    public void setTaxRate(Object taxRate) {
        this.taxRate = taxRate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(Object unit) {
        this.unit = unit;
    }

    public void setUnitAmount(Integer unitAmount) {
        this.unitAmount = unitAmount;
    }

    public void setUpdatedAt(Integer updatedAt) {
        this.updatedAt = updatedAt;
    }
}
