/*
 * Carries an amount and a currency, both as strings, so Gson writes both JSON values as quoted
 * strings rather than numbers.
 */
package com.app.guniguru.Common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AmountRequest {

    public AmountRequest(String amount, String currency){
        super();
        this.amount = amount;
        this.currency = currency;
    }

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("currency")
    private String currency;
}
