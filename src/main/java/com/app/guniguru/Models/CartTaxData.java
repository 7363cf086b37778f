package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the tax part of a cart or plan calculation: the rate as text (value "18" with
 * type "%" shows as "Tax 18%") and the amount it adds.
 */
public class CartTaxData {

    @SerializedName("amount")
    @Expose
    private double amount;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("type")
    @Expose
    private String type;

    public double getAmount() {
        return amount;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

}
