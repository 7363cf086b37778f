/*
 * Maps the attributes object of a response through Gson: a currency string, a type string and a
 * nested Affiliate.
 */
package com.app.guniguru.Models;

import com.app.guniguru.Models.cart.Affiliate;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttributesData {
    @SerializedName("affiliate")
    private Affiliate affiliate;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("type")
    @Expose
    private String type;

    public Affiliate getAffiliate() {
        return affiliate;
    }

    public void setAffiliate(Affiliate affiliate) {
        this.affiliate = affiliate;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
