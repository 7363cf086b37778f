/*
 * Uses the same four currency keys as MonthlyPriceData, but each price is a Double, so Gson parses
 * the JSON number directly and a value like 10 reads back as 10.0. An absent currency gives null,
 * which throws NullPointerException if unboxed to double.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MonthlyPriceWithTaxData {
    @SerializedName("SGD")
    @Expose
    private Double sGD;
    @SerializedName("USD")
    @Expose
    private Double uSD;
    @SerializedName("EUR")
    @Expose
    private Double eUR;
    @SerializedName("INR")
    @Expose
    private Double iNR;

    public Double getEUR() {
        return eUR;
    }

    public Double getINR() {
        return iNR;
    }

    public Double getSGD() {
        return sGD;
    }

    public Double getUSD() {
        return uSD;
    }

    public void setEUR(Double eUR) {
        this.eUR = eUR;
    }

    public void setINR(Double iNR) {
        this.iNR = iNR;
    }

    public void setSGD(Double sGD) {
        this.sGD = sGD;
    }

    public void setUSD(Double uSD) {
        this.uSD = uSD;
    }
}
