/*
 * Pairs a discount code with a duration string, written under discount_code and duration; the
 * constructor takes the code first, then the duration.
 */
package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DiscountRequest {

    public DiscountRequest(String discountCode, String duration){
        super();
        this.duration = duration;
        this.discountCode = discountCode;
    }

    @Expose
    @SerializedName("discount_code")
    String discountCode;

    @Expose
    @SerializedName("duration")
    String duration;

}
