/*
 * Pairs two CartCalculationsData objects under the monthly and yearly keys, one per billing
 * period; either is null when the response omits its key, so check each before reading its totals.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartDurationCalculationData {

    @Expose
    @SerializedName("monthly")
    private CartCalculationsData monthly;
    @Expose
    @SerializedName("yearly")
    private CartCalculationsData yearly;

    public CartCalculationsData getMonthly() {
        return monthly;
    }

    public CartCalculationsData getYearly() {
        return yearly;
    }

    public void setMonthly(CartCalculationsData monthly) {
        this.monthly = monthly;
    }

    public void setYearly(CartCalculationsData yearly) {
        this.yearly = yearly;
    }

}
