/*
 * Holds a JSON reply describing a created subscription record: its id, duration, payment URL, and
 * the linked plan, subscription and user identifiers. Gson fills it by key, and plain accessors
 * read it back.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class createSubData {
    @SerializedName("duration")
    @Expose
    private String duration;
    /**
     * id is the only numeric field. The other ids are Strings, so Gson keeps a JSON number there
     * as its text, for example user_id 7 reads as "7".
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("payment_url")
    @Expose
    private String paymentUrl;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON: a nested object becomes a
     * LinkedTreeMap, an array a list, a number a Double, and null stays null. Check the type
     * before casting.
     */
    @SerializedName("razorpay_json")
    @Expose
    private Object razorpayJson;
    @SerializedName("razorpay_plan_id")
    @Expose
    private String razorpayPlanId;
    @SerializedName("razorpay_subscription_id")
    @Expose
    private String razorpaySubscriptionId;
    @SerializedName("subscription_plan_id")
    @Expose
    private String subscriptionPlanId;
    @SerializedName("user_id")
    @Expose
    private String userId;

    public String getDuration() {
        return duration;
    }

    public Integer getId() {
        return id;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public Object getRazorpayJson() {
        return razorpayJson;
    }

    public String getRazorpayPlanId() {
        return razorpayPlanId;
    }

    public String getRazorpaySubscriptionId() {
        return razorpaySubscriptionId;
    }

    public String getSubscriptionPlanId() {
        return subscriptionPlanId;
    }

    public String getUserId() {
        return userId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public void setRazorpayJson(Object razorpayJson) {
        this.razorpayJson = razorpayJson;
    }

    public void setRazorpayPlanId(String razorpayPlanId) {
        this.razorpayPlanId = razorpayPlanId;
    }

    public void setRazorpaySubscriptionId(String razorpaySubscriptionId) {
        this.razorpaySubscriptionId = razorpaySubscriptionId;
    }

    public void setSubscriptionPlanId(String subscriptionPlanId) {
        this.subscriptionPlanId = subscriptionPlanId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
