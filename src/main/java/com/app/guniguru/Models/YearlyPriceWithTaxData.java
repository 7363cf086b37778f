/*
 * Holds a numeric yearly amount for each currency key (EUR, INR, SGD, USD), mapped by Gson, next
 * to the String-typed YearlyPriceData.
 */
package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YearlyPriceWithTaxData {
    /**
     * Values are Double, so a JSON 118 reads as 118.0. Gson also accepts a quoted "118", and a
     * missing key stays null.
     */
    @SerializedName("EUR")
    @Expose
    private Double eUR;
    @SerializedName("INR")
    @Expose
    private Double iNR;
    @SerializedName("SGD")
    @Expose
    private Double sGD;
    @SerializedName("USD")
    @Expose
    private Double uSD;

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
