/*
 * Mirrors one subscription record from a JSON response, with a nested SubscriptionPlan object
 * under subscription_plan and flat copies of the plan's id and name beside it. Gson writes the
 * public fields directly by reflection, so the getters and setters serve only app code, and
 * nothing keeps them in step with direct field writes. Every member is a boxed type, so any key
 * missing from the payload leaves its field null rather than zero or false.
 */
package com.app.guniguru.Models.subscription;

import com.google.gson.annotations.SerializedName;

public class Subscription {

    /**
     * Money values arrive in two forms: amount_without_tax is parsed as a number, while total
     * below is kept as the raw string, so comparing or summing them needs a parse of total first.
     */
    @SerializedName("amount_without_tax")
    public Double amount_without_tax;
    /**
     * Ids and counts are Doubles because Gson converts any JSON number to the declared type. An id
     * sent as 12 reads back as 12.0, and String.valueOf then gives "12.0", so convert with
     * intValue() before building keys or URLs.
     */
    @SerializedName("city_id")
    public Double city_id;
    /**
     * Timestamps are kept as the unparsed strings the server sends; no format is checked here, so
     * callers parse them themselves.
     */
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("currency_id")
    public Double currency_id;
    @SerializedName("duration")
    public String duration;
    @SerializedName("id")
    public Double id;
    /**
     * Boxed flags like this one are null when absent, so test them with Boolean.TRUE.equals(...)
     * rather than unboxing them in an if.
     */
    @SerializedName("is_expired_by_renew_date")
    public Boolean is_expired_by_renew_date;
    /**
     * These two flags are numbers, not Booleans, so a check must compare the numeric value after a
     * null check; unboxing a missing field throws NullPointerException.
     */
    @SerializedName("is_manual_enroll")
    public Double is_manual_enroll;
    @SerializedName("is_refund_valid_by_admin_days")
    public Boolean is_refund_valid_by_admin_days;
    @SerializedName("is_refunded")
    public Double is_refunded;
    @SerializedName("is_renew")
    public Boolean is_renew;
    @SerializedName("next_renewal_date")
    public String next_renewal_date;
    @SerializedName("payment_type")
    public String payment_type;
    @SerializedName("purchased_on")
    public String purchased_on;
    @SerializedName("renew")
    public String renew;
    @SerializedName("state_id")
    public Double state_id;
    @SerializedName("status")
    public String status;
    /**
     * Nested plan object, null if the response omits subscription_plan. subscription_plan_id and
     * subscription_plan_name are separate fields, and no setter here syncs them with it.
     */
    @SerializedName("subscription_plan")
    public SubscriptionPlan subscription_plan;
    @SerializedName("subscription_plan_id")
    public Double subscription_plan_id;
    @SerializedName("subscription_plan_name")
    public String subscription_plan_name;
    @SerializedName("total")
    public String total;
    @SerializedName("type")
    public String type;
    @SerializedName("updated_at")
    public String updated_at;
    @SerializedName("user_id")
    public Double user_id;

    public Double getAmount_without_tax() {
        return amount_without_tax;
    }

    public Double getCity_id() {
        return city_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Double getCurrency_id() {
        return currency_id;
    }

    public String getDuration() {
        return duration;
    }

    public Double getId() {
        return id;
    }

    public Boolean getIs_expired_by_renew_date() {
        return is_expired_by_renew_date;
    }

    public Double getIs_manual_enroll() {
        return is_manual_enroll;
    }

    public Boolean getIs_refund_valid_by_admin_days() {
        return is_refund_valid_by_admin_days;
    }

    public Double getIs_refunded() {
        return is_refunded;
    }

    public Boolean getIs_renew() {
        return is_renew;
    }

    public String getNext_renewal_date() {
        return next_renewal_date;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getPurchased_on() {
        return purchased_on;
    }

    public String getRenew() {
        return renew;
    }

    public Double getState_id() {
        return state_id;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the shared nested instance, not a copy, so changes made through it are seen by every
     * holder of this Subscription.
     */
    public SubscriptionPlan getSubscription_plan() {
        return subscription_plan;
    }

    public Double getSubscription_plan_id() {
        return subscription_plan_id;
    }

    public String getSubscription_plan_name() {
        return subscription_plan_name;
    }

    public String getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public Double getUser_id() {
        return user_id;
    }

    public void setAmount_without_tax(Double amount_without_tax) {
        this.amount_without_tax = amount_without_tax;
    }

    public void setCity_id(Double city_id) {
        this.city_id = city_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCurrency_id(Double currency_id) {
        this.currency_id = currency_id;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(Double id) {
        this.id = id;
    }

    public void setIs_expired_by_renew_date(Boolean is_expired_by_renew_date) {
        this.is_expired_by_renew_date = is_expired_by_renew_date;
    }

    public void setIs_manual_enroll(Double is_manual_enroll) {
        this.is_manual_enroll = is_manual_enroll;
    }

    public void setIs_refund_valid_by_admin_days(Boolean is_refund_valid_by_admin_days) {
        this.is_refund_valid_by_admin_days = is_refund_valid_by_admin_days;
    }

    public void setIs_refunded(Double is_refunded) {
        this.is_refunded = is_refunded;
    }

    public void setIs_renew(Boolean is_renew) {
        this.is_renew = is_renew;
    }

    public void setNext_renewal_date(String next_renewal_date) {
        this.next_renewal_date = next_renewal_date;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public void setPurchased_on(String purchased_on) {
        this.purchased_on = purchased_on;
    }

    public void setRenew(String renew) {
        this.renew = renew;
    }

    public void setState_id(Double state_id) {
        this.state_id = state_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubscription_plan(SubscriptionPlan subscription_plan) {
        this.subscription_plan = subscription_plan;
    }

    public void setSubscription_plan_id(Double subscription_plan_id) {
        this.subscription_plan_id = subscription_plan_id;
    }

    public void setSubscription_plan_name(String subscription_plan_name) {
        this.subscription_plan_name = subscription_plan_name;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(Double user_id) {
        this.user_id = user_id;
    }
}
