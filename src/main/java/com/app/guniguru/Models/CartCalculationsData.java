/*
 * Maps one set of cart totals through Gson; the same shape is reused for the cart's own totals,
 * for the monthly and yearly figures and for the coupon discountCalculations.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartCalculationsData {

    @Expose
    @SerializedName("currency")
    private CurrencyData currency;
    @Expose
    @SerializedName("discount")
    private DiscountData discount;
    /**
     * Primitive doubles read as 0.0 when the key is absent, whereas the nested currency, discount
     * and tax objects read as null.
     */
    @Expose
    @SerializedName("sub_total")
    private double subTotal;
    @Expose
    @SerializedName("tax")
    private CartTaxData tax;
    @Expose
    @SerializedName("total")
    private double total;

    public CurrencyData getCurrency() {
        return currency;
    }

    public DiscountData getDiscount() {
        return discount;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public CartTaxData getTax() {
        return tax;
    }

    public double getTotal() {
        return total;
    }

    public void setCurrency(CurrencyData currency) {
        this.currency = currency;
    }

    public void setDiscount(DiscountData discount) {
        this.discount = discount;
    }

    /**
     * Takes an int, which Java widens to the double field.
     */
    public void setSubTotal(int subTotal) {
        this.subTotal = subTotal;
    }

    public void setTax(CartTaxData tax) {
        this.tax = tax;
    }

    public void setTotal(double total) {
        this.total = total;
    }

}
