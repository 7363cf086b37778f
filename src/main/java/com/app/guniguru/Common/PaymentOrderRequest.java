/*
 * Models a payment order with an int amount, a nested CustomerRequest, a type, a description and a
 * receipt; no constructor sets them, so the fields start at zero or null.
 */
package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PaymentOrderRequest {

    @Expose
    @SerializedName("amount")
    private int amount;

    @Expose
    @SerializedName("customer")
    private CustomerRequest customer;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("receipt")
    private String receipt;

}
