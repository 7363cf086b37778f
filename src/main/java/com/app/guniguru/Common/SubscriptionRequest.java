/*
 * Records a paid subscription by linking a user and a local plan to the provider's subscription
 * id, plan id, payment link and full response object.
 */
package com.app.guniguru.Common;

import com.app.guniguru.Models.RazorPaySubscriptionData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SubscriptionRequest {

    /**
     * There are eight positional arguments, five of them adjacent strings, so swapping the two
     * provider id strings would compile but send each id under the other's key.
     */
    public SubscriptionRequest(double userId, String subscriptionPlanId, String razorpaySubscriptionId, String razorpayPlanId,  String paymentUrl, String duration, RazorPaySubscriptionData razorpayJson, String status){
        super();
        this.userId = userId;
        this.subscriptionPlanId = subscriptionPlanId;
        this.razorpaySubscriptionId = razorpaySubscriptionId;
        this.razorpayPlanId = razorpayPlanId;
        this.paymentUrl = paymentUrl;
        this.duration = duration;
        this.razorpayJson = razorpayJson;
        // Type is always paid here, while status comes from the caller.
        this.type = "paid";
        this.status = status;
    }

    /**
     * Because userId is a double, it is written with a decimal part; for example, 42 is sent as
     * 42.0.
     */
    @Expose
    @SerializedName("user_id")
    private double userId;

    @Expose
    @SerializedName("subscription_plan_id")
    private String subscriptionPlanId;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("razorpay_subscription_id")
    private String razorpaySubscriptionId;

    @Expose
    @SerializedName("razorpay_plan_id")
    private String razorpayPlanId;

    @Expose
    @SerializedName("payment_url")
    private String paymentUrl;

    @Expose
    @SerializedName("duration")
    private String duration;

    /**
     * Gson serializes the whole RazorPaySubscriptionData as a nested object under razorpay_json.
     */
    @Expose
    @SerializedName("razorpay_json")
    private RazorPaySubscriptionData razorpayJson;

    @Expose
    @SerializedName("type")
    private String type;

}
