/*
 * Holds the meta part of a coupon response: the applied DiscountData and a CartCalculationsData
 * given under discountCalculations, which has its own discount field too, so the discount can
 * appear twice; both are null when their keys are absent.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponCodeMetaData {

    @Expose
    @SerializedName("discount")
    private DiscountData discount;
    @Expose
    @SerializedName("discountCalculations")
    private CartCalculationsData discountCalculations;

    public DiscountData getDiscount() {
        return discount;
    }

    public CartCalculationsData getDiscountCalculations() {
        return discountCalculations;
    }

    public void setDiscount(DiscountData discount) {
        this.discount = discount;
    }

    public void setDiscountCalculations(CartCalculationsData discountCalculations) {
        this.discountCalculations = discountCalculations;
    }

}
