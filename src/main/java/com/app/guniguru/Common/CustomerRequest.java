/*
 * Holds a name, contact and email, nested as the customer object of PaymentOrderRequest; no
 * constructor sets them.
 */
package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CustomerRequest {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("contact")
    private String contact;

    @Expose
    @SerializedName("email")
    private String email;
}
