/*
 * Builds a subscription creation body from a plan id and a billing count, with an optional start
 * time; the remaining fields are not set anywhere in this class.
 */
package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RazorpaySubscriptionRequest {

    public RazorpaySubscriptionRequest(String planId, int totalCount, String startAt){
        super();
        this.planId = planId;
        this.totalCount = totalCount;
        this.startAt = startAt;
    }

    /**
     * This constructor leaves startAt null, so under Gson's default settings start_at is left out
     * of the JSON.
     */
    public RazorpaySubscriptionRequest(String planId, int totalCount){
        super();
        this.planId = planId;
        this.totalCount = totalCount;
    }

    @Expose
    @SerializedName("plan_id")
    private String planId;

    /**
     * The boxed Integer fields can hold null, and the int passed to either constructor is
     * autoboxed into totalCount.
     */
    @Expose
    @SerializedName("total_count")
    private Integer totalCount;

    @Expose
    @SerializedName("start_at")
    private String startAt;

    @Expose
    @SerializedName("quantity")
    private Integer quantity;

    @Expose
    @SerializedName("expire_by")
    private Integer expireBy;

    @Expose
    @SerializedName("customer_notify")
    private Integer customerNotify;

    @Expose
    @SerializedName("notes")
    private SubscriptionNotes notes;

    @Expose
    @SerializedName("addons")
    private List<Object> addons = null;

    /**
     * A non-static inner class holding two note strings; nothing in this class creates one, so
     * notes stays null.
     */
    public final class SubscriptionNotes {
        @Expose
        @SerializedName("notes_key_1")
        private String notesKey1;

        @Expose
        @SerializedName("notes_key_2")
        private String notesKey2;
    }
}
