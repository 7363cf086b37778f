/*
 * Maps a JSON entry that links an id, a plan name and a type to one nested plan object, which Gson
 * parses into SubscriptionPlanData.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionCoursesData {

    /**
     * Unlike the Double ids of the plan models, this id is Integer, so a JSON 5 reads as 5, while
     * a fractional value such as 5.5 makes the Gson parse fail.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("plan_name")
    @Expose
    private String planName;
    @SerializedName("subscription_plan")
    @Expose
    private SubscriptionPlanData subscriptionPlanData;
    @SerializedName("type")
    @Expose
    private String type;

    public Integer getId() {
        return id;
    }

    public String getPlanName() {
        return planName;
    }

    public SubscriptionPlanData getSubscriptionPlanData() {
        return subscriptionPlanData;
    }

    public String getType() {
        return type;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setSubscriptionPlanData(SubscriptionPlanData subscriptionPlanData) {
        this.subscriptionPlanData = subscriptionPlanData;
    }

    public void setType(String type) {
        this.type = type;
    }
}
