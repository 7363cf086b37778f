/*
 * Builds a subscription enrollment body for a user and a plan; unlike SubscriptionRequest, the
 * plan id here is an int and the user id is a string.
 */
package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SubscriptionEnrollmentRequest {

    public SubscriptionEnrollmentRequest(String userId, int subscriptionPlanId, String duration){
        super();
        this.userId = userId;
        this.subscriptionPlanId = subscriptionPlanId;
        // Status, type and renew are fixed to active, free and manual, so only userId,
        // subscriptionPlanId and duration come from the caller.
        this.status = "active";
        this.duration = duration;
        this.type = "free";
        this.renew = "manual";
    }

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("subscription_plan_id")
    private int subscriptionPlanId;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("renew")
    private String renew;

    @Expose
    @SerializedName("duration")
    private String duration;
}
