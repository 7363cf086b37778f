/*
 * Maps three JSON keys (id, short_url and status) into private String fields that Gson sets by
 * reflection, with no accessors.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class razorpayPaymentData {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("short_url")
    @Expose
    private String short_url;
    @SerializedName("status")
    @Expose
    private String status;
}
