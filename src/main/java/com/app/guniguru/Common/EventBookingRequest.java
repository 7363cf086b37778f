/*
 * Builds a free event booking body from an event id, a user id and a quantity string.
 */
package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class EventBookingRequest {
    /**
     * The ids are doubles, so Gson writes them with a decimal part; for example, eventId 7 is sent
     * as 7.0 under event_id.
     */
    public EventBookingRequest(double eventId, double userId, String quantity){
        super();
        this.eventId = eventId;
        this.quantity = quantity;
        this.userId = userId;
        // Type is fixed to free, and no constructor sets another value.
        this.type = "free";
    }
    @Expose
    @SerializedName("event_id")
    private double eventId;

    @Expose
    @SerializedName("user_id")
    private double userId;

    @Expose
    @SerializedName("quantity")
    private String quantity;

    @Expose
    @SerializedName("type")
    private String type;

}
