package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an applied coupon in a cart or plan calculation: its code, its rate as text
 * (value and type, e.g. "10" and "%") and the amount it takes off. An amount of 0 hides the
 * discount row.
 */
public class DiscountData {

    @SerializedName("amount")
    @Expose
    private double amount;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("type")
    @Expose
    private String type;

    public double getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

}
