/*
 * Describes a subscription plan as sent in JSON, such as the one nested inside Subscription. Gson
 * fills the public fields directly and bypasses the setters, and any absent key leaves its field
 * null. Prices and item codes come as strings in monthly and yearly pairs, while counts are
 * Doubles.
 */
package com.app.guniguru.Models.subscription;

import com.google.gson.annotations.SerializedName;

public class SubscriptionPlan {

    /**
     * banner and full_banner are plain strings as received; nothing here joins or checks them.
     */
    @SerializedName("banner")
    public String banner;
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("full_banner")
    public String full_banner;
    @SerializedName("id")
    public Double id;
    /**
     * Monthly and yearly variants are separate fields, so code that picks a billing period must
     * read the matching pair: item_code_monthly with max_discount_price_monthly, or the two yearly
     * fields.
     */
    @SerializedName("item_code_monthly")
    public String item_code_monthly;
    @SerializedName("item_code_yearly")
    public String item_code_yearly;
    /**
     * Kept as strings, so arithmetic needs a parse such as Double.parseDouble. That call throws
     * NumberFormatException on non-numeric text and NullPointerException on a missing value.
     */
    @SerializedName("max_discount_price_monthly")
    public String max_discount_price_monthly;
    @SerializedName("max_discount_price_yearly")
    public String max_discount_price_yearly;
    @SerializedName("name")
    public String name;
    /**
     * Counts parse as Doubles: a limit sent as 5 reads as 5.0, so use intValue() before showing it
     * or comparing it to an int.
     */
    @SerializedName("no_of_courses")
    public Double no_of_courses;
    @SerializedName("no_of_users")
    public Double no_of_users;
    /**
     * Boxed and null when absent; Boolean.TRUE.equals(plan_available) returns false for a missing
     * value without unboxing.
     */
    @SerializedName("plan_available")
    public Boolean plan_available;
    @SerializedName("plan_name")
    public String plan_name;
    /**
     * status is a free string; no values are checked here.
     */
    @SerializedName("status")
    public String status;
    @SerializedName("updated_at")
    public String updated_at;


    public String getBanner() {
        return banner;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getFull_banner() {
        return full_banner;
    }

    public Double getId() {
        return id;
    }

    public String getItem_code_monthly() {
        return item_code_monthly;
    }

    public String getItem_code_yearly() {
        return item_code_yearly;
    }

    public String getMax_discount_price_monthly() {
        return max_discount_price_monthly;
    }

    public String getMax_discount_price_yearly() {
        return max_discount_price_yearly;
    }

    public String getName() {
        return name;
    }

    public Double getNo_of_courses() {
        return no_of_courses;
    }

    public Double getNo_of_users() {
        return no_of_users;
    }

    public Boolean getPlan_available() {
        return plan_available;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setFull_banner(String full_banner) {
        this.full_banner = full_banner;
    }

    public void setId(Double id) {
        this.id = id;
    }

    public void setItem_code_monthly(String item_code_monthly) {
        this.item_code_monthly = item_code_monthly;
    }

    public void setItem_code_yearly(String item_code_yearly) {
        this.item_code_yearly = item_code_yearly;
    }

    public void setMax_discount_price_monthly(String max_discount_price_monthly) {
        this.max_discount_price_monthly = max_discount_price_monthly;
    }

    public void setMax_discount_price_yearly(String max_discount_price_yearly) {
        this.max_discount_price_yearly = max_discount_price_yearly;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo_of_courses(Double no_of_courses) {
        this.no_of_courses = no_of_courses;
    }

    public void setNo_of_users(Double no_of_users) {
        this.no_of_users = no_of_users;
    }

    public void setPlan_available(Boolean plan_available) {
        this.plan_available = plan_available;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
